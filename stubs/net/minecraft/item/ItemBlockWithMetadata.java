// Stand-in for the host class net.minecraft.item.ItemBlockWithMetadata (Minecraft 1.6.4): not the game.
package net.minecraft.item;

import net.minecraft.block.Block;

public class ItemBlockWithMetadata extends ItemBlock
{
    public ItemBlockWithMetadata(int id, Block block)
    {
        // Unlike the game, this sets no subtypes and ignores the block.
        super(id);
    }

    public int func_77647_b(int damage)
    {
        return damage;
    }
}
