// Stand-in for the host class net.minecraft.item.ItemEnchantedBook (Minecraft 1.6.4): not the game.
package net.minecraft.item;

public class ItemEnchantedBook extends Item
{
    public ItemEnchantedBook(int id)
    {
        super(id);
    }
}
