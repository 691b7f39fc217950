// Stand-in for the host enum net.minecraft.enchantment.EnumEnchantmentType (Minecraft 1.6.4): not the game.
// The stand-in has no armour items, so no item is armour.
package net.minecraft.enchantment;

import net.minecraft.item.Item;

public enum EnumEnchantmentType
{
    armor_head;

    public boolean func_77557_a(Item item)
    {
        return false;
    }
}
