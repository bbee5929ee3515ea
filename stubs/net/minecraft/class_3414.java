// Stand-in for the game's sound event (intermediary class_3414).
package net.minecraft;

public class class_3414 {
}
