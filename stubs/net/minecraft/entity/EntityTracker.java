// Stand-in for the 1.7.10 game's entity tracker: its entries in its one Set field.
package net.minecraft.entity;

import java.util.HashSet;
import java.util.Set;

public class EntityTracker {
    private final Set<EntityTrackerEntry> trackedEntities = new HashSet<>();

    public EntityTrackerEntry track(Entity entity, int updateFrequency) {
        EntityTrackerEntry entry = new EntityTrackerEntry(entity, updateFrequency);
        trackedEntities.add(entry);
        return entry;
    }
}
