// Stand-in for the game's math helper (intermediary class_3532).
package net.minecraft;

public class class_3532 {
    public static float method_15374(float radians) { return (float) Math.sin(radians); }
}
