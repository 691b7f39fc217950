// Stand-in for the host class net.minecraft.item.ItemBow (Minecraft 1.6.4): not the game.
package net.minecraft.item;

public class ItemBow extends Item
{
    public ItemBow(int id)
    {
        // Unlike the game, this sets no stack limit of one and no durability.
        super(id);
    }
}
