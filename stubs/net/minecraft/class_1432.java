// Stand-in for the game's flutterer marker (intermediary class_1432).
package net.minecraft;

public interface class_1432 {
}
