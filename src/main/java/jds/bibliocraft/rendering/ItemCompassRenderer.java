/*
 * Draws the compass item as a face and a separately turned needle in the held, first-person,
 * dropped and inventory views. renderItem reads the needle angle from the stack's tag compound
 * under "needleAngle" and passes it, with a per-view offset and at most one view flag, to
 * renderCompass. A null stack or null tags go through basicRenderCall instead, which uses the same
 * offsets and an angle of 0. renderCompass keeps every GL change between one push and one pop.
 */
package jds.bibliocraft.rendering;

import cpw.mods.fml.client.FMLClientHandler;

import jds.bibliocraft.CommonProxy;
import jds.bibliocraft.models.ModelCompass;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.client.IItemRenderer;

import org.lwjgl.opengl.GL11;

public class ItemCompassRenderer implements IItemRenderer
{
	private ModelCompass compassModel;
	public ItemCompassRenderer()
	{
		this.compassModel = new ModelCompass();		
	}
	
	@Override
	public boolean handleRenderType(ItemStack item, ItemRenderType type) 
	{
		return true;
	}

	@Override
	public boolean shouldUseRenderHelper(ItemRenderType type, ItemStack item,
			ItemRendererHelper helper) 
	{
		return true;
	}

	@Override
	public void renderItem(ItemRenderType type, ItemStack item, Object ... data)
	{
		// The null check comes before any tag read, and basicRenderCall needs no stack.
		if (item != null)
		{
			NBTTagCompound tags = item.func_77978_p();
			if (tags != null)
			{
				float needleAngle = tags.func_74760_g("needleAngle");
				switch (type) 
				{
					case EQUIPPED:
					{
						this.renderCompass(0.1F, 0.2F, 0.3F, needleAngle, false, false, false);
						break;
					}
					case EQUIPPED_FIRST_PERSON: 
					{
										
						this.renderCompass(0.1F, 0.3F, -0.4F, needleAngle, true, false, false);
						break;
					}
					case ENTITY:
					{
						this.renderCompass(0.2F, -0.15F, 0.07F, needleAngle, false, true, false);
						break;
					}
					case INVENTORY:
					{
						this.renderCompass(-0.5F, -1.3F, -0.5F, needleAngle, false, false, true);
						break;
					}
					default:
						break;
				}
			}
			else
			{
				this.basicRenderCall(type);
			}
		}
		else
		{
			this.basicRenderCall(type);
		}
	}
	
	// Renders with the needle at its default angle when the stack carries no angle.
	private void basicRenderCall(ItemRenderType type)
	{
		
		switch (type) 
		{
			case EQUIPPED:
			{
				this.renderCompass(0.1F, 0.2F, 0.3F, 0.0F, false, false, false);
				break;
			}
			case EQUIPPED_FIRST_PERSON: 
			{
								
				this.renderCompass(0.1F, 0.3F, -0.4F, 0.0F, true, false, false);
				break;
			}
			case ENTITY:
			{
				this.renderCompass(0.2F, -0.15F, 0.07F, 0.0F, false, true, false);
				break;
			}
			case INVENTORY:
			{
				this.renderCompass(-0.5F, -1.3F, -0.5F, 0.0F, false, false, true);
				break;
			}
			default:
				break;
		}
	}
	
	/**
	 * The else-if chain below applies exactly one view setup: inv first, then firstp, then ent,
	 * and otherwise the plain held view.
	 */
	private void renderCompass(float x, float y, float z, float rotateAngle, boolean firstp, boolean ent, boolean inv)
	{
		GL11.glPushMatrix();
		if (ent)
		{
			// The dropped view turns -90 degrees about Y here, then gets its own translate and two
			// more turns in its branch below.
			GL11.glRotatef(-90F, 0F, 1F,  0F);
		}
		
		if (inv)
		{
			GL11.glRotatef(30.0F, 1.0F, 0.0F, -1.0F);
			GL11.glScalef(1.8F, 1.8F, 1.8F);
		}
		else if (firstp)
		{
			GL11.glRotatef(-90F, 0F, 1F,  0F);
			GL11.glRotatef(20F, 1F, 0F, -1F);
			GL11.glScalef(1.8F, 1.8F, 1.8F);
		}
		else if (ent)
		{
			GL11.glTranslated(0.1D, 0.3D, -0.1D);
			GL11.glRotatef(-90F, 1F, 0F,  0F);
			GL11.glRotatef(135F, 0F, 1F,  0F);
			
		}
		else
		{
			GL11.glScalef(1.8F, 1.8F, 1.8F);
		}
		
		FMLClientHandler.instance().getClient().field_71446_o.func_110577_a(CommonProxy.WAYPOINTCOMPASS_PNG);
		// The offset comes after the view's turns and scale, so it is scaled with them: the
		// inventory offset (-0.5, -1.3, -0.5) under the 1.8 scale moves by (-0.9, -2.34, -0.9)
		// along the tilted axes.
		GL11.glTranslatef(x, y, z);
		this.compassModel.renderCompassFace();
		// The needle turn, in degrees about Y, follows the face draw so that only the needle
		// rotates.
		GL11.glRotatef(rotateAngle, 0F, 1F,  0F);
		this.compassModel.renderNeedle();
		GL11.glPopMatrix();
	}

}
