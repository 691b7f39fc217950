/*
 * Exercises the seat block on the server world: placing it with a yaw, clicking it with an empty
 * hand, carpet, seat backs or the drill, linking it with neighbours, breaking it, and the power it
 * gives while ridden. The seat helper places the block on top of y 63 so that it lands at y 64,
 * then reads the tile back from that spot, and dressed builds on it with two clicks. The last test
 * copies the server tile's description packet into a client tile and swaps the renderer's private
 * model to record which back it draws.
 */
package jds.bibliocraft;

import static org.junit.Assert.*;

import java.lang.reflect.Field;

import jds.bibliocraft.entity.EntitySeat;
import jds.bibliocraft.items.ItemLoader;
import jds.bibliocraft.models.ModelSeat;
import jds.bibliocraft.rendering.TileEntitySeatRenderer;
import jds.bibliocraft.tileentities.TileEntitySeat;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.tileentity.TileEntityRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.packet.Packet132TileEntityData;

import org.junit.Before;
import org.junit.Test;

public class SeatTest {

	/**
	 * The server-side player, set again in setUp before each test.
	 */
	private EntityPlayer p;

	@Before
	public void setUp() throws Exception {
		Host.start();
		p = Host.serverPlayer;
	}

	/** A seat placed on the ground at x, 64, z by Steve facing the yaw. */
	private TileEntitySeat seat(int x, int z, float yaw) {
		// Placing against the top face, side 1, of the block at y 63 puts the seat at y 64, where
		// the tile is read back; a yaw of 90 yields angle 2.
		Host.place(p, Config.seatID, 0, x, 63, z, 1, yaw);
		return (TileEntitySeat) Host.server.func_72796_p(x, 64, z);
	}

	private int power(int x) {
		// The block's power query on side 1 at x, 64, 0; the tests expect 15 while the seat is
		// ridden and 0 otherwise.
		return Block.field_71973_m[Config.seatID].func_71865_a(Host.server, x, 64, 0, 1);
	}

	private int seats() {
		int n = 0;
		// Counts seat entities in the server's loaded list; the tests expect at most 1, and 0 once
		// the rider is gone.
		for (Object e : Host.server.field_72996_f) n += e instanceof EntitySeat ? 1 : 0;
		return n;
	}

	/** A seat with a red cover and the back of type 3, added by clicks. */
	private TileEntitySeat dressed(int x) {
		TileEntitySeat tile = seat(x, 0, 0F);
		// Metadata 14 becomes the cover colour that getSeatColor reports.
		Host.hold(p, new ItemStack(171, 1, 14));
		// Every click here hits the centre of the top face.
		Host.click(p, x, 64, 0, 1, 0.5F, 0.5F, 0.5F);
		Host.hold(p, new ItemStack(ItemLoader.seatBack3));
		Host.click(p, x, 64, 0, 1, 0.5F, 0.5F, 0.5F);
		return tile;
	}

	@Test
	public void placedSeatFacesFromYaw() {
		assertEquals(2, seat(0, 0, 90F).getAngle());
	}

	@Test
	public void sittingGivesPowerUntilTheRiderLeaves() {
		seat(0, 0, 0F);
		Host.hold(p, null);
		Host.click(p, 0, 64, 0, 1, 0.5F, 0.5F, 0.5F);
		// An empty-hand click mounts the player on a seat entity.
		assertTrue(p.field_70154_o instanceof EntitySeat);
		// The mount sits at y 65, one above the seat's y 64.
		assertEquals(65.0, p.field_70154_o.field_70163_u, 0);
		// The world update runs between the change and the power check; the asserts expect power
		// to follow it, on sitting and on leaving alike.
		Host.server.func_72939_s();
		assertEquals(15, power(0));
		// Passing null dismounts; after the next update the seat entity is gone and power is 0.
		p.func_70078_a(null);
		Host.server.func_72939_s();
		assertEquals(0, power(0));
		assertEquals(0, seats());
	}

	@Test
	public void seatEntityRemovedWithoutATickFreesTheSeat() {
		TileEntitySeat tile = seat(0, 0, 0F);
		Host.hold(p, null);
		Host.click(p, 0, 64, 0, 1, 0.5F, 0.5F, 0.5F);
		Entity mount = p.field_70154_o;
		// The entity is killed and pulled from the list by hand with no update in between; power
		// and the saved sitter flag must still read as free.
		mount.func_70106_y();
		Host.server.field_72996_f.remove(mount);
		assertEquals(0, power(0));
		NBTTagCompound nbt = new NBTTagCompound();
		tile.func_70310_b(nbt);
		assertFalse(nbt.func_74767_n("sitter"));
		// A second player then sits, so the seat takes a new rider.
		EntityPlayer alex = new EntityPlayerMP(Host.server, "Alex");
		Host.server.func_72838_d(alex);
		Host.hold(alex, null);
		Host.click(alex, 0, 64, 0, 1, 0.5F, 0.5F, 0.5F);
		assertTrue(alex.field_70154_o instanceof EntitySeat);
	}

