// Stand-in for the host class net.minecraft.entity.item.EntityItem (Minecraft 1.6.4): not the game.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityItem extends Entity
{
    /**
     * Left at 0, where the game gives each new item a random starting hover angle.
     */
    public float field_70290_d;
    private ItemStack stack;

    public EntityItem(World world, double x, double y, double z, ItemStack stack)
    {
        super(world);
        this.func_70107_b(x, y, z);
        this.stack = stack;
    }

    public ItemStack func_92059_d() { return this.stack; }

    protected void func_70088_a() {}
    protected void func_70037_a(NBTTagCompound nbt) {}
    protected void func_70014_b(NBTTagCompound nbt) {}
}
