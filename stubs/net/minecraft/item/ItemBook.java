// Stand-in for the host class net.minecraft.item.ItemBook (Minecraft 1.6.4): not the game.
package net.minecraft.item;

public class ItemBook extends Item
{
    public ItemBook(int id)
    {
        super(id);
    }
}
