package jds.bibliocraft;

import static org.junit.Assert.assertEquals;

import jds.bibliocraft.tileentities.TileEntityDinnerPlate;
import jds.bibliocraft.tileentities.TileEntityDiscRack;
import jds.bibliocraft.tileentities.TileEntityGenericShelf;
import jds.bibliocraft.tileentities.TileEntityLamp;
import jds.bibliocraft.tileentities.TileEntityLantern;
import jds.bibliocraft.tileentities.TileEntityMarkerPole;
import jds.bibliocraft.tileentities.TileEntityPotionShelf;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.packet.Packet132TileEntityData;
import net.minecraft.tileentity.TileEntity;

import org.junit.Test;

public class TileStateTest {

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
		for (int x = 0; x <= 6; x++) {
			TileEntity tile = Host.server.func_72796_p(x, 64, 0);
			NBTTagCompound saved = nbt(tile);
			assertEquals(saved, nbt(TileEntity.func_70317_c(saved)));
			TileEntity copy = tile.getClass().newInstance();
			Host.client.func_72837_a(x, 64, 0, copy);
			copy.onDataPacket(null, (Packet132TileEntityData)tile.func_70319_e());
			assertEquals(saved, nbt(copy));
		}
		assertEquals(3, ((TileEntityGenericShelf)Host.client.func_72796_p(0, 64, 0)).getStuff(1).field_77994_a);
		assertEquals(8193, ((TileEntityPotionShelf)Host.client.func_72796_p(4, 64, 0)).getPotion(11).func_77960_j());
	}
}
