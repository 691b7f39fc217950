package jds.bibliocraft.rendering;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import jds.bibliocraft.CommonProxy;
import jds.bibliocraft.models.ModelMapFrame;
import jds.bibliocraft.tileentities.TileEntityMapFrame;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.storage.MapData;

import org.lwjgl.opengl.GL11;

/**
 * Draws a map frame: its border edges and back in the plank of its metadata, its map turned by
 * the frame's map rotation, and each pin at its place in its colour.
 */
@SideOnly(Side.CLIENT)
public class TileEntityMapFrameRenderer extends TileEntitySpecialRenderer
{
	/**
	 * Indexed by metadata & 3, so every metadata value picks one of the four planks.
	 */
	private static final ResourceLocation[] PLANKS = {CommonProxy.PLANKSOAK, CommonProxy.PLANKSSPRUCE, CommonProxy.PLANKSBIRCH, CommonProxy.PLANKSJUNGLE};
	private ModelMapFrame frameModel = new ModelMapFrame();
	private RenderManager renderManager = RenderManager.field_78727_a;

	public void func_76894_a(TileEntity tileEntity, double x, double y, double z, float tick)
	{
		TileEntityMapFrame frame = (TileEntityMapFrame)tileEntity;
		GL11.glPushMatrix();
		// From here x runs to the frame's right edge, y to its top edge and z out of its face; the
		// back lies at z -0.5, against the block it hangs on.
		GL11.glTranslated(x + 0.5D, y + 0.5D, z + 0.5D);
		// Angle 0 turns -90 degrees and angle 3 a full -360. Vertical angle 1 adds no tilt, while
		// 0 and 2 tilt a quarter turn each way.
		GL11.glRotatef(-90F * (frame.getAngle() + 1), 0F, 1F, 0F);
		GL11.glRotatef((frame.getVertAngle() - 1) * 90F, 1F, 0F, 0F);
		this.func_110628_a(PLANKS[frame.func_70322_n() & 3]);
		this.frameModel.renderFrame(frame.topFrame, frame.bottomFrame, frame.leftFrame, frame.rightFrame);
		this.frameModel.renderFrameBack();
		ItemStack map = frame.func_70301_a(0);
		// An empty slot, or a map with no data, skips only the map layer; the frame and pins still
		// draw.
		MapData data = map == null ? null : Item.field_77744_bd.func_77873_a(map, frame.field_70331_k);
		if (data != null)
		{
			GL11.glPushMatrix();
			// At -0.44 the map sits just in front of the back at -0.5, and the pins at -0.43 sit
			// just in front of the map.
			GL11.glTranslatef(0F, 0F, -0.44F);
			// Each rotation step turns the map a quarter clockwise as seen.
			GL11.glRotatef(-90F * frame.mapRotation, 0F, 0F, 1F);
			// 128 map pixels span one block, and the negative y turns the map's downward rows
			// upright. The following -64 shift is in pixels, so pixel 64,64 lands on the frame's
			// centre.
			GL11.glScalef(1F / 128F, -1F / 128F, 1F);
			GL11.glTranslatef(-64F, -64F, 0F);
			this.renderManager.field_78721_f.field_78449_f.func_78319_a(null, this.renderManager.field_78724_e, data);
			GL11.glPopMatrix();
		}
		Tessellator tessellator = Tessellator.field_78398_a;
		// pinColors must hold at least as many entries as pinCoords, since each pin reads its
		// colour by the same index.
		for (int i = 0; i < frame.pinCoords.size(); i++)
		{
			float[] spot = frame.getPinSpot(i);
			int color = frame.pinColors.get(i);
			// The colour is packed as 0xRRGGBB. For example, 0xFF8000 gives 1.0, about 0.5 and
			// 0.0.
			GL11.glColor3f((color >> 16 & 255) / 255F, (color >> 8 & 255) / 255F, (color & 255) / 255F);
			tessellator.func_78382_b();
			// Each pin is a 0.04-wide square centred on its spot. The spot's y is negated, so
			// larger values sit lower on the face.
			tessellator.func_78374_a(spot[0] - 0.02D, -spot[1] - 0.02D, -0.43D, 0D, 0D);
			tessellator.func_78374_a(spot[0] + 0.02D, -spot[1] - 0.02D, -0.43D, 1D, 0D);
			tessellator.func_78374_a(spot[0] + 0.02D, -spot[1] + 0.02D, -0.43D, 1D, 1D);
			tessellator.func_78374_a(spot[0] - 0.02D, -spot[1] + 0.02D, -0.43D, 0D, 1D);
			tessellator.func_78381_a();
		}
		// Reset to white so the last pin's colour does not tint later draws.
		GL11.glColor3f(1F, 1F, 1F);
		GL11.glPopMatrix();
	}
}
