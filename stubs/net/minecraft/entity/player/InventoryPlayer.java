// Stand-in for the host class net.minecraft.entity.player.InventoryPlayer (Minecraft 1.6.4): not the game.
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class InventoryPlayer implements IInventory
{
    public ItemStack[] field_70462_a = new ItemStack[36];
    public ItemStack[] field_70460_b = new ItemStack[4];
    public int field_70461_c;

    public ItemStack func_70448_g()
    {
        return this.field_70462_a[this.field_70461_c];
    }

    private ItemStack[] part(int slot) { return slot < 36 ? this.field_70462_a : this.field_70460_b; }

    public int func_70302_i_() { return 40; }
    public ItemStack func_70301_a(int slot) { return this.part(slot)[slot % 36]; }
    public void func_70299_a(int slot, ItemStack stack) { this.part(slot)[slot % 36] = stack; }

    public ItemStack func_70298_a(int slot, int count)
    {
        ItemStack stack = this.func_70301_a(slot);
        if (stack == null)
        {
            return null;
        }
        if (stack.field_77994_a <= count)
        {
            this.func_70299_a(slot, null);
            return stack;
        }
        return stack.func_77979_a(count);
    }

    /**
     * Answers null and keeps the stack, where the game hands back the slot's stack and empties the
     * slot.
     */
    public ItemStack func_70304_b(int slot) { return null; }
    public String func_70303_b() { return "container.inventory"; }
    public boolean func_94042_c() { return false; }
    public int func_70297_j_() { return 64; }
    /**
     * Always true here, where the game refuses a dead owner or a player more than 8 blocks away.
     */
    public boolean func_70300_a(EntityPlayer player) { return true; }
    public void func_70295_k_() {}
    public void func_70305_f() {}
    public boolean func_94041_b(int slot, ItemStack stack) { return true; }
}
