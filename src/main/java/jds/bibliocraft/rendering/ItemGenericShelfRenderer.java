/*
 * Claims every item render type and draws the shelf model at a fixed offset for each of four
 * views; other types draw nothing. Each draw pushes the matrix, moves and flips the model, binds
 * the wood texture picked by the metadata and renders the shelf and its top. It then pops the
 * matrix so later rendering is not moved.
 */
package jds.bibliocraft.rendering;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import jds.bibliocraft.CommonProxy;
import jds.bibliocraft.models.ModelGenericShelf;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.IItemRenderer;

import org.lwjgl.opengl.GL11;

/**
 * Draws the shelf item as its model with a top, in the wood texture of the stack's metadata (as
 * TileEntityGenericShelfRenderer picks it: outside 0 to 3 the first).
 */
@SideOnly(Side.CLIENT)
public class ItemGenericShelfRenderer implements IItemRenderer
{
	private static final ResourceLocation[] TEXTURES = {CommonProxy.GENERICSHELF0_PNG, CommonProxy.GENERICSHELF1_PNG, CommonProxy.GENERICSHELF2_PNG, CommonProxy.GENERICSHELF3_PNG};
	private ModelGenericShelf shelf = new ModelGenericShelf();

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
		// The y offsets lift the model per view: half a block for a dropped item, 0.4 in the
		// inventory, and slightly higher in first person than in third.
		case ENTITY: this.renderShelf(0.0F, 0.5F, 0.0F, item.func_77960_j()); break;
		case EQUIPPED: this.renderShelf(0.5F, 1.0F, 0.5F, item.func_77960_j()); break;
		case EQUIPPED_FIRST_PERSON: this.renderShelf(0.5F, 1.1F, 0.5F, item.func_77960_j()); break;
		case INVENTORY: this.renderShelf(0.0F, 0.4F, 0.0F, item.func_77960_j()); break;
		default: break;
		}
	}

	private void renderShelf(float x, float y, float z, int meta)
	{
		GL11.glPushMatrix();
		GL11.glTranslatef(x, y, z);
		// The model is authored upside down, as in TileEntityGenericShelfRenderer.
		GL11.glRotatef(180.0F, 1.0F, 0.0F, 0.0F);
		// Metadata outside 0 to 3, such as 5 or -1, falls back to texture 0 instead of indexing
		// past the array.
		FMLClientHandler.instance().getClient().field_71446_o.func_110577_a(TEXTURES[meta < 0 || meta > 3 ? 0 : meta]);
		this.shelf.renderShelf(0.0625F);
		this.shelf.renderTop(0.0625F);
		GL11.glPopMatrix();
	}
}
