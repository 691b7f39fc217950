/*
 * Draws four different items through one renderer, chosen by the stack's meta value: 0 a cookie
 * jar, 1 a marker pole, 2 a dinner plate and 3 a disc rack. renderItem picks an offset from the
 * render type and meta, and renderStuff dispatches on meta to one model method. Each model method
 * makes its own func_110577_a texture calls and keeps its GL changes inside its own push and pop.
 * Meta values above 3 still get the default offsets, but renderStuff draws nothing for them.
 */
package jds.bibliocraft.rendering;

import cpw.mods.fml.client.FMLClientHandler;

import jds.bibliocraft.CommonProxy;
import jds.bibliocraft.models.ModelCookieJar;
import jds.bibliocraft.models.ModelDinnerPlate;
import jds.bibliocraft.models.ModelDiscRack;
import jds.bibliocraft.models.ModelMarkerPole;

import net.minecraft.item.ItemStack;
import net.minecraftforge.client.IItemRenderer;

import org.lwjgl.opengl.GL11;

public class ItemCookieJarRenderer implements IItemRenderer
{
	/**
	 * Models for all four meta values are built up front, even though one stack uses only one of
	 * them.
	 */
	private ModelCookieJar cookiejar;
	private ModelMarkerPole pole;
	private ModelDinnerPlate plateModel;
	private ModelDiscRack rackModel;

	public ItemCookieJarRenderer()
	{
		this.cookiejar = new ModelCookieJar();
		this.pole = new ModelMarkerPole();
		this.plateModel = new ModelDinnerPlate();
		this.rackModel = new ModelDiscRack();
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
	public void renderItem(ItemRenderType type, ItemStack item, Object ... data)
	{
		int meta = item.func_77960_j();

		switch (type)
		{
		case EQUIPPED:
		{
			// Meta 0, meta 1 and any unknown value share the default offsets; only the plate and
			// the rack have their own.
			switch (meta)
			{
			case 2:
				renderStuff(0.1F, 0.3F, -0.75F, meta, false);
				break;
			case 3:
				renderStuff(0.1F, 0.4F, -0.5F, meta, false);
				break;
			default:
				renderStuff(0.2F, 0.6F, 0.8F, meta, false);
				break;
			}
			break;
		}
		case EQUIPPED_FIRST_PERSON: 
		{
			switch (meta)
			{
			case 2:
				renderStuff(0.2F, 0.6F, -0.6F, meta, false);
				break;
			case 3:
				// Only the first-person disc rack sets rotate, which adds a 60 degree turn about
				// Y.
				renderStuff(-0.3F, 0.7F, -0.4F, meta, true);
				break;
			default:
				renderStuff(0.2F, 1.1F, 0.9F, meta, false);
				break;
			}
			break;
		}
		case ENTITY:
		{
			switch (meta)
			{
			case 2:
				renderStuff(0.0F, -0.06F, -1.0F, meta, false);
				break;
			case 3:
				renderStuff(0.0F, -0.05F, -1.0F, meta, false);
				break;
			default:
				renderStuff(0.0F, 0.1F, 0.0F, meta, false);
				break;
			}
			break;
		}
		case INVENTORY:
		{
			switch (meta)
			{
			case 2:
				renderStuff(0.5F, 0.5F, -0.5F, meta, false);
				break;
			case 3:
				renderStuff(0.5F, 0.5F, -0.5F, meta, false);
				break;
			default:
				renderStuff(0.5F, 0.5F, 0.5F, meta, false);
				break;
			}
			break;
		}
		default:
			break;

		}
	}

	private void renderStuff(float x, float y, float z, int meta, boolean rotate)
	{
		switch (meta)
		{
		case 0:
			this.renderCookieJar(x, y, z);
			break;
		case 1:
			this.renderMarkerPole(x, y, z);
			break;
		case 2:
			renderDinnerPlate(x, y, z);
			break;
		case 3:
			renderDiscRack(x, y, z, rotate);
			break;
		default:
			break;
		}
	}

	/**
	 * The lid, the glass and the cookies are drawn in that order, each right after its own texture
	 * call; renderCookies is always given 8.
	 */
	private void renderCookieJar(float x, float y, float z)
	{
		GL11.glPushMatrix();
		GL11.glTranslatef(x, y, z);
		GL11.glScalef(1.2F, 1.2F, 1.2F);
		FMLClientHandler.instance().getClient().field_71446_o.func_110577_a(CommonProxy.IRON);
		this.cookiejar.renderLid();
		FMLClientHandler.instance().getClient().field_71446_o.func_110577_a(CommonProxy.GLASS);
		this.cookiejar.renderJar();
		FMLClientHandler.instance().getClient().field_71446_o.func_110577_a(CommonProxy.COOKIE);
		this.cookiejar.renderCookies(8);
		GL11.glPopMatrix();
	}

	private void renderMarkerPole(float x, float y, float z)
	{
		GL11.glPushMatrix();
		// The pole shifts the caller's offset by +1.43 in x and -0.05 in y, so the held default
		// (0.2, 0.6, 0.8) becomes (1.63, 0.55, 0.8). The translate runs before the scale, so this
		// offset is not enlarged.
		GL11.glTranslatef(x + 1.43F, y - 0.05F, z);
		GL11.glScalef(1.4F, 1.4F, 1.4F);
		FMLClientHandler.instance().getClient().field_71446_o.func_110577_a(CommonProxy.MARKERPOLE_PNG);
		this.pole.renderPole();
		GL11.glPopMatrix();
	}

	private void renderDinnerPlate(float x, float y, float z)
	{
		GL11.glPushMatrix();
		// Scaling by 2 before the translate doubles the offset: the dropped plate (0, -0.06, -1.0)
		// becomes (-0.5, -0.26, -0.5), which moves (-1.0, -0.52, -1.0) in unscaled units.
		GL11.glScalef(2.0F, 2.0F, 2.0F);
		FMLClientHandler.instance().getClient().field_71446_o.func_110577_a(CommonProxy.DINNERPLATE);
		GL11.glTranslatef(x - 0.5F, y - 0.2F, z + 0.5F);
		this.plateModel.renderPlate();
		GL11.glPopMatrix();
	}

	private void renderDiscRack(float x, float y, float z, boolean rotate)
	{
		GL11.glPushMatrix();
		GL11.glScalef(1.5F, 1.5F, 1.5F);
		// The turn comes before the translate, so the offset is measured along the turned axes.
		if (rotate)
		{
			GL11.glRotatef(60F, 0F, 1F, 0F);
		}
		FMLClientHandler.instance().getClient().field_71446_o.func_110577_a(CommonProxy.DISCRACK_PNG);
		GL11.glTranslatef(x - 0.5F, y - 0.3F, z + 0.5F);
		this.rackModel.renderDiscRack();
		GL11.glPopMatrix();
	}
}
