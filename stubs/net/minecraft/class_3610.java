// Stand-in for the game's fluid state (intermediary class_3610).
package net.minecraft;

public class class_3610 {
}
