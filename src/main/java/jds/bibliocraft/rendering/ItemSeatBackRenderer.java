/*
 * Item renderer that accepts every render type and draws only the back part of the seat model. The
 * back type is fixed when the renderer is built, and the oak plank texture is used for every
 * stack. The push and pop pair keeps the entity shift out of later drawing.
 */
package jds.bibliocraft.rendering;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import jds.bibliocraft.CommonProxy;
import jds.bibliocraft.models.ModelSeat;

import net.minecraft.item.ItemStack;
import net.minecraftforge.client.IItemRenderer;

import org.lwjgl.opengl.GL11;

/**
 * Draws a seat-back item as the back of the given type, 1 to 5, in oak.
 */
@SideOnly(Side.CLIENT)
public class ItemSeatBackRenderer implements IItemRenderer
{
	private ModelSeat seat = new ModelSeat();
	private int backType;

	public ItemSeatBackRenderer(int backType)
	{
		this.backType = backType;
	}

	@Override
	public boolean handleRenderType(ItemStack item, ItemRenderType type)
	{
		return true;
	}

	@Override
	public boolean shouldUseRenderHelper(ItemRenderType type, ItemStack item, ItemRendererHelper helper)
	{
		return true;
	}

	@Override
	public void renderItem(ItemRenderType type, ItemStack item, Object... data)
	{
		GL11.glPushMatrix();
		if (type == ItemRenderType.ENTITY)
		{
			// Dropped items are shifted by half a block on each axis; every other render type
			// draws the model at the unshifted origin.
			GL11.glTranslatef(-0.5F, -0.5F, -0.5F);
		}
		FMLClientHandler.instance().getClient().field_71446_o.func_110577_a(CommonProxy.PLANKSOAK);
		this.seat.renderBackWood(this.backType);
		GL11.glPopMatrix();
	}
}
