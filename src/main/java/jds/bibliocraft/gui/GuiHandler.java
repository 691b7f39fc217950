/*
 * Opens a screen from a GUI id and a block position: both sides look up the tile there, and a
 * container is built on the server or its screen on the client only when the id matches that
 * tile's type. A null return opens nothing, so a mismatched id or a missing tile is ignored. The
 * two methods must stay in step, because each id checked in one needs the same check in the other.
 */
package jds.bibliocraft.gui;

import cpw.mods.fml.common.network.IGuiHandler;

import jds.bibliocraft.blocks.ContainerPotionShelf;
import jds.bibliocraft.blocks.ContainerTable;
import jds.bibliocraft.blocks.ContainerWeaponRack;
import jds.bibliocraft.tileentities.TileEntityPotionShelf;
import jds.bibliocraft.tileentities.TileEntityTable;
import jds.bibliocraft.tileentities.TileEntityWeaponRack;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/**
 * GUI 2 is the potion shelf, 4 the weapon rack and 9 the table: a container on the server, its screen on the client.
 */
public class GuiHandler implements IGuiHandler {

	@Override
	public Object getServerGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
		// The tile may be null or of another type; every instanceof test below then fails and the
		// method returns null.
		TileEntity tile = world.func_72796_p(x, y, z);
		if (id == 2 && tile instanceof TileEntityPotionShelf) {
			return new ContainerPotionShelf(player.field_71071_by, (TileEntityPotionShelf) tile);
		}
		if (id == 4 && tile instanceof TileEntityWeaponRack) {
			return new ContainerWeaponRack(player.field_71071_by, (TileEntityWeaponRack) tile);
		}
		if (id == 9 && tile instanceof TileEntityTable) {
			return new ContainerTable(player.field_71071_by, (TileEntityTable) tile);
		}
		return null;
	}

	@Override
	public Object getClientGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
		TileEntity tile = world.func_72796_p(x, y, z);
		if (id == 2 && tile instanceof TileEntityPotionShelf) {
			return new GuiPotionShelf(player.field_71071_by, (TileEntityPotionShelf) tile);
		}
		if (id == 4 && tile instanceof TileEntityWeaponRack) {
			return new GuiWeaponRack(player.field_71071_by, (TileEntityWeaponRack) tile);
		}
		if (id == 9 && tile instanceof TileEntityTable) {
			return new GuiTable(player.field_71071_by, (TileEntityTable) tile);
		}
		return null;
	}
}
