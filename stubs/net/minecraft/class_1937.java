// Stand-in for the game's world (intermediary class_1937): answers collision queries from the boxes it holds.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1937 {
    public final List<class_238> boxes = new ArrayList<>();
    public final class_2680 blockState = new class_2680();
    public boolean field_9236, chunksLoaded = true;
    public int bottomY = -64;

    public List<class_265> method_20812(class_1297 entity, class_238 query) { return boxes.stream().filter(query::intersects).map(class_265::new).toList(); }
    public class_3610 method_8316(class_2338 pos) { return new class_3610(); }
    /**
     * Gives one shared block state for every position, unlike the game's lookup.
     */
    public class_2680 method_8320(class_2338 pos) { return blockState; }
    public boolean method_22340(class_2338 pos) { return chunksLoaded; }
    public int method_31607() { return bottomY; }
}
