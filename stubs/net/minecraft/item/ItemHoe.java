// Stand-in for the host class net.minecraft.item.ItemHoe (Minecraft 1.6.4): not the game.
package net.minecraft.item;

public class ItemHoe extends Item
{
    /**
     * The game's constructor also takes a tool material.
     */
    public ItemHoe(int id)
    {
        super(id);
    }
}
