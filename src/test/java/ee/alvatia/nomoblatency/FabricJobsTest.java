/*
 * Checks the Fabric path: the entrypoint's load message, each of the five mixins applied exactly
 * once, a built type's tracking interval of 1 unless a builder call sets one, and two entity step
 * methods lifting a mob onto a low box; both step methods return false until the mod changes them.
 */
package ee.alvatia.nomoblatency;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.function.Predicate;
import net.fabricmc.loader.LoaderAgent;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1311;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.transformer.ClassInfo;

class FabricJobsTest {
    /**
     * Puts a mob at y 64 over a slab spanning -1 to 1 on x and z, topped at slabTop; box overlap
     * is strict, so a top of 64 only touches the feet, while 64.3 sinks them 0.3.
     */
    static class_1309 mobOn(double slabTop) {
        class_1937 world = new class_1937();
        world.boxes.add(new class_238(-1, 63, -1, 1, slabTop, 1));
        class_1309 mob = new class_1309(world);
        mob.method_5814(0, 64, 0);
        return mob;
    }

    @Test
    void loaderAppliesAllFiveMixinsAndRunsTheEntrypoint() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Output is captured and then restored in finally, so a throwing entrypoint cannot leave
        // System.out redirected for later tests.
        System.setOut(new PrintStream(printed, true));
        try {
            LoaderAgent.runMainEntrypoints();
        } finally {
            System.setOut(out);
        }
        assertEquals("[No Mob Latency] Loaded.", printed.toString().trim());

        // Creating these loads the builder and living entity classes, which is when the agent's
        // transformer applies their mixins, before the counts below are read.
        new class_1299.class_1300(null, class_1311.MONSTER);
        mobOn(64);
        for (String mixin : List.of("EntityFlagAccessor", "EntityMixin", "EntityMovementMixin", "EntityTypeBuilderMixin", "LivingEntityMixin")) {
            // Mixin records each mixin it has applied on that mixin's own ClassInfo.
            assertEquals(1, ClassInfo.forName("ee/alvatia/nomoblatency/mixin/" + mixin).getAppliedMixins().size(), mixin);
        }
    }

    @Test
    void builtEntityTypesTrackEveryTickUnlessABuilderCallSaysOtherwise() {
        // The builder starts at 3, so a default of 1 shows the mod's change, and an explicit 5
        // survives it.
        assertEquals(1, new class_1299.class_1300(null, class_1311.MONSTER).build().trackingTickInterval);
        assertEquals(5, new class_1299.class_1300(null, class_1311.MONSTER).trackingTickInterval(5).build().trackingTickInterval);
    }

    @Test
    void stepLiftTakesTheHighestTopLessThanHalfABlockUp() {
        List<Predicate<class_1297>> steps = List.of(class_1297::method_66249, class_1297::method_6034);
        for (Predicate<class_1297> step : steps) {
            class_1309 mob = mobOn(64.2);
            // A second box rises to 64.4 beside the 64.2 slab; the mob goes to 64.4, the higher of
            // the two tops, both under 64.5.
            mob.world.boxes.add(new class_238(0, 63, 0, 1, 64.4, 1));
            assertTrue(step.test(mob));
            assertEquals(64.4, mob.y, 1e-9);

            // A top exactly 0.5 up is not climbed, yet the step still returns true.
            mob = mobOn(64.5);
            assertTrue(step.test(mob));
            assertEquals(64, mob.y);
        }
    }
}
