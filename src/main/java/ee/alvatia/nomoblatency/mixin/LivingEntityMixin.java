/*
 * Overwrites method_6091 of class_1309 with a motion step that takes one of four branches:
 * method_5799, method_5771, method_6128, or a default branch driven by block slipperiness and
 * friction. Each branch sets velocity through method_18799 or method_18800, and the first three
 * also call method_5784 themselves. After whichever branch ran, a thin box at the entity's feet is
 * probed for collision shapes, and the entity is raised onto the highest top less than 0.5 above
 * them. The method_6128 branch clears shared flag 7 through EntityFlagAccessor's
 * nomob_setSharedFlag.
 */
package ee.alvatia.nomoblatency.mixin;

import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1313;
import net.minecraft.class_1432;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_265;
import net.minecraft.class_3414;
import net.minecraft.class_3486;
import net.minecraft.class_3532;
import net.minecraft.class_3610;
import net.minecraft.class_5134;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(class_1309.class)
public abstract class LivingEntityMixin {

    @Shadow protected abstract float method_6120();
    @Shadow protected abstract boolean method_29920();
    @Shadow protected abstract class_3414 method_6041(int damage);

    /**
     * Replaces the travel logic and afterwards lifts the entity onto low
     * collision surfaces directly beneath it.
     */
    @Overwrite
    public void method_6091(class_243 movementInput) {
        // The double cast is needed because the mixin class is not a class_1309 at compile time,
        // though at run time this is the target instance.
        class_1309 thisObj = (class_1309) (Object) this;

        // The gravity value is read once and, after any cap, shared by every branch.
        double gravity = thisObj.method_56989();
        // True when vertical velocity is zero or negative. Together with effect field_5906, it
        // caps gravity at 0.01.
        boolean falling = (thisObj.method_18798()).field_1351 <= 0.0D;

        if (falling && thisObj.method_6059(class_1294.field_5906)) {
            // Math.min keeps a gravity that is already smaller; for example, 0.08 becomes 0.01.
            gravity = Math.min(gravity, 0.01D);
        }

        class_3610 fluidState = thisObj.method_37908().method_8316(thisObj.method_24515());
        double startY;

        // The branches are tested in order, so only the first match runs; method_5799 wins over
        // method_5771 and method_6128.
        if (thisObj.method_5799() && this.method_29920() && !thisObj.method_26319(fluidState)) {
            // startY is taken before the move so the later method_5654 probe can subtract how far
            // the move changed Y.
            startY = thisObj.method_23318();

            float inertia = thisObj.method_5624() ? 0.9F : this.method_6120();
            float speed = 0.02F;
            float efficiency = (float)thisObj.method_45325(class_5134.field_51578);

            if (!thisObj.method_24828()) {
                // Efficiency is halved when method_24828 is false, so inertia and speed shift only
                // half as far.
                efficiency *= 0.5F;
            }

            if (efficiency > 0.0F) {
                // Moves inertia toward 0.54600006 by fraction efficiency. For example, inertia 0.8 and
                // efficiency 0.5 give 0.8 + (0.546 - 0.8) * 0.5 = 0.673.
                inertia += (0.54600006F - inertia) * efficiency;
                // Speed moves toward method_6029 by the same fraction; speed 0.02, method_6029 0.1
                // and efficiency 0.5 give 0.06.
                speed += (thisObj.method_6029() - speed) * efficiency;
            }

            if (thisObj.method_6059(class_1294.field_5900)) {
                // This overrides the interpolated inertia outright.
                inertia = 0.96F;
            }

            thisObj.method_5724(speed, movementInput);
            thisObj.method_5784(class_1313.field_6308, thisObj.method_18798());
            class_243 velocity = thisObj.method_18798();

            if (thisObj.field_5976 && thisObj.method_6101()) {
                // An upward 0.2 is set before damping, so the 0.8 factor below leaves 0.16.
                velocity = new class_243(velocity.field_1352, 0.2D, velocity.field_1350);
            }

            thisObj.method_18799(velocity.method_18805(inertia, 0.800000011920929D, inertia));
            class_243 withGravity = thisObj.method_26317(gravity, falling, thisObj.method_18798());
            thisObj.method_18799(withGravity);

            // The probe offset is withGravity's Y plus 0.6 minus the rise since startY; with
            // startY 64, Y 64.1 and Y velocity -0.05, it is 0.45. If that offset is free, Y
            // velocity becomes 0.3 and the horizontal part is kept.
            if (thisObj.field_5976 && thisObj.method_5654(withGravity.field_1352, withGravity.field_1351 + 0.6000000238418579D - thisObj.method_23318() + startY, withGravity.field_1350)) {
                thisObj.method_18800(withGravity.field_1352, 0.30000001192092896D, withGravity.field_1350);
            }

        } else if (thisObj.method_5771() && this.method_29920() && !thisObj.method_26319(fluidState)) {
            startY = thisObj.method_23318();
            thisObj.method_5724(0.02F, movementInput);
            thisObj.method_5784(class_1313.field_6308, thisObj.method_18798());

            // When method_5861 is no more than method_29241, the method applies a 0.5/0.8 damping
            // and then gravity; otherwise it only halves velocity.
            if (thisObj.method_5861(class_3486.field_15518) <= thisObj.method_29241()) {
                thisObj.method_18799((thisObj.method_18798()).method_18805(0.5D, 0.800000011920929D, 0.5D));
                class_243 withGravity = thisObj.method_26317(gravity, falling, thisObj.method_18798());
                thisObj.method_18799(withGravity);
            } else {
                // method_1021(0.5) halves all three components, with no gravity applied here.
                thisObj.method_18799((thisObj.method_18798()).method_1021(0.5D));
            }

            if (gravity != 0.0D) {
                // Adds a quarter of gravity downward. For example, gravity = 0.08 gives -0.02.
                thisObj.method_18799((thisObj.method_18798()).method_1031(0.0D, -gravity / 4.0D, 0.0D));
            }

            class_243 velocity = thisObj.method_18798();

            if (thisObj.field_5976 && thisObj.method_5654(velocity.field_1352, velocity.field_1351 + 0.6000000238418579D - thisObj.method_23318() + startY, velocity.field_1350)) {
                thisObj.method_18800(velocity.field_1352, 0.30000001192092896D, velocity.field_1350);
            }

        } else if (thisObj.method_6128()) {
            // method_45318 runs before velocity is read, so vec3d5 sees any change it makes.
            thisObj.method_45318();
            class_243 vec3d5 = thisObj.method_18798();
            class_243 vec3d6 = thisObj.method_5720();
            // The factor 0.017453292 is pi/180, turning degrees into radians; 90 becomes about
            // 1.5708.
            float k = thisObj.method_36455() * 0.017453292F;
            // l is the horizontal length of vec3d6; each step that divides by it first checks that
            // l > 0.
            double l = Math.sqrt(vec3d6.field_1352 * vec3d6.field_1352 + vec3d6.field_1350 * vec3d6.field_1350);
            double m = vec3d5.method_37267();
            double n = vec3d6.method_1033();

            double o = Math.cos(k);
            // o is cos squared of k, scaled down when n is below 0.4; k = 0 and n = 0.2 give o =
            // 0.5.
            o = o * o * Math.min(1.0D, n / 0.4D);

            // With o = 1 only a quarter of gravity pulls down (-1 + 0.75); with o = 0 it is full
            // gravity.
            vec3d5 = thisObj.method_18798().method_1031(0.0D, gravity * (-1.0D + o * 0.75D), 0.0D);

            double p, q;

            if (vec3d5.field_1351 < 0.0D && l > 0.0D) {
                // p is positive while descending and is added upward and along the horizontal
                // look; Y velocity -0.5 with o = 1 gives p = 0.05.
                p = vec3d5.field_1351 * -0.1D * o;
                vec3d5 = vec3d5.method_1031(vec3d6.field_1352 * p / l, p, vec3d6.field_1350 * p / l);
            }

            if (k < 0.0F && l > 0.0D) {
                // For negative k, p scales m by -method_15374(k) and 0.04, then adds 3.2p upward
                // and pushes back against the horizontal look.
                p = m * (-class_3532.method_15374(k)) * 0.04D;
                vec3d5 = vec3d5.method_1031(-vec3d6.field_1352 * p / l, p * 3.2D, -vec3d6.field_1350 * p / l);
            }

            if (l > 0.0D) {
                // Horizontal velocity is steered 10% of the way toward the look direction scaled
                // to length m.
                vec3d5 = vec3d5.method_1031((vec3d6.field_1352 / l * m - vec3d5.field_1352) * 0.1D, 0.0D, (vec3d6.field_1350 / l * m - vec3d5.field_1350) * 0.1D);
            }

            // Drag is 0.99 horizontally and 0.98 vertically.
            thisObj.method_18799(vec3d5.method_18805(0.9900000095367432D, 0.9800000190734863D, 0.9900000095367432D));
            thisObj.method_5784(class_1313.field_6308, thisObj.method_18798());
            if (thisObj.field_5976 && !thisObj.method_37908().field_9236) {
                p = thisObj.method_18798().method_37267();
                // q is m minus the new velocity's method_37267; r = q*10 - 3, so m 1.0 and p 0.5
                // give r = 2, and no damage is dealt unless q exceeds 0.3.
                q = m - p;
                float r = (float)(q * 10.0D - 3.0D);
                if (r > 0.0F) {
                    // (int)r truncates, so 2.7 picks method_6041(2), while method_5643 still
                    // receives 2.7.
                    thisObj.method_5783(this.method_6041((int)r), 1.0F, 1.0F);
                    thisObj.method_5643(thisObj.method_48923().method_48828(), r);
                }
            }

            // Flag 7 is cleared only when method_24828 holds and field_9236 is false.
            if (thisObj.method_24828() && !thisObj.method_37908().field_9236) {
                ((EntityFlagAccessor) (Object) thisObj).nomob_setSharedFlag(7, false);
            }

        } else {
            class_2338 blockPos = thisObj.method_23314();
            float slipperiness = thisObj.method_37908().method_8320(blockPos).method_26204().method_9499();
            // For example, slipperiness 0.6 while method_24828 gives friction = 0.546.
            float friction = thisObj.method_24828() ? slipperiness * 0.91F : 0.91F;
            // method_26318 returns the base velocity, and velocityY is copied out so the three
            // cases below adjust it before it is written back.
            class_243 velocity = thisObj.method_26318(movementInput, slipperiness);
            double velocityY = velocity.field_1351;

            if (thisObj.method_6059(class_1294.field_5902)) {
                // Moves velocityY 20% of the way toward 0.05 * (amplifier + 1).
                velocityY += (0.05D * (thisObj.method_6112(class_1294.field_5902).method_5578() + 1) - velocity.field_1351) * 0.2D;
            } else if (thisObj.method_37908().field_9236 && !thisObj.method_37908().method_22340(blockPos)) {
                // Only when field_9236 is set and method_22340 fails for blockPos: velocityY is -0.1 above
                // method_31607, otherwise 0.
                if (thisObj.method_23318() > thisObj.method_37908().method_31607()) {
                    velocityY = -0.1D;
                } else {
                    velocityY = 0.0D;
                }
            } else {
                // Gravity is subtracted only in this last case.
                velocityY -= gravity;
            }

            if (thisObj.method_35053()) {
                // When method_35053 is true, friction and the 0.98 factor are both skipped.
                thisObj.method_18800(velocity.field_1352, velocityY, velocity.field_1350);
            } else {
                // Vertical velocity is scaled by friction only for class_1432 instances; every other
                // entity uses 0.98.
                thisObj.method_18800(velocity.field_1352 * friction, thisObj instanceof class_1432 ? velocityY * friction : velocityY * 0.9800000190734863D, velocity.field_1350 * friction);
            }
        }

        // Snap up onto any collision surface less than half a block above the feet.
        class_1937 world = thisObj.method_37908();
        class_238 box = thisObj.method_5829();
        // The probe box is inset 0.1 on each horizontal side so that side walls touching the edges
        // are ignored, and it spans only 0.1 up from field_1322.
        class_238 boxAtStepHeight = new class_238(box.field_1323 + 0.1, box.field_1322, box.field_1321 + 0.1, box.field_1320 - 0.1, box.field_1322 + 0.1, box.field_1324 - 0.1);
        // Starting at the box bottom means only shape tops strictly above it can win.
        double highestStairY = box.field_1322;
        // Every box of every shape returned by method_20812 is scanned for the greatest
        // field_1325.
        for (class_265 shape : world.method_20812(thisObj, boxAtStepHeight)) {
            for (class_238 shapeBox : shape.method_1090()) {
                if (shapeBox.field_1325 > highestStairY) {
                    highestStairY = shapeBox.field_1325;
                }
            }
        }
        // A shape reaching a full block up, such as 64.0 to 65.0, fails the below-0.5 test, while
        // a 0.4375 rise passes.
        if (highestStairY > box.field_1322 && highestStairY - box.field_1322 < 0.5) {
            // Only Y changes; X and Z come from method_23317 and method_23321, and velocity set
            // above is left untouched.
            thisObj.method_5814(thisObj.method_23317(), highestStairY, thisObj.method_23321());
        }

        thisObj.method_29242(thisObj instanceof class_1432);
    }
}
