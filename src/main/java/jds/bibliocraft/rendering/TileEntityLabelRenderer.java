package jds.bibliocraft.rendering;

import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;

/**
 * The label has no block, model or state in this project: its renderer is bound and draws nothing.
 */
public class TileEntityLabelRenderer extends TileEntitySpecialRenderer
{
	public void func_76894_a(TileEntity tile, double x, double y, double z, float partialTicks) {}
}
