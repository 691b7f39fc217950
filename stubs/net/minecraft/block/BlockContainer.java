// Stand-in for the host class net.minecraft.block.BlockContainer (Minecraft 1.6.4): not the game.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.world.World;

public abstract class BlockContainer extends Block implements ITileEntityProvider
{
    protected BlockContainer(int id, Material material)
    {
        super(id, material);
    }

    public void func_71852_a(World world, int x, int y, int z, int id, int meta)
    {
        super.func_71852_a(world, x, y, z, id, meta);
        world.func_72932_q(x, y, z);
    }
}
