package jds.bibliocraft.rendering;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import jds.bibliocraft.CommonProxy;
import jds.bibliocraft.models.ModelWeaponRack;
import jds.bibliocraft.tileentities.TileEntityWeaponRack;

import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

import org.lwjgl.opengl.GL11;

/**
 * Draws the rack model turned by its angle and each held tool at its slot's place.
 */
@SideOnly(Side.CLIENT)
public class TileEntityWeaponRackRenderer extends TileEntitySpecialRenderer
{
	/** Plank texture by metadata 0..3, shared with the item renderer. */
	public static final ResourceLocation[] WOOD = {CommonProxy.PLANKSOAK, CommonProxy.PLANKSSPRUCE, CommonProxy.PLANKSBIRCH, CommonProxy.PLANKSJUNGLE};
	private ModelWeaponRack model = new ModelWeaponRack();
	private RenderItem itemRenderer;

	/**
	 * The custom RenderItem is built once per renderer, not once per frame.
	 */
	public TileEntityWeaponRackRenderer()
	{
		// One still copy of each tool: no bobbing and no spread.
		itemRenderer = new RenderItem()
		{
			public byte getMiniBlockCount(ItemStack stack)
			{
				return 1;
			}

			public boolean shouldBob()
			{
				return false;
			}

			public boolean shouldSpreadItems()
			{
				return false;
			}
		};
		// The render manager is set once here, before the item renderer's first draw.
		itemRenderer.func_76976_a(RenderManager.field_78727_a);
	}

	public void func_76894_a(TileEntity tile, double x, double y, double z, float tick)
	{
		// The cast holds only while this renderer is bound to TileEntityWeaponRack alone.
		TileEntityWeaponRack rackTile = (TileEntityWeaponRack)tile;
		GL11.glPushMatrix();
		// Angle 0 is drawn with the rack in the x 0.5..1 half; each angle is a further quarter turn
		// about the block's centre, matching the bounds and slot sides of BlockWeaponRack.
		GL11.glTranslated(x + 0.5D, y + 0.5D, z + 0.5D);
		GL11.glRotatef(-90F * rackTile.getAngle(), 0F, 1F, 0F);
		func_110628_a(WOOD[tile.func_70322_n() & 3]);
		model.renderRack();
		// Slots 0 and 1 hang in the upper row, 2 and 3 in the lower; even slots on the low z side.
		for (int i = 0; i < 4; i++)
		{
			// Worked values: slot 0 sits at y 0, z -0.25, and slot 3 at y -0.5, z 0.25.
			renderTool(rackTile.getTool(i), i < 2 ? 0D : -0.5D, i % 2 == 0 ? -0.25D : 0.25D);
		}
		GL11.glPopMatrix();
	}

	private void renderTool(ItemStack tool, double y, double z)
	{
		if (tool != null)
		{
			// A new entity with a null world carries the stack for each held tool on every draw.
			EntityItem slotEntity = new EntityItem((World)null, 0D, 0D, 0D, tool);
			slotEntity.field_70290_d = 0F;
			GL11.glPushMatrix();
			GL11.glTranslated(0.2D, y, z);
			GL11.glRotatef(90F, 0F, 1F, 0F);
			// The static flag is set only for this one draw and cleared right after, so other item
			// draws never see it.
			RenderItem.field_82407_g = true;
			itemRenderer.func_77014_a(slotEntity, 0D, 0D, 0D, 0F, 0F);
			RenderItem.field_82407_g = false;
			GL11.glPopMatrix();
		}
	}
}
