// Stand-in for the 1.7.10 game's world: answers collision queries from the boxes it holds.
package net.minecraft.world;

import net.minecraft.entity.Entity;
import net.minecraft.util.AxisAlignedBB;

import java.util.ArrayList;
import java.util.List;

public class World {
    public final List<AxisAlignedBB> boxes = new ArrayList<>();

    public List<AxisAlignedBB> func_72945_a(Entity entity, AxisAlignedBB query) {
        List<AxisAlignedBB> hits = new ArrayList<>();
        for (AxisAlignedBB box : boxes) {
            if (box.intersects(query)) {
                hits.add(box);
            }
        }
        return hits;
    }
}
