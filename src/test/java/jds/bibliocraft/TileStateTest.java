package jds.bibliocraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import jds.bibliocraft.items.ItemLoader;
import jds.bibliocraft.tileentities.TileEntityDinnerPlate;
import jds.bibliocraft.tileentities.TileEntityDiscRack;
import jds.bibliocraft.tileentities.TileEntityGenericShelf;
import jds.bibliocraft.tileentities.TileEntityLamp;
import jds.bibliocraft.tileentities.TileEntityLantern;
import jds.bibliocraft.tileentities.TileEntityMarkerPole;
import jds.bibliocraft.tileentities.TileEntityPotionShelf;
import jds.bibliocraft.tileentities.TileEntityTable;
import jds.bibliocraft.tileentities.TileEntityWeaponRack;

import net.minecraft.inventory.Container;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.packet.Packet132TileEntityData;
import net.minecraft.tileentity.TileEntity;

import org.junit.Test;

public class TileStateTest {

	/**
	 * Only the tile is put on the server; no block is set under it.
	 */
	private static <T extends TileEntity> T put(T tile, int x) {
		Host.server.func_72837_a(x, 64, 0, tile);
		return tile;
	}

	private static NBTTagCompound nbt(TileEntity tile) {
		NBTTagCompound tag = new NBTTagCompound();
		tile.func_70310_b(tag);
		return tag;
	}

	/** Each tile, given state on the server, saves it, loads it into a new tile, and its description packet gives a client tile the same state. */
	@Test
	public void tilesSaveLoadAndSync() throws Exception {
		Host.start();
		TileEntityGenericShelf shelf = put(new TileEntityGenericShelf(), 0);
		shelf.setAngle(2);
		shelf.setTop(true);
		shelf.setLocked(true);
		shelf.setLockee("Steve");
		shelf.addStuff(1, new ItemStack(Item.field_77760_aL, 3, 0));
		TileEntityLamp lamp = put(new TileEntityLamp(), 1);
		lamp.setAngle(3);
		lamp.setStyle(2);
		TileEntityLantern lantern = put(new TileEntityLantern(), 2);
		lantern.setAngle(1);
		lantern.setStyle(4);
		put(new TileEntityMarkerPole(), 3).setDirection(5);
		TileEntityPotionShelf potions = put(new TileEntityPotionShelf(), 4);
		potions.setAngle(1);
		potions.setLocked(true);
		potions.setLockee("Steve");
		potions.addPotion(new ItemStack(Item.field_77726_bs, 1, 8193), 11);
		put(new TileEntityDinnerPlate(), 5).func_70299_a(2, new ItemStack(Item.field_77759_aK, 5, 0));
		put(new TileEntityDiscRack(), 6).func_70299_a(8, new ItemStack(Item.field_77744_bd, 1, 3));
		// x 0 to 6 covers every tile placed above.
		for (int x = 0; x <= 6; x++) {
			TileEntity tile = Host.server.func_72796_p(x, 64, 0);
			NBTTagCompound saved = nbt(tile);
			// Saving, loading through the factory and saving again must give an equal tag.
			assertEquals(saved, nbt(TileEntity.func_70317_c(saved)));
			// The copy is made with the no-argument constructor and placed on the client at the
			// same coordinates the packet carries.
			TileEntity copy = tile.getClass().newInstance();
			Host.client.func_72837_a(x, 64, 0, copy);
			copy.onDataPacket(null, (Packet132TileEntityData)tile.func_70319_e());
			// The synced client tile must save exactly what the server tile saved.
			assertEquals(saved, nbt(copy));
		}
		assertEquals(3, ((TileEntityGenericShelf)Host.client.func_72796_p(0, 64, 0)).getStuff(1).field_77994_a);
		assertEquals(8193, ((TileEntityPotionShelf)Host.client.func_72796_p(4, 64, 0)).getPotion(11).func_77960_j());
	}

	/** In GUI 2, 4 and 9 a shift-click moves a stack the block takes into its first free slot and back, and leaves one it doesn't take. */
	@Test
	public void shiftClickMovesStacksInAndOutOfTheGuis() throws Exception {
		Host.start();
		put(new TileEntityPotionShelf(), 0);
		put(new TileEntityWeaponRack(), 1);
		put(new TileEntityTable(), 2).setTableCloth(new ItemStack(171, 1, 1));
		int[] guis = {2, 4, 9};
		Item[] taken = {Item.field_77726_bs, ItemLoader.drill, Item.field_77703_o};
		ItemStack[] inv = Host.serverPlayer.field_71071_by.field_70462_a;
		for (int x = 0; x < 3; x++) {
			Host.serverPlayer.openGui(BiblioCraft.instance, guis[x], Host.server, x, 64, 0);
			Container c = Host.serverPlayer.field_71070_bA;
			// The block's slots come first and the player's 36 follow, so n is the block's slot
			// count and slot n is inventory slot 9.
			int n = c.field_75151_b.size() - 36;
			// Inventory slots 9 and 10 come first after the block's slots; a drill lies in the last hotbar slot.
			inv[7] = null;
			inv[8] = new ItemStack(ItemLoader.drill);
			inv[9] = new ItemStack(taken[x]);
			inv[10] = new ItemStack(Item.field_77669_D);
			// Shift-clicking the stack the block takes moves all of it in, emptying inventory slot
			// 9.
			assertNotNull(c.func_82846_b(Host.serverPlayer, n));
			assertNull(inv[9]);
			// No block slot takes the stick (the table's are full now).
			assertNull(c.func_82846_b(Host.serverPlayer, n + 1));
			assertEquals(1, inv[10].field_77994_a);
			assertNotNull(c.func_82846_b(Host.serverPlayer, 0));
			assertNull(c.func_75139_a(0).func_75211_c());
			// Back beside the drill, as drills don't stack.
			assertEquals(taken[x].field_77779_bT, inv[7].field_77993_c);
			// The drill is not touched and stays a single item.
			assertEquals(1, inv[8].field_77994_a);
		}
		// GUI 9 with sticks on top and no cloth: iron ingots stay put, a carpet goes to the cloth slot.
		Container c = Host.serverPlayer.field_71070_bA;
		c.func_75139_a(0).func_75215_d(new ItemStack(Item.field_77669_D));
		c.func_75139_a(1).func_75215_d(null);
		inv[9] = new ItemStack(Item.field_77703_o, 2);
		inv[10] = new ItemStack(171, 1, 3);
		assertNull(c.func_82846_b(Host.serverPlayer, 2));
		// The ingots stay put because the top slot already holds sticks.
		assertEquals(2, inv[9].field_77994_a);
		assertNull(c.func_75139_a(1).func_75211_c());
		assertNotNull(c.func_82846_b(Host.serverPlayer, 3));
		assertEquals(171, c.func_75139_a(1).func_75211_c().field_77993_c);
	}
}
