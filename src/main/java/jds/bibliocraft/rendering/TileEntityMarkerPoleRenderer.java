package jds.bibliocraft.rendering;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import jds.bibliocraft.CommonProxy;
import jds.bibliocraft.models.ModelMarkerPole;
import jds.bibliocraft.tileentities.TileEntityMarkerPole;

import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;

import org.lwjgl.opengl.GL11;

/**
 * Draws a marker pole turned to face the block it marks.
 */
@SideOnly(Side.CLIENT)
public class TileEntityMarkerPoleRenderer extends TileEntitySpecialRenderer
{
	private ModelMarkerPole pole = new ModelMarkerPole();

	public void func_76894_a(TileEntity tileEntity, double x, double y, double z, float partialTicks)
	{
		GL11.glPushMatrix();
		// Centring first makes the turns below pivot on the block's middle rather than its corner.
		GL11.glTranslated(x + 0.5D, y + 0.5D, z + 0.5D);
		// The direction is the side of the marked block the pole stands on (2 north, 3 south, 4 west,
		// 5 east); a pole above or below it (0, 1) is not turned.
		switch (((TileEntityMarkerPole) tileEntity).getDirection())
		{
		// Direction 2 falls to the default and is left unturned, like 0 and 1.
		case 3:
			GL11.glRotatef(180F, 0F, 1F, 0F);
			break;
		case 4:
			GL11.glRotatef(90F, 0F, 1F, 0F);
			break;
		case 5:
			GL11.glRotatef(-90F, 0F, 1F, 0F);
			break;
		default:
			break;
		}
		func_110628_a(CommonProxy.MARKERPOLE_PNG);
		pole.renderPole();
		GL11.glPopMatrix();
	}
}
