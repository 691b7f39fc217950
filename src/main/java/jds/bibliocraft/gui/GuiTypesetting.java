/*
 * Draws the type machine's book name centred in white on each frame, reading it from the tile
 * every time so that a change shows on the next frame.
 */
package jds.bibliocraft.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import jds.bibliocraft.tileentities.TileEntityTypeMachine;

import net.minecraft.client.gui.GuiScreen;

/**
 * The type machine's screen: shows the name of the book being typeset.
 */
@SideOnly(Side.CLIENT)
public class GuiTypesetting extends GuiScreen
{
	private TileEntityTypeMachine typeTile;

	public GuiTypesetting(TileEntityTypeMachine tile)
	{
		this.typeTile = tile;
	}

	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		// The name is drawn before super, so any buttons the parent draws sit on top of it.
		this.func_73732_a(this.field_73886_k, this.typeTile.getBookname(), this.field_73880_f / 2, this.field_73881_g / 2, 0xFFFFFF);
		super.func_73863_a(mouseX, mouseY, partialTicks);
	}
}
