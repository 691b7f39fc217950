/*
 * Draws the map frame item as a frame plus a back panel, taking the wood texture from the stack's
 * meta value. renderItem gives each view an offset and up to three rotation flags. renderMapFrame
 * applies the flagged turns, the 1.2 scale, the offset and, for the dropped view, one last turn,
 * in that order inside one push and pop.
 */
package jds.bibliocraft.rendering;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import jds.bibliocraft.CommonProxy;
import jds.bibliocraft.models.ModelMapFrame;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.IItemRenderer;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class ItemMapFrameRenderer implements IItemRenderer{

	private ModelMapFrame frameModel;
	
	public ItemMapFrameRenderer()
	{
		this.frameModel = new ModelMapFrame();
	}
	
	@Override
	public boolean handleRenderType(ItemStack item, ItemRenderType type) {
		return true;
	}
	
	@Override
	public boolean shouldUseRenderHelper(ItemRenderType type, ItemStack item,
			ItemRendererHelper helper) {
		return true;
	}

	@Override
	public void renderItem(ItemRenderType type, ItemStack item, Object... data) {
		int meta = item.func_77960_j();
		switch (type) 
		{
			case EQUIPPED:
			{
				this.renderMapFrame(0.6F, 0.2F, -0.6F, meta, false, true, false);
				break;
			}
			case EQUIPPED_FIRST_PERSON: 
			{
								
				this.renderMapFrame(-0.5F, 0.1F, -1.0F, meta, true, false, false);
				break;
			}
			case ENTITY:
			{
				this.renderMapFrame(-0.5F, -0.43F, -0.1F, meta, false, true, true);
				break;
			}
			case INVENTORY:
			{
				this.renderMapFrame(0.0F, -0.5F, -0.5F, meta, false, false, false);
				break;
			}
			default:
				break;
		}
	}

	/**
	 * rotatea (first person only) turns the model 180 degrees about Y, and rotateb (held and
	 * dropped) turns it -90 degrees. Both come before the scale and translate, so they turn the
	 * offset too.
	 */
	private void renderMapFrame(float x, float y, float z, int metaData, boolean rotatea, boolean rotateb, boolean entity)
	{
		GL11.glPushMatrix();
		if (rotatea)
		{
			GL11.glRotatef(180F, 0F, 1F, 0F);
		}
		if (rotateb)
		{
			GL11.glRotatef(-90F, 0F, 1F,  0F);
		}
		
		GL11.glScalef(1.2F, 1.2F, 1.2F);
		FMLClientHandler.instance().getClient().field_71446_o.func_110577_a(getModelTexture(metaData));
		GL11.glTranslatef(x, y, z);
		// The dropped view's +90 here cancels its earlier -90, leaving the model unturned, while
		// its offset (-0.5, -0.43, -0.1), scaled to (-0.6, -0.516, -0.12), still runs along the
		// turned axes.
		if (entity)
		{
			GL11.glRotatef(90.0F, 0.0F, 1.0F, 0.0F);
		}
		this.frameModel.renderFrame(true, true, true, true);
		this.frameModel.renderFrameBack();
		GL11.glPopMatrix();
		
	}
	
	/**
	 * Meta 0 to 3 pick PLANKSOAK, PLANKSSPRUCE, PLANKSBIRCH and PLANKSJUNGLE in turn; any other
	 * value returns PLANKSOAK, as meta 0 does.
	 */
	public ResourceLocation getModelTexture(int metadata) 
	{ 

		switch(metadata) 
		{ 
			case 0: 
			{ 

				return CommonProxy.PLANKSOAK;

			} 

			case 1: 
			{ 

				return CommonProxy.PLANKSSPRUCE;

			} 

			case 2: 
			{ 

				return CommonProxy.PLANKSBIRCH;

			} 

			case 3: 
			{ 

				return CommonProxy.PLANKSJUNGLE;

			} 




			default: 
			{ 

				return CommonProxy.PLANKSOAK;

			} 

		} 

	} 

}
