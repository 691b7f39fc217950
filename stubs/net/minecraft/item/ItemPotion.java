// Stand-in for the host class net.minecraft.item.ItemPotion (Minecraft 1.6.4): not the game.
package net.minecraft.item;

public class ItemPotion extends Item
{
    public ItemPotion(int id)
    {
        // Unlike the game, this sets no stack limit of one and no subtypes.
        super(id);
    }
}
