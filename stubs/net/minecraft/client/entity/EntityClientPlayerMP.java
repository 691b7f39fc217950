// Stand-in for the host class net.minecraft.client.entity.EntityClientPlayerMP (Minecraft 1.6.4): not the game.
package net.minecraft.client.entity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class EntityClientPlayerMP extends EntityPlayer
{
    public EntityClientPlayerMP(World world, String name)
    {
        super(world, name);
    }
}
