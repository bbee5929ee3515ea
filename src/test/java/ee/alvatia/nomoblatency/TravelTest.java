/*
 * Checks the movement the mod gives method_6091 in turn: water with its attribute blend and
 * effect, lava by fluid height, a fall-flying crash, land and air with slipperiness, effects,
 * unloaded chunks, no drag and flutterers, and the final lift onto a surface under half a block
 * up. Velocities are compared to within 1e-6.
 */
package ee.alvatia.nomoblatency;

import static ee.alvatia.nomoblatency.FabricJobsTest.mobOn;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1432;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_5134;
import org.junit.jupiter.api.Test;

class TravelTest {
    static final class_243 FORWARD = new class_243(0, 0, 1);

    /**
     * Only the marker interface sets it apart; on the ground it also takes slipperiness vertically
     * and sets limbFlag true.
     */
    static class Flutterer extends class_1309 implements class_1432 {
        Flutterer() { super(new class_1937()); }
    }

    /**
     * A slab topped at 63 never overlaps a mob at 64, so the mob moves freely.
     */
    static class_1309 mob() {
        return mobOn(63);
    }

    static void assertVelocity(class_1309 mob, double x, double y, double z) {
        assertEquals(x, mob.velocity.field_1352, 1e-6);
        assertEquals(y, mob.velocity.field_1351, 1e-6);
        assertEquals(z, mob.velocity.field_1350, 1e-6);
    }

    @Test
    void waterBlendsTheAttributeLetsTheEffectWinAndHopsOffWalls() {
        class_1309 mob = mob();
        mob.inWater = mob.onGround = true;
        mob.attributes.put(class_5134.field_51578, 0.5);
        mob.method_6091(FORWARD);
        // inertia 0.8 blended halfway to 0.546 is 0.673; speed 0.02 blended halfway to 0.1 is 0.06
        assertVelocity(mob, 0, 0, 0.06 * 0.673);
        // The position moved by the undamped 0.06 before the velocity was scaled by 0.673.
        assertEquals(0.06, mob.z, 1e-6);

        mob = mob();
        // Off the ground the 0.5 attribute counts as 0.25: 0.02 + 0.25 × (0.1 - 0.02) = 0.04.
        mob.inWater = true;
        mob.attributes.put(class_5134.field_51578, 0.5);
        mob.effects.put(class_1294.field_5900, 0);
        mob.field_5976 = true;
        mob.method_6091(FORWARD);
        // off the ground the blend is halved (speed 0.04), the effect still sets inertia 0.96
        assertVelocity(mob, 0, 0.3, 0.04 * 0.96);
    }

    @Test
    void lavaSlowsByHeightAndPullsDownAQuarterOfGravity() {
        for (double fluidHeight : new double[] {0.4, 0.5}) {
            class_1309 mob = mob();
            mob.inLava = true;
            mob.fluidHeight = fluidHeight;
            mob.velocity = new class_243(0, -0.1, 0);
            mob.method_6091(FORWARD);
            // At height 0.4, not above swim height 0.4, vertical speed keeps 0.8 of -0.1; at 0.5
            // it keeps half. A quarter of gravity 0.08 then takes off 0.02, and forward 0.02 is
            // halved to 0.01.
            assertVelocity(mob, 0, fluidHeight == 0.4 ? -0.08 - 0.02 : -0.05 - 0.02, 0.01);
        }
    }

    @Test
    void fallFlyingCrashHurtsAndLandingStopsFlightOnTheServerOnly() {
        for (boolean client : new boolean[] {false, true}) {
            class_1309 mob = mob();
            mob.world.field_9236 = client;
            // Bit 7 is the flag method_6128 reads, so the mob starts fall-flying.
            mob.flags = 1 << 7;
            mob.velocity = new class_243(2, 0, 0);
            mob.rotation = new class_243(-1, 0, 0);
            mob.field_5976 = mob.onGround = true;
            mob.method_6091(FORWARD);
            // speed 2 falls to 1.5982 * 0.99: a loss of 0.417782 makes 10 * loss - 3 = 1.17782 damage
            assertVelocity(mob, 1.5982 * 0.99, -0.018 * 0.98, 0);
            assertEquals(client ? 0 : 1.17782, mob.damage, 1e-5);
            assertEquals(client, mob.method_6128());
        }
    }

    @Test
    void landAndAirUseSlipperinessEffectsChunksDragAndFluttering() {
        class_1309 mob = mob();
        mob.onGround = true;
        mob.method_6091(FORWARD);
        // slipperiness 0.6 on the ground gives 0.546; gravity 0.08 with drag 0.98
        assertVelocity(mob, 0, -0.08 * 0.98, 0.1 * 0.546);
        // limbFlag is a Boolean that starts null, so this also shows method_29242 was called, with
        // false.
        assertFalse(mob.limbFlag);

        mob = mob();
        mob.effects.put(class_1294.field_5902, 1);
        mob.method_6091(FORWARD);
        // With amplifier 1 the vertical speed moves a fifth of the way from 0 toward 0.1, then
        // keeps 0.98; in air forward speed keeps 0.91.
        assertVelocity(mob, 0, 0.1 * 0.2 * 0.98, 0.1 * 0.91);

        mob = mob();
        mob.world.field_9236 = true;
        mob.world.chunksLoaded = false;
        mob.method_6091(FORWARD);
        // On a client world with the chunk unloaded, vertical speed is set to -0.1 before drag
        // instead of being pulled by gravity; a floor at 100, above the mob, makes it 0.
        assertVelocity(mob, 0, -0.1 * 0.98, 0.091);
        mob.world.bottomY = 100;
        mob.method_6091(FORWARD);
        assertEquals(0, mob.velocity.field_1351);

        mob = mob();
        mob.noDrag = true;
        mob.method_6091(FORWARD);
        // noDrag skips both the 0.98 and the 0.91 factors.
        assertVelocity(mob, 0, -0.08, 0.1);

        mob = new Flutterer();
        mob.onGround = true;
        mob.method_6091(FORWARD);
        assertVelocity(mob, 0, -0.08 * 0.546, 0.1 * 0.546);
        assertTrue(mob.limbFlag);
    }

    @Test
    void travelEndsOnTopOfASurfaceLessThanHalfABlockUp() {
        class_1309 mob = mobOn(64.3);
        mob.method_6091(new class_243(0, 0, 0));
        assertEquals(64.3, mob.y, 1e-9);

        mob = mobOn(64.5);
        mob.method_6091(new class_243(0, 0, 0));
        assertEquals(64, mob.y);
        assertFalse(mob.limbFlag);
    }
}