	@Test
	public void secondClickSpawnsNoSecondSeatEntity() {
		seat(0, 0, 0F);
		Host.hold(p, null);
		Host.click(p, 0, 64, 0, 1, 0.5F, 0.5F, 0.5F);
		// The second click comes from the player while already seated.
		Host.click(p, 0, 64, 0, 1, 0.5F, 0.5F, 0.5F);
		assertEquals(1, seats());
	}

	@Test
	public void carpetCoversAndEachBackIsAdded() {
		TileEntitySeat tile = seat(0, 0, 0F);
		ItemStack carpet = Host.hold(p, new ItemStack(171, 5, 14));
		Host.click(p, 0, 64, 0, 1, 0.5F, 0.5F, 0.5F);
		// One carpet of the five is used.
		assertEquals(4, carpet.field_77994_a);
		assertEquals(14, tile.getSeatColor());
		Item[] backs = {ItemLoader.seatBack, ItemLoader.seatBack2, ItemLoader.seatBack3, ItemLoader.seatBack4, ItemLoader.seatBack5};
		for (int t = 1; t <= 5; t++) {
			// Each back goes on its own seat, three blocks apart, so no two seats are neighbours
			// that link.
			tile = seat(t * 3, 0, 0F);
			Host.hold(p, new ItemStack(backs[t - 1]));
			Host.click(p, t * 3, 64, 0, 1, 0.5F, 0.5F, 0.5F);
			// getHasBack gives the back type 1 to 5, matching the item's place in backs.
			assertEquals(t, tile.getHasBack());
			// The single back is taken from the hand.
			assertNull(p.func_70694_bm());
		}
	}

	@Test
	public void drillDropsCoverThenBack() {
		TileEntitySeat tile = dressed(0);
		Host.hold(p, new ItemStack(ItemLoader.drill));
		Host.click(p, 0, 64, 0, 1, 0.5F, 0.5F, 0.5F);
		// The first drill click empties only slot 0, the cover, and the back stays; the second
		// click removes the back.
		assertNull(tile.func_70301_a(0));
		assertEquals(3, tile.getHasBack());
		// Drops come in order: index 0 is the cover, index 1 the back.
		assertEquals(171, Host.drops(Host.server).get(0).field_77993_c);
		Host.click(p, 0, 64, 0, 1, 0.5F, 0.5F, 0.5F);
		assertEquals(0, tile.getHasBack());
		assertEquals(ItemLoader.seatBack3.field_77779_bT, Host.drops(Host.server).get(1).field_77993_c);
	}

	@Test
	public void sameFacingNeighboursLinkAndBreakingUnlinks() {
		TileEntitySeat a = seat(0, 0, 0F);
		TileEntitySeat b = seat(1, 0, 0F);
		TileEntitySeat c = seat(0, 1, 90F);
		// Two seats side by side on x with the same yaw link east to west; the seat at z+1 faces
		// another way and does not link.
		assertTrue(a.getEastConnect() && b.getWestConnect());
		assertFalse(a.getSouthConnect() || c.getNorthConnect());
		// Breaking the east neighbour clears a's east link.
		Host.server.func_94578_a(1, 64, 0, false);
		assertFalse(a.getEastConnect());
	}

	@Test
	public void breakingDropsCoverAndBack() {
		dressed(0);
		Host.server.func_94578_a(0, 64, 0, false);
		// Breaking gives exactly two drops, the cover then the back.
		assertEquals(2, Host.drops(Host.server).size());
		assertEquals(171, Host.drops(Host.server).get(0).field_77993_c);
		assertEquals(ItemLoader.seatBack3.field_77779_bT, Host.drops(Host.server).get(1).field_77993_c);
	}

	@Test
	public void rendererDrawsTheClientTilesCoverAndBack() throws Exception {
		TileEntitySeat server = dressed(0);
		// Only the block is set on the client; the tile is fetched from that spot afterwards, so
		// the block change creates it.
		Host.client.func_72832_d(0, 64, 0, Config.seatID, 0, 3);
		TileEntitySeat tile = (TileEntitySeat) Host.client.func_72796_p(0, 64, 0);
		// The server tile's description packet carries the cover and back to the client tile.
		tile.onDataPacket(null, (Packet132TileEntityData) server.func_70319_e());
		TileEntitySeatRenderer r = (TileEntitySeatRenderer) TileEntityRenderer.field_76963_a.func_76951_a(tile);
		final int[] back = {0};
		Field model = TileEntitySeatRenderer.class.getDeclaredField("modelSeat");
		model.setAccessible(true);
		// Swapped after the renderer is fetched for the client tile, so the draw below uses the
		// recording model.
		model.set(r, new ModelSeat() {
			public void renderBackWood(int hasBack) { back[0] = hasBack; }
		});
		r.func_76894_a(tile, 0, 0, 0, 0F);
		assertEquals(3, back[0]);
		// Red wool is the last texture bound, for the cover set with metadata 14.
		assertEquals(CommonProxy.REDWOOL, Minecraft.func_71410_x().field_71446_o.lastBound);
	}
}
