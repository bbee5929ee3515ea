// Stand-in for the 1.7.10 game's server world: holds the entity tracker.
package net.minecraft.world;

import net.minecraft.entity.EntityTracker;

public class WorldServer extends World {
    private final EntityTracker tracker = new EntityTracker();

    public EntityTracker func_73039_n() { return tracker; }
}
