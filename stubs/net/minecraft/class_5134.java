// Stand-in for the game's entity attributes (intermediary class_5134).
package net.minecraft;

public class class_5134 {
    public static final class_5134 field_51578 = new class_5134();
}
