// Stand-in for the 1.7.10 game's living entity: head yaw and its previous value.
package net.minecraft.entity;

import net.minecraft.world.World;

public class EntityLivingBase extends Entity {
    public float field_70759_as, field_70758_at;

    public EntityLivingBase(World world, double x, double y, double z) { super(world, x, y, z); }
}
