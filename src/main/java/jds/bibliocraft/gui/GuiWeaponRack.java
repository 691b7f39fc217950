package jds.bibliocraft.gui;

import jds.bibliocraft.blocks.ContainerWeaponRack;
import jds.bibliocraft.tileentities.TileEntityWeaponRack;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.InventoryPlayer;

/**
 * The weapon rack's screen over ContainerWeaponRack. Its art is not part of this project: the
 * background is a plain grey panel.
 */
public class GuiWeaponRack extends GuiContainer
{
	public GuiWeaponRack(InventoryPlayer inventoryPlayer, TileEntityWeaponRack tileEntity)
	{
		super(new ContainerWeaponRack(inventoryPlayer, tileEntity));
	}

	@Override
	protected void func_74185_a(float partialTicks, int mouseX, int mouseY)
	{
		// Integer halving puts an odd leftover pixel on the right. For example, (321 - 176) / 2 =
		// 72.
		int x = (this.field_73880_f - this.field_74194_b) / 2;
		int y = (this.field_73881_g - this.field_74195_c) / 2;
		// Opaque grey over the panel's full width and height.
		func_73734_a(x, y, x + this.field_74194_b, y + this.field_74195_c, 0xFFC6C6C6);
	}
}
