// Stand-in for the game's block: holds its slipperiness.
package net.minecraft;

public class class_2248 {
    public float slipperiness = 0.6F;

    public float method_9499() { return slipperiness; }
}
