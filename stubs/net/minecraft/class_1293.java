// Stand-in for the game's status effect instance (intermediary class_1293).
package net.minecraft;

public class class_1293 {
    private final int amplifier;

    public class_1293(int amplifier) { this.amplifier = amplifier; }
    public int method_5578() { return amplifier; }
}
