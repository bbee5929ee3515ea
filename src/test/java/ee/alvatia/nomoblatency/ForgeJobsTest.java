/*
 * Checks the Forge path: pre-init logs a ready message and puts the mod's world-tick listener on
 * the bus; an END tick of a server world then sets each tracked living non-player's update
 * frequency to 1, wraps its head yaw and lifts it out of a slab under half a block deep; a failed
 * sweep warns and turns later sweeps off. JUnit builds a fresh instance per test, so each test
 * starts from a new mod and world and a mob sunk 0.3 with frequency 3 and yaw 370.
 */
package ee.alvatia.nomoblatency;

import static org.junit.jupiter.api.Assertions.assertEquals;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EntityTrackerEntry;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ForgeJobsTest {
    final List<LogRecord> logged = new ArrayList<>();
    final NoMobLatencyMod mod = new NoMobLatencyMod();
    final WorldServer world = new WorldServer();
    EntityLivingBase mob;
    EntityTrackerEntry mobEntry;

    @BeforeEach
    void preInitAndTrackASunkMob() {
        // Every record passes the filter, because add returns true, and is also collected, so
        // index 0 is pre-init's message and index 1 a later warning.
        Logger.getLogger(NoMobLatencyMod.MODID).setFilter(logged::add);
        mod.preInit(new FMLPreInitializationEvent());
        world.boxes.add(AxisAlignedBB.func_72330_a(-1, 63, -1, 1, 64.3, 1));
        mob = new EntityLivingBase(world, 0, 64, 0);
        // 370 is more than one turn; the sweep's expected 10 is 370 - 360.
        mob.field_70759_as = 370;
        mobEntry = world.func_73039_n().track(mob, 3);
    }

    void tick(TickEvent.Phase phase, World world) throws Exception {
        mod.onWorldTick(new TickEvent.WorldTickEvent(phase, world));
    }

    void assertMob(int frequency, float headYaw, double y) {
        assertEquals(frequency, mobEntry.field_73131_c);
        assertEquals(headYaw, mob.field_70759_as);
        assertEquals(y, mob.field_70121_D.field_72338_b, 1e-9);
    }

    @Test
    void preInitRegistersTheSweepOnTheBus() throws Exception {
        assertEquals(Level.INFO, logged.get(0).getLevel());
        assertEquals("NoMobLatency ready; forcing updateFrequency=1 for tracked mobs.", logged.get(0).getMessage());
        // Posting through the shared bus instead of calling onWorldTick shows that pre-init
        // registered the listener.
        FMLCommonHandler.instance().bus().post(new TickEvent.WorldTickEvent(TickEvent.Phase.END, world));
        assertMob(1, 10, 64.3);
    }

    @Test
    void endTickOnAServerWorldPatchesOnlyLivingNonPlayers() throws Exception {
        EntityTrackerEntry player = world.func_73039_n().track(new EntityPlayer(world, 5, 64, 5), 3);
        EntityTrackerEntry item = world.func_73039_n().track(new Entity(world, 9, 64, 9), 3);
        EntityLivingBase deep = new EntityLivingBase(world, 0.5, 63.8, 0.5);
        world.func_73039_n().track(deep, 3);
        tick(TickEvent.Phase.END, world);
        assertMob(1, 10, 64.3);
        // the slab's top is exactly 0.5 above the deep mob's feet: too far to lift
        assertEquals(63.8, deep.field_70121_D.field_72338_b);
        for (EntityTrackerEntry other : List.of(player, item)) {
            assertEquals(3, other.field_73131_c);
            assertEquals(64, other.field_73132_a.field_70121_D.field_72338_b);
        }
    }

    @Test
    void startTicksAndClientWorldsAreLeftAlone() throws Exception {
        // Neither a START tick nor an END tick of a plain World may touch the mob.
        tick(TickEvent.Phase.START, world);
        tick(TickEvent.Phase.END, new World());
        assertMob(3, 370, 64);
    }

    @Test
    void aFailedSweepWarnsAndDisablesLaterSweeps() throws Exception {
        WorldServer broken = new WorldServer();
        // A mob whose world is null makes the sweep fail, but the exception does not leave
        // onWorldTick, so the test goes on.
        broken.func_73039_n().track(new EntityLivingBase(null, 0, 64, 0), 3);
        tick(TickEvent.Phase.END, broken);
        assertEquals(Level.WARNING, logged.get(1).getLevel());
        // The healthy world is now skipped too: the mob keeps frequency 3, yaw 370 and y 64.
        tick(TickEvent.Phase.END, world);
        assertMob(3, 370, 64);
    }
}
