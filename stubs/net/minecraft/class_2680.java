// Stand-in for the game's block state (method_8320 of the world stand-in).
package net.minecraft;

public class class_2680 {
    public final class_2248 block = new class_2248();

    public class_2248 method_26204() { return block; }
}
