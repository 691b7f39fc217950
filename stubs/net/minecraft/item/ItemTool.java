// Stand-in for the host class net.minecraft.item.ItemTool (Minecraft 1.6.4): not the game.
package net.minecraft.item;

public class ItemTool extends Item
{
    /**
     * The game's constructor also takes a tool material and the blocks the tool works on.
     */
    public ItemTool(int id)
    {
        super(id);
    }
}
