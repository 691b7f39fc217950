// Stand-in for the host class net.minecraft.item.ItemStack (Minecraft 1.6.4): not the game.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public final class ItemStack
{
    public int field_77994_a;
    public int field_77993_c;
    public NBTTagCompound field_77990_d;
    private int field_77991_e;

    public ItemStack(Block block) { this(block.field_71990_ca, 1, 0); }
    public ItemStack(Block block, int size, int damage) { this(block.field_71990_ca, size, damage); }
    public ItemStack(Item item) { this(item.field_77779_bT, 1, 0); }
    public ItemStack(Item item, int size) { this(item.field_77779_bT, size, 0); }
    public ItemStack(Item item, int size, int damage) { this(item.field_77779_bT, size, damage); }

    public ItemStack(int id, int size, int damage)
    {
        this.field_77993_c = id;
        this.field_77994_a = size;
        this.field_77991_e = damage < 0 ? 0 : damage;
    }

    public static ItemStack func_77949_a(NBTTagCompound nbt)
    {
        ItemStack stack = new ItemStack(nbt.func_74765_d("id"), nbt.func_74771_c("Count"), nbt.func_74765_d("Damage"));
        if (nbt.func_74764_b("tag"))
        {
            stack.field_77990_d = nbt.func_74775_l("tag");
        }
        return Item.field_77698_e[stack.field_77993_c] != null ? stack : null;
    }

    public NBTTagCompound func_77955_b(NBTTagCompound nbt)
    {
        nbt.func_74777_a("id", (short)this.field_77993_c);
        nbt.func_74774_a("Count", (byte)this.field_77994_a);
        nbt.func_74777_a("Damage", (short)this.field_77991_e);
        if (this.field_77990_d != null)
        {
            nbt.func_74782_a("tag", this.field_77990_d);
        }
        return nbt;
    }

    public Item func_77973_b() { return Item.field_77698_e[this.field_77993_c]; }
    public int func_77976_d() { return this.func_77973_b().func_77639_j(); }
    public int func_77960_j() { return this.field_77991_e; }
    public boolean func_77942_o() { return this.field_77990_d != null; }
    public NBTTagCompound func_77978_p() { return this.field_77990_d; }
    public void func_77982_d(NBTTagCompound nbt) { this.field_77990_d = nbt; }
    public String func_77977_a() { return this.func_77973_b().func_77667_c(this); }

    public String func_82833_r()
    {
        String name = this.func_77973_b().func_77628_j(this);
        if (this.field_77990_d != null && this.field_77990_d.func_74775_l("display").func_74764_b("Name"))
        {
            name = this.field_77990_d.func_74775_l("display").func_74779_i("Name");
        }
        return name;
    }

    public ItemStack func_77979_a(int count)
    {
        ItemStack part = new ItemStack(this.field_77993_c, count, this.field_77991_e);
        if (this.field_77990_d != null)
        {
            part.field_77990_d = (NBTTagCompound)this.field_77990_d.func_74737_b();
        }
        this.field_77994_a -= count;
        return part;
    }

    public ItemStack func_77946_l()
    {
        ItemStack copy = new ItemStack(this.field_77993_c, this.field_77994_a, this.field_77991_e);
        if (this.field_77990_d != null)
        {
            copy.field_77990_d = (NBTTagCompound)this.field_77990_d.func_74737_b();
        }
        return copy;
    }

    public static boolean func_77989_b(ItemStack a, ItemStack b)
    {
        return a == null ? b == null : b != null && a.field_77994_a == b.field_77994_a && a.field_77993_c == b.field_77993_c && a.field_77991_e == b.field_77991_e
            && (a.field_77990_d == null ? b.field_77990_d == null : a.field_77990_d.equals(b.field_77990_d));
    }

    public boolean func_77943_a(EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
    {
        // On success the game also adds one to the player's use stat for this item; this stub does
        // not.
        return this.func_77973_b().func_77648_a(this, player, world, x, y, z, side, hitX, hitY, hitZ);
    }

    public String toString()
    {
        // The game writes size, "x", unlocalized name, "@", damage, as in 2xtile.stone@0; this
        // stub joins them with a space and a colon.
        return this.field_77994_a + " " + this.func_77973_b().func_77658_a() + ":" + this.field_77991_e;
    }
}
