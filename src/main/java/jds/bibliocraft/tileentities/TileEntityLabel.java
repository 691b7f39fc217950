package jds.bibliocraft.tileentities;

import net.minecraft.tileentity.TileEntity;

/**
 * The label has no block or state in this project: a plain tile entity its renderer is bound to.
 */
public class TileEntityLabel extends TileEntity
{
}
