// Stand-in for the host class net.minecraft.entity.Entity (Minecraft 1.6.4): not the game.
package net.minecraft.entity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public abstract class Entity
{
    public World field_70170_p;
    public double field_70165_t, field_70163_u, field_70161_v;
    public double field_70159_w, field_70181_x, field_70179_y;
    public float field_70177_z;
    public boolean field_70128_L;
    public Entity field_70153_n;
    public Entity field_70154_o;
    private boolean sneaking;

    public Entity(World world)
    {
        this.field_70170_p = world;
        this.func_70088_a();
    }

    protected abstract void func_70088_a();
    protected abstract void func_70037_a(NBTTagCompound nbt);
    protected abstract void func_70014_b(NBTTagCompound nbt);

    /**
     * Moves only the coordinates, whereas the game's version also rebuilds the bounding box.
     */
    public void func_70107_b(double x, double y, double z)
    {
        this.field_70165_t = x;
        this.field_70163_u = y;
        this.field_70161_v = z;
    }

    public void func_70071_h_() {}

    public void func_70106_y()
    {
        this.field_70128_L = true;
    }

    public void func_70078_a(Entity mount)
    {
        if (this.field_70154_o != null)
        {
            this.field_70154_o.field_70153_n = null;
        }
        this.field_70154_o = mount;
        if (mount != null)
        {
            mount.field_70153_n = this;
        }
    }

    public boolean func_70093_af() { return this.sneaking; }
    public void func_70095_a(boolean sneak) { this.sneaking = sneak; }

    public double func_70092_e(double x, double y, double z)
    {
        double dx = this.field_70165_t - x, dy = this.field_70163_u - y, dz = this.field_70161_v - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public String func_70023_ak()
    {
        // The class's simple name, where the game translates the entity's registered name.
        return this.getClass().getSimpleName();
    }
}
