package jds.bibliocraft.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import jds.bibliocraft.blocks.ContainerTable;
import jds.bibliocraft.tileentities.TileEntityTable;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.InventoryPlayer;

/**
 * GUI 9 on the client: the table's container. Its art is not part of this project: the background
 * is a plain grey panel.
 */
@SideOnly(Side.CLIENT)
public class GuiTable extends GuiContainer
{
	public GuiTable(InventoryPlayer inventoryPlayer, TileEntityTable tile)
	{
		super(new ContainerTable(inventoryPlayer, tile));
	}

	@Override
	protected void func_74185_a(float partialTicks, int mouseX, int mouseY)
	{
		// Top-left of the centred panel. For example, a 166-high panel on a 240-high screen starts
		// at y = 37.
		int x = (this.field_73880_f - this.field_74194_b) / 2;
		int y = (this.field_73881_g - this.field_74195_c) / 2;
		// Fully opaque grey, covering exactly the panel's width by its height.
		func_73734_a(x, y, x + this.field_74194_b, y + this.field_74195_c, 0xFFC6C6C6);
	}
}
