// Stand-in for the host enum net.minecraft.enchantment.EnumEnchantmentType (Minecraft 1.6.4): not the game.
// The stand-in has no armour items, so no item is armour.
package net.minecraft.enchantment;

import net.minecraft.item.Item;
import net.minecraft.item.ItemBow;
import net.minecraft.item.ItemSword;
import net.minecraft.item.ItemTool;

public enum EnumEnchantmentType
{
    all, armor, armor_feet, armor_legs, armor_torso, armor_head, weapon, digger, bow;

    public boolean func_77557_a(Item item)
    {
        switch (this)
        {
            case all: return true;
            case weapon: return item instanceof ItemSword;
            case digger: return item instanceof ItemTool;
            case bow: return item instanceof ItemBow;
            default: return false;
        }
    }
}
