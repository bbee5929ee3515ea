// Stand-in for the 1.7.10 game's player.
package net.minecraft.entity.player;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

/**
 * Not abstract, unlike the game's player.
 */
public class EntityPlayer extends EntityLivingBase {
    public EntityPlayer(World world, double x, double y, double z) { super(world, x, y, z); }
}
