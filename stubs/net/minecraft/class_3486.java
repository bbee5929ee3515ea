// Stand-in for the game's fluid tags (intermediary class_3486).
package net.minecraft;

public class class_3486 {
    public static final class_3486 field_15518 = new class_3486();
}
