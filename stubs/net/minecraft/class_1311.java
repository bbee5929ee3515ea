// Stand-in for the game's spawn group (intermediary class_1311).
package net.minecraft;

public enum class_1311 { MONSTER }
