package jds.bibliocraft.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import jds.bibliocraft.blocks.ContainerPotionShelf;
import jds.bibliocraft.tileentities.TileEntityPotionShelf;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.InventoryPlayer;

/**
 * GUI 2 on the client: the potion shelf's container. Its art is not part of this project: the
 * background is a plain grey panel.
 */
@SideOnly(Side.CLIENT)
public class GuiPotionShelf extends GuiContainer
{
	public GuiPotionShelf(InventoryPlayer inventoryPlayer, TileEntityPotionShelf tile)
	{
		super(new ContainerPotionShelf(inventoryPlayer, tile));
	}

	@Override
	protected void func_74185_a(float partialTicks, int mouseX, int mouseY)
	{
		// Centres the panel. For example, a 176-wide panel on a 320-wide screen starts at x = 72.
		int x = (this.field_73880_f - this.field_74194_b) / 2;
		int y = (this.field_73881_g - this.field_74195_c) / 2;
		// The alpha byte is FF, so the grey is fully opaque over the panel's whole size.
		func_73734_a(x, y, x + this.field_74194_b, y + this.field_74195_c, 0xFFC6C6C6);
	}
}
