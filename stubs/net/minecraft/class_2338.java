// Stand-in for the game's block position (intermediary class_2338).
package net.minecraft;

public record class_2338(int x, int y, int z) {
    public class_2338(double x, double y, double z) { this((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
}
