package jds.bibliocraft.tileentities;

import net.minecraft.tileentity.TileEntity;

/**
 * The writing desk has no block or state in this project: a plain tile entity its renderer is bound to.
 */
public class TileEntityWritingDesk extends TileEntity
{
}
