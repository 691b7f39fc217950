/*
 * Claims every item render type and draws the potion shelf model for four of them at a per-view
 * offset; other types draw nothing. Each draw pushes the matrix, moves and flips the model, binds
 * the texture chosen by the metadata and renders at half the usual scale, then pops the matrix.
 */
package jds.bibliocraft.rendering;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import jds.bibliocraft.CommonProxy;
import jds.bibliocraft.models.ModelPotionShelf;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.IItemRenderer;

import org.lwjgl.opengl.GL11;

/**
 * Draws the potion shelf item as its model, with the wood texture of the stack's metadata.
 */
@SideOnly(Side.CLIENT)
public class ItemPotionShelfRenderer implements IItemRenderer
{
	private static final ResourceLocation[] TEXTURES = {CommonProxy.POTIONSHELF0_PNG, CommonProxy.POTIONSHELF1_PNG, CommonProxy.POTIONSHELF2_PNG, CommonProxy.POTIONSHELF3_PNG};
	private ModelPotionShelf shelf = new ModelPotionShelf();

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
		switch (type)
		{
		case ENTITY: this.renderShelf(0.0F, 0.0F, 0.0F, item.func_77960_j()); break;
		case EQUIPPED: this.renderShelf(0.5F, 0.5F, 0.5F, item.func_77960_j()); break;
		case EQUIPPED_FIRST_PERSON: this.renderShelf(0.5F, 0.6F, 0.5F, item.func_77960_j()); break;
		case INVENTORY: this.renderShelf(0.0F, -0.1F, 0.0F, item.func_77960_j()); break;
		default: break;
		}
	}

	private void renderShelf(float x, float y, float z, int meta)
	{
		GL11.glPushMatrix();
		GL11.glTranslatef(x, y, z);
		// The model is authored upside down, as in TileEntityPotionShelfRenderer.
		GL11.glRotatef(180.0F, 1.0F, 0.0F, 0.0F);
		// meta & 3 keeps the low two bits, so any metadata maps into the four textures; for
		// example 5 gives 1, 7 gives 3 and -1 gives 3.
		FMLClientHandler.instance().getClient().field_71446_o.func_110577_a(TEXTURES[meta & 3]);
		// 0.03125 is 1/32, half the block scale, so the 16-unit cube spans half a block.
		this.shelf.renderShelf(0.03125F);
		GL11.glPopMatrix();
	}
}
