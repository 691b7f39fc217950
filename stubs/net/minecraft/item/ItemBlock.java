// Stand-in for the host class net.minecraft.item.ItemBlock (Minecraft 1.6.4): not the game.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class ItemBlock extends Item
{
    public ItemBlock(int id)
    {
        super(id);
    }

    public String func_77658_a()
    {
        return Block.field_71973_m[this.field_77779_bT].func_71917_a();
    }

    /** Places the block beside the clicked side as a player does: onBlockPlaced, setBlock, then onBlockPlacedBy. */
    public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
    {
        int[][] offsets = {{0, -1, 0}, {0, 1, 0}, {0, 0, -1}, {0, 0, 1}, {-1, 0, 0}, {1, 0, 0}};
        x += offsets[side][0];
        y += offsets[side][1];
        z += offsets[side][2];
        // This stub takes only an air block; the game also places into snow, vines or tall grass,
        // checks edit rights and placement, and plays a sound.
        if (stack.field_77994_a == 0 || !world.func_72799_c(x, y, z))
        {
            return false;
        }
        Block block = Block.field_71973_m[this.field_77779_bT];
        int meta = block.func_85104_a(world, x, y, z, side, hitX, hitY, hitZ, this.func_77647_b(stack.func_77960_j()));
        if (!world.func_72832_d(x, y, z, this.field_77779_bT, meta, 3))
        {
            return false;
        }
        block.func_71860_a(world, x, y, z, player, stack);
        --stack.field_77994_a;
        return true;
    }
}
