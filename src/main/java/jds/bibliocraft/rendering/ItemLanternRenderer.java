/*
 * Draws the lantern item in four views as a lantern body with one fixed texture and a candle whose
 * texture is chosen from sixteen by the stack's meta value. renderItem turns the render type into
 * an offset. renderLantern then translates, scales by 1.7, draws the body, selects the candle
 * texture and draws the candle, and its closing pop undoes every GL change.
 */
package jds.bibliocraft.rendering;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import jds.bibliocraft.CommonProxy;
import jds.bibliocraft.models.ModelLantern;

import net.minecraft.item.ItemStack;
import net.minecraftforge.client.IItemRenderer;

import org.lwjgl.opengl.GL11;

/**
 * Restricted to the client side through FML's SideOnly.
 */
@SideOnly(Side.CLIENT)
public class ItemLanternRenderer implements IItemRenderer
{
	
	/**
	 * A single lantern model is reused for every view and every meta.
	 */
	private ModelLantern lantern;
	
	public ItemLanternRenderer()
	{
		this.lantern = new ModelLantern();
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
		// meta affects only the candle texture; each view uses the same offset for every meta.
		int meta = item.func_77960_j();
		
		switch (type) 
    	{
        case ENTITY:
        {
                // The translate comes before the 1.7 scale, so these offsets are in unscaled
                // units: the dropped lantern shifts by -0.85 in x, -0.5 in y and 0.85 in z.
                this.renderLantern(-0.85F, -0.5F, 0.85F, meta);
                break;
        }
        case EQUIPPED: 
        {
        	this.renderLantern(-0.4F, 0.0F, 1.8F, meta); 
            break;
        }
        case EQUIPPED_FIRST_PERSON: 
        {        	
            this.renderLantern(0.0F, 0.1F, 1.4F, meta);

            break;
        }

        case INVENTORY:
        {        	
        	this.renderLantern(0.0F, 0.2F, 1.7F, meta); 
            break;
        }
        default:
                break;
    	}
	}
	
	private void renderLantern(float x, float y, float z, int meta)
	{
		GL11.glPushMatrix();
        GL11.glTranslatef(x, y, z);
        GL11.glScalef(1.7F, 1.7F, 1.7F);
        FMLClientHandler.instance().getClient().field_71446_o.func_110577_a(CommonProxy.LANTERN);
        // The body is drawn before the switch, so it always uses CommonProxy.LANTERN.
        this.lantern.renderLantern(0);
        
        // Meta 0 to 15 pick the LANTERNCANDLE texture with the same number, e.g. meta 9 gives
        // LANTERNCANDLE9.
        switch (meta)
		{
			case 0:
				FMLClientHandler.instance().getClient().field_71446_o.func_110577_a(CommonProxy.LANTERNCANDLE0);
				break;
			case 1:
				FMLClientHandler.instance().getClient().field_71446_o.func_110577_a(CommonProxy.LANTERNCANDLE1);
				break;
			case 2:
				FMLClientHandler.instance().getClient().field_71446_o.func_110577_a(CommonProxy.LANTERNCANDLE2);
				break;
			case 3:
				FMLClientHandler.instance().getClient().field_71446_o.func_110577_a(CommonProxy.LANTERNCANDLE3);
				break;
			case 4:
				FMLClientHandler.instance().getClient().field_71446_o.func_110577_a(CommonProxy.LANTERNCANDLE4);
				break;
			case 5:
				FMLClientHandler.instance().getClient().field_71446_o.func_110577_a(CommonProxy.LANTERNCANDLE5);
				break;
			case 6:
				FMLClientHandler.instance().getClient().field_71446_o.func_110577_a(CommonProxy.LANTERNCANDLE6);
				break;
			case 7:
				FMLClientHandler.instance().getClient().field_71446_o.func_110577_a(CommonProxy.LANTERNCANDLE7);
				break;
			case 8:
				FMLClientHandler.instance().getClient().field_71446_o.func_110577_a(CommonProxy.LANTERNCANDLE8);
				break;
			case 9:
				FMLClientHandler.instance().getClient().field_71446_o.func_110577_a(CommonProxy.LANTERNCANDLE9);
				break;
			case 10:
				FMLClientHandler.instance().getClient().field_71446_o.func_110577_a(CommonProxy.LANTERNCANDLE10);
				break;
			case 11:
				FMLClientHandler.instance().getClient().field_71446_o.func_110577_a(CommonProxy.LANTERNCANDLE11);
				break;
			case 12:
				FMLClientHandler.instance().getClient().field_71446_o.func_110577_a(CommonProxy.LANTERNCANDLE12);
				break;
			case 13:
				FMLClientHandler.instance().getClient().field_71446_o.func_110577_a(CommonProxy.LANTERNCANDLE13);
				break;
			case 14:
				FMLClientHandler.instance().getClient().field_71446_o.func_110577_a(CommonProxy.LANTERNCANDLE14);
				break;
			case 15:
				FMLClientHandler.instance().getClient().field_71446_o.func_110577_a(CommonProxy.LANTERNCANDLE15);
				break;
			// For any other meta no texture call happens, so the candle is drawn right after the
			// CommonProxy.LANTERN call.
			default:
				break;
		}
        
        this.lantern.renderCandle();
        // The pop drops the translate and the 1.7 scale before control returns to renderItem.
        GL11.glPopMatrix();
   
	}

}
