// Stand-in for the host class net.minecraft.inventory.Slot (Minecraft 1.6.4): not the game.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public class Slot
{
    public final IInventory field_75224_c;
    private final int field_75225_a;
    public int field_75222_d;

    public Slot(IInventory inventory, int index, int x, int y)
    {
        this.field_75224_c = inventory;
        this.field_75225_a = index;
    }

    public boolean func_75214_a(ItemStack stack) { return true; }
    public ItemStack func_75211_c() { return this.field_75224_c.func_70301_a(this.field_75225_a); }
    /**
     * Unlike the game, the inventory is not told of the change.
     */
    public void func_75215_d(ItemStack stack) { this.field_75224_c.func_70299_a(this.field_75225_a, stack); }
}
