// Stand-in for the 1.7.10 game's entity: plain state; setting the position moves the box.
package net.minecraft.entity;

import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;

/**
 * Unlike the game's entity, setting the position here stores x and z but no y.
 */
public class Entity {
    public World field_70170_p;
    public double field_70165_t, field_70161_v, width = 0.6, height = 1.8;
    public AxisAlignedBB field_70121_D;

    public Entity(World world, double x, double y, double z) { field_70170_p = world; func_70107_b(x, y, z); }

    public void func_70107_b(double x, double y, double z) {
        field_70165_t = x;
        field_70161_v = z;
        field_70121_D = AxisAlignedBB.func_72330_a(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2);
    }
}
