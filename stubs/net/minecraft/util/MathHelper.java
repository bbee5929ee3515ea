// Stand-in for the 1.7.10 game's math helper.
package net.minecraft.util;

public class MathHelper {
    /** Wraps an angle in degrees to [-180, 180). */
    public static float func_76142_g(float degrees) {
        float wrapped = degrees % 360.0F;
        if (wrapped >= 180.0F) {
            wrapped -= 360.0F;
        }
        if (wrapped < -180.0F) {
            wrapped += 360.0F;
        }
        return wrapped;
    }
}
