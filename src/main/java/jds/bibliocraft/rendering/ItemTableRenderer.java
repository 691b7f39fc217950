/*
 * Item renderer that accepts every render type but draws only the entity, equipped, first-person
 * and inventory views. renderItem picks a per-view offset and passes it, with the stack's
 * metadata, to renderTable. renderTable binds one of four table textures and draws a leg and the
 * top inside its own pushed matrix.
 */
package jds.bibliocraft.rendering;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import jds.bibliocraft.CommonProxy;
import jds.bibliocraft.models.ModelTable;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.IItemRenderer;

import org.lwjgl.opengl.GL11;

/**
 * Draws the table item as a lone table (centre leg, whole top) in the wood of the stack's metadata.
 */
@SideOnly(Side.CLIENT)
public class ItemTableRenderer implements IItemRenderer
{
	/**
	 * Table textures by metadata; renderTable masks with & 3, so metadata 5 gives 5 & 3 = 1 and
	 * picks TABLE1.
	 */
	private static final ResourceLocation[] TEXTURES = {CommonProxy.TABLE0, CommonProxy.TABLE1, CommonProxy.TABLE2, CommonProxy.TABLE3};
	private ModelTable table = new ModelTable();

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
		// Entity and inventory views share the offset (0, -0.5, 0); both held views move half a
		// block on x and z, and first person also moves 0.1 up.
		switch (type)
		{
		case ENTITY: this.renderTable(0.0F, -0.5F, 0.0F, item.func_77960_j()); break;
		case EQUIPPED: this.renderTable(0.5F, 0.0F, 0.5F, item.func_77960_j()); break;
		case EQUIPPED_FIRST_PERSON: this.renderTable(0.5F, 0.1F, 0.5F, item.func_77960_j()); break;
		case INVENTORY: this.renderTable(0.0F, -0.5F, 0.0F, item.func_77960_j()); break;
		// Any other render type draws nothing at all.
		default: break;
		}
	}

	private void renderTable(float x, float y, float z, int meta)
	{
		GL11.glPushMatrix();
		GL11.glTranslatef(x, y, z);
		FMLClientHandler.instance().getClient().field_71446_o.func_110577_a(TEXTURES[meta & 3]);
		this.table.renderLeg(false, false, false, false, true);
		this.table.renderTop(true, true, true, true);
		GL11.glPopMatrix();
	}
}
