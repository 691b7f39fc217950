/*
 * Item renderer that accepts every render type and draws the seat model in two texture passes: the
 * frame and legs in a plank texture, then the cloth in white wool. One model instance serves all
 * stacks. The push and pop pair confines the entity-only half-block shift to this call.
 */
package jds.bibliocraft.rendering;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import jds.bibliocraft.CommonProxy;
import jds.bibliocraft.models.ModelSeat;

import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.IItemRenderer;

import org.lwjgl.opengl.GL11;

/**
 * Draws the seat item: the frame and legs in the wood of its metadata, and a white cloth.
 */
@SideOnly(Side.CLIENT)
public class ItemSeatRenderer implements IItemRenderer
{
	/**
	 * Plank textures indexed 0..3; renderItem masks the metadata with & 3, so any value picks one,
	 * e.g. 6 & 3 = 2 selects PLANKSBIRCH.
	 */
	private static final ResourceLocation[] WOOD = {CommonProxy.PLANKSOAK, CommonProxy.PLANKSSPRUCE, CommonProxy.PLANKSBIRCH, CommonProxy.PLANKSJUNGLE};
	private ModelSeat seat = new ModelSeat();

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
			GL11.glTranslatef(-0.5F, -0.5F, -0.5F);
		}
		TextureManager textures = FMLClientHandler.instance().getClient().field_71446_o;
		textures.func_110577_a(WOOD[item.func_77960_j() & 3]);
		this.seat.renderSeatWood();
		this.seat.renderLegs(false, false, false, false);
		// The wool texture is bound only after both wood parts are drawn, because each part is
		// drawn with whatever texture is bound at that moment.
		textures.func_110577_a(CommonProxy.WHITEWOOL);
		this.seat.renderSeatCloth();
		GL11.glPopMatrix();
	}
}
