// Stand-in for the 1.7.10 game's tracker entry: the entity and its update frequency.
package net.minecraft.entity;

public class EntityTrackerEntry {
    public final Entity field_73132_a;
    public int field_73131_c;

    public EntityTrackerEntry(Entity entity, int updateFrequency) { field_73132_a = entity; field_73131_c = updateFrequency; }
}
