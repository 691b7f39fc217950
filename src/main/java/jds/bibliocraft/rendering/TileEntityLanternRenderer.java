package jds.bibliocraft.rendering;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import jds.bibliocraft.CommonProxy;
import jds.bibliocraft.models.ModelLantern;
import jds.bibliocraft.tileentities.TileEntityLantern;

import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

/**
 * Draws a lantern as TileEntityLampRenderer draws a lamp: the frame, then the candle in the
 * texture of the block's metadata.
 */
@SideOnly(Side.CLIENT)
public class TileEntityLanternRenderer extends TileEntitySpecialRenderer
{
	/**
	 * One entry per metadata value 0..15. The metadata is used without a mask, so it must stay in
	 * that range.
	 */
	private static final ResourceLocation[] CANDLES = {CommonProxy.LANTERNCANDLE0, CommonProxy.LANTERNCANDLE1, CommonProxy.LANTERNCANDLE2, CommonProxy.LANTERNCANDLE3,
		CommonProxy.LANTERNCANDLE4, CommonProxy.LANTERNCANDLE5, CommonProxy.LANTERNCANDLE6, CommonProxy.LANTERNCANDLE7, CommonProxy.LANTERNCANDLE8,
		CommonProxy.LANTERNCANDLE9, CommonProxy.LANTERNCANDLE10, CommonProxy.LANTERNCANDLE11, CommonProxy.LANTERNCANDLE12, CommonProxy.LANTERNCANDLE13,
		CommonProxy.LANTERNCANDLE14, CommonProxy.LANTERNCANDLE15};
	private ModelLantern lantern = new ModelLantern();

	public void func_76894_a(TileEntity tileEntity, double x, double y, double z, float tick)
	{
		// The cast holds only while this renderer is bound to TileEntityLantern alone.
		TileEntityLantern lanternTile = (TileEntityLantern)tileEntity;
		int angle = lanternTile.getAngle();
		int meta = lanternTile.func_70322_n();
		GL11.glPushMatrix();
		// As for the lamp: angle 0..3 turns the model 180, 90, 0 and -90 degrees, with the shift to
		// the block corner that brings it back into place.
		GL11.glTranslated(x + (angle == 0 || angle == 1 ? 1.0D : 0.0D), y, z + (angle == 1 || angle == 2 ? 1.0D : 0.0D));
		// Worked values: angle 1 turns 90 degrees with a shift of x+1 and z+1. Angle 3 turns -90
		// degrees with no shift.
		GL11.glRotatef(180.0F - angle * 90.0F, 0.0F, 1.0F, 0.0F);
		this.func_110628_a(CommonProxy.LANTERN);
		this.lantern.renderLantern(lanternTile.getStyle());
		// The frame must be drawn first, with the lantern texture. Setting the candle texture
		// earlier would skin the frame with it.
		this.func_110628_a(CANDLES[meta]);
		this.lantern.renderCandle();
		GL11.glPopMatrix();
	}
}
