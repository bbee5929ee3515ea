// Stand-in for the game's status effects (intermediary class_1294).
package net.minecraft;

public class class_1294 {
    public static final class_1294 field_5906 = new class_1294(), field_5900 = new class_1294(), field_5902 = new class_1294();
}
