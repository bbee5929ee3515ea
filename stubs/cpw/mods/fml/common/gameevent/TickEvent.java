// Stand-in for Forge ModLoader's (1.7.10) tick events.
package cpw.mods.fml.common.gameevent;

import net.minecraft.world.World;

public class TickEvent {
    public enum Phase { START, END }

    public static class WorldTickEvent extends TickEvent {
        public final Phase phase;
        public final World world;

        /**
         * Takes no side argument, unlike FML's, whose constructor starts with one.
         */
        public WorldTickEvent(Phase phase, World world) { this.phase = phase; this.world = world; }
    }
}
