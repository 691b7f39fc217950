// Stand-in for the host interface net.minecraft.block.ITileEntityProvider (Minecraft 1.6.4): not the game.
package net.minecraft.block;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public interface ITileEntityProvider
{
    TileEntity func_72274_a(World world);
}
