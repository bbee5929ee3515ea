// Stand-in for the game's collision shape (intermediary class_265): one box.
package net.minecraft;

import java.util.List;

public class class_265 {
    private final class_238 box;

    public class_265(class_238 box) { this.box = box; }
    public List<class_238> method_1090() { return List.of(box); }
}
