// Stand-in for the host class net.minecraft.item.ItemSword (Minecraft 1.6.4): not the game.
package net.minecraft.item;

public class ItemSword extends Item
{
    /**
     * The game's constructor also takes a tool material.
     */
    public ItemSword(int id)
    {
        super(id);
    }
}
