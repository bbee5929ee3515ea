// Stand-in for the game's damage source (intermediary class_1282).
package net.minecraft;

public class class_1282 {
}
