// Stand-in for the host class net.minecraft.entity.player.EntityPlayerMP (Minecraft 1.6.4): not the game.
package net.minecraft.entity.player;

import net.minecraft.world.World;

public class EntityPlayerMP extends EntityPlayer
{
    public EntityPlayerMP(World world, String name)
    {
        super(world, name);
    }
}
