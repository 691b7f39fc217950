/*
 * Draws the bookcase item as a shelf model, whose texture comes from the stack's meta value, plus
 * a books model with one fixed texture. renderItem picks an offset for each render type, and
 * renderBookcase keeps all its GL changes between one push and one pop.
 */
package jds.bibliocraft.rendering;

import cpw.mods.fml.client.FMLClientHandler;

import jds.bibliocraft.CommonProxy;
import jds.bibliocraft.models.ModelBookcaseBooks;
import jds.bibliocraft.models.ModelBookcaseEmpty;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.IItemRenderer;

import org.lwjgl.opengl.GL11;

public class ItemBookcaseRenderer implements IItemRenderer
{
	/**
	 * Both models are built once with the renderer and reused on every draw.
	 */
	private ModelBookcaseEmpty emptyModel = new ModelBookcaseEmpty();
	private ModelBookcaseBooks booksModel = new ModelBookcaseBooks();
	
	@Override
	public boolean handleRenderType(ItemStack item, ItemRenderType type) 
	{
		return true; //this just determines if we want special rendering.  If this is false then this renderer is ignored for this type.
	}

	@Override
	public boolean shouldUseRenderHelper(ItemRenderType type, ItemStack item, ItemRendererHelper helper) {
		return true; //this determines if we want to use an existing renderer for certain types of item renders.
	}

	@Override
	public void renderItem(ItemRenderType type, ItemStack item, Object... data) 
	{
		int meta = item.func_77960_j();
		
		switch (type)
		{
		case EQUIPPED:
			{
				this.renderBookcase(0.6F, 0.8F, 0.8F, meta, false);
				break;
			}
		case EQUIPPED_FIRST_PERSON: 
			{				
				// Same as EQUIPPED
				this.renderBookcase(0.6F, 0.8F, 0.8F, meta, false);
				break;
			}
		case ENTITY:
			{
				// Only the dropped-entity view sets entity, which adds a 90 degree turn about Y.
				this.renderBookcase(0.3F, -0.02F, 0.0F, meta, true);
				break;
			}
		case INVENTORY:
			{
				this.renderBookcase(0.8F, 0.65F, 1.0F, meta, false);
				break;
			}
		default:
			break;
		
		}
		
	}
	
	private void renderBookcase(float x,  float y, float z, int metaData, boolean entity)
	{
		// 0.03125 is 1/32, passed to both model draws so the shelf and the books share one size.
		float scale = 0.03125F;
		GL11.glPushMatrix(); 
		
		FMLClientHandler.instance().getClient().field_71446_o.func_110577_a(getModelTexture(metaData));
		GL11.glTranslatef(x,  y,  z);	
		
			// The turn comes after the translate, so the model spins about the offset point and
			// the offset itself is not swung around.
			if (entity)
			{
			GL11.glRotatef(90.0F, 0.0F, 1.0F, 0.0F);
			}
		
		this.emptyModel.renderShelfItem(scale);
		// The books texture is the same for every meta; only the shelf texture changes with meta.
		FMLClientHandler.instance().getClient().field_71446_o.func_110577_a(CommonProxy.BOOKCASE_BOOKS_PNG);
		this.booksModel.renderBooksItem(scale);
		
		GL11.glPopMatrix();
		
	}
	
	/**
	 * Meta 0 to 3 each map to their own shelf texture; any other value, negatives included, falls
	 * back to the meta 0 texture, e.g. meta 7 gives BOOKCASE_EMPTY0_PNG.
	 */
	public ResourceLocation getModelTexture(int metadata) 
	{ 
		switch(metadata) 
		{ 
		case 0: 
			{ 
				return CommonProxy.BOOKCASE_EMPTY0_PNG; 
			} 

		case 1: 
			{ 
				return CommonProxy.BOOKCASE_EMPTY1_PNG; 
			} 

		case 2: 
			{ 
				return CommonProxy.BOOKCASE_EMPTY2_PNG; 
			} 

		case 3: 
			{ 
				return CommonProxy.BOOKCASE_EMPTY3_PNG; 
			} 

		default: 
			{ 
				return CommonProxy.BOOKCASE_EMPTY0_PNG; 
			} 

		} 

	} 
	

}
