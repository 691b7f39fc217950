package jds.bibliocraft.tileentities;

import net.minecraft.tileentity.TileEntity;

/**
 * The print press has no block or state in this project: a plain tile entity its renderer is bound to.
 */
public class TileEntityPrintPress extends TileEntity
{
}
