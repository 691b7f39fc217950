// Stand-in for the host class net.minecraft.entity.EntityLivingBase (Minecraft 1.6.4): not the game.
package net.minecraft.entity;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public abstract class EntityLivingBase extends Entity
{
    public EntityLivingBase(World world)
    {
        super(world);
    }

    protected void func_70088_a() {}
    protected void func_70037_a(NBTTagCompound nbt) {}
    protected void func_70014_b(NBTTagCompound nbt) {}

    public abstract ItemStack func_70694_bm();
}
