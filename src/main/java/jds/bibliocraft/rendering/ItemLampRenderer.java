/*
 * Draws the lamp item in four views as a base with one fixed texture and a lamp head whose texture
 * is chosen from sixteen by the stack's meta value. renderItem maps the render type to an offset,
 * and renderLamp applies that offset and draws the base. It then selects the head texture and
 * draws the head, all inside one GL push and pop.
 */
package jds.bibliocraft.rendering;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import jds.bibliocraft.CommonProxy;
import jds.bibliocraft.models.ModelLamp;

import net.minecraft.item.ItemStack;
import net.minecraftforge.client.IItemRenderer;

import org.lwjgl.opengl.GL11;

/**
 * SideOnly marks the class as client-only for FML.
 */
@SideOnly(Side.CLIENT)
public class ItemLampRenderer implements IItemRenderer
{

	/**
	 * One lamp model is built with the renderer and reused for every view.
	 */
	private ModelLamp lamp;
	
	public ItemLampRenderer()
	{
		 this.lamp = new ModelLamp();
	}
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
		// meta is read once and only chooses the head texture; none of the offsets below depend on
		// it.
		int meta = item.func_77960_j();
		
		switch (type) 
    	{
        case ENTITY:
        {
                // Offsets are applied before the 1.2 scale in renderLamp, so they are not
                // enlarged: the dropped lamp moves by (-0.65, -0.5, 0.65) in the current units.
                this.renderLamp(-0.65F, -0.5F, 0.65F, meta);
                break;
        }
        case EQUIPPED: 
        {
        	this.renderLamp(0.0F, 0.0F, 1.0F, meta); 
            break;
        }
        case EQUIPPED_FIRST_PERSON: 
        {        	
            this.renderLamp(0.0F, 0.1F, 1.1F, meta);

            break;
        }

        case INVENTORY:
        {        	
        	this.renderLamp(0.0F, 0.0F, 1.3F, meta); 
            break;
        }
        default:
                break;
    	}
	}
	
	private void renderLamp(float x, float y, float z, int meta)
	{
		GL11.glPushMatrix();
        GL11.glTranslatef(x, y, z);
        GL11.glScalef(1.2F, 1.2F, 1.2F);
        FMLClientHandler.instance().getClient().field_71446_o.func_110577_a(CommonProxy.LAMP);
        // The base is drawn before the switch, so it always uses CommonProxy.LAMP, whatever the
        // meta.
        this.lamp.renderBase(0);
        
        // Meta 0 to 15 each pick the LAMPLIGHT texture with the same number, e.g. meta 4 gives
        // LAMPLIGHT4.
        switch (meta)
		{
			case 0:
				FMLClientHandler.instance().getClient().field_71446_o.func_110577_a(CommonProxy.LAMPLIGHT0);
				break;
			case 1:
				FMLClientHandler.instance().getClient().field_71446_o.func_110577_a(CommonProxy.LAMPLIGHT1);
				break;
			case 2:
				FMLClientHandler.instance().getClient().field_71446_o.func_110577_a(CommonProxy.LAMPLIGHT2);
				break;
			case 3:
				FMLClientHandler.instance().getClient().field_71446_o.func_110577_a(CommonProxy.LAMPLIGHT3);
				break;
			case 4:
				FMLClientHandler.instance().getClient().field_71446_o.func_110577_a(CommonProxy.LAMPLIGHT4);
				break;
			case 5:
				FMLClientHandler.instance().getClient().field_71446_o.func_110577_a(CommonProxy.LAMPLIGHT5);
				break;
			case 6:
				FMLClientHandler.instance().getClient().field_71446_o.func_110577_a(CommonProxy.LAMPLIGHT6);
				break;
			case 7:
				FMLClientHandler.instance().getClient().field_71446_o.func_110577_a(CommonProxy.LAMPLIGHT7);
				break;
			case 8:
				FMLClientHandler.instance().getClient().field_71446_o.func_110577_a(CommonProxy.LAMPLIGHT8);
				break;
			case 9:
				FMLClientHandler.instance().getClient().field_71446_o.func_110577_a(CommonProxy.LAMPLIGHT9);
				break;
			case 10:
				FMLClientHandler.instance().getClient().field_71446_o.func_110577_a(CommonProxy.LAMPLIGHT10);
				break;
			case 11:
				FMLClientHandler.instance().getClient().field_71446_o.func_110577_a(CommonProxy.LAMPLIGHT11);
				break;
			case 12:
				FMLClientHandler.instance().getClient().field_71446_o.func_110577_a(CommonProxy.LAMPLIGHT12);
				break;
			case 13:
				FMLClientHandler.instance().getClient().field_71446_o.func_110577_a(CommonProxy.LAMPLIGHT13);
				break;
			case 14:
				FMLClientHandler.instance().getClient().field_71446_o.func_110577_a(CommonProxy.LAMPLIGHT14);
				break;
			case 15:
				FMLClientHandler.instance().getClient().field_71446_o.func_110577_a(CommonProxy.LAMPLIGHT15);
				break;
			// For meta outside 0 to 15 no texture call is made here, so the head is drawn right
			// after the CommonProxy.LAMP call with nothing in between.
			default:
				break;
		}
        this.lamp.renderLamp(0);
        // The pop undoes the translate and scale so they don't carry into the caller's drawing.
        GL11.glPopMatrix();
   
	}

}
