package jds.bibliocraft.rendering;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import jds.bibliocraft.models.ModelWeaponRack;

import net.minecraft.item.ItemStack;
import net.minecraftforge.client.IItemRenderer;

import org.lwjgl.opengl.GL11;

/**
 * Draws the weapon rack item as its model, with the plank texture of the stack's metadata.
 */
@SideOnly(Side.CLIENT)
public class ItemWeaponRackRenderer implements IItemRenderer
{
	/**
	 * One model shared by every render type.
	 */
	private ModelWeaponRack rack = new ModelWeaponRack();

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
		// Held items are drawn from the block's corner, the others from its centre.
		if (type == ItemRenderType.EQUIPPED || type == ItemRenderType.EQUIPPED_FIRST_PERSON)
		{
			GL11.glTranslatef(0.5F, 0.5F, 0.5F);
		}
		// Uses the tile renderer's table, so the item and the placed rack show the same wood; & 3
		// maps metadata 7 to index 3.
		FMLClientHandler.instance().getClient().field_71446_o.func_110577_a(TileEntityWeaponRackRenderer.WOOD[item.func_77960_j() & 3]);
		this.rack.renderRack();
		GL11.glPopMatrix();
	}
}
