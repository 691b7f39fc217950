package jds.bibliocraft.tileentities;

import net.minecraft.tileentity.TileEntity;

/**
 * The armor stand has no block or state in this project: a plain tile entity its renderer is bound to.
 */
public class TileEntityArmorStand extends TileEntity
{
}
