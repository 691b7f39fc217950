/*
 * Sends hand-built payloads on the BiblioMeasure, BiblioAStand and BiblioType channels through
 * PacketDispatcher. It then checks the world, the client player's armour and the open screen.
 * packet writes values in argument order, choosing a form by type, so the argument order here is
 * the byte layout the receiver reads. Every test starts from Host.start's fresh worlds.
 */
package jds.bibliocraft;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import cpw.mods.fml.common.network.PacketDispatcher;

import jds.bibliocraft.gui.GuiTypesetting;
import jds.bibliocraft.tileentities.TileEntityMarkerPole;
import jds.bibliocraft.tileentities.TileEntityTypeMachine;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.packet.Packet;
import net.minecraft.network.packet.Packet132TileEntityData;
import net.minecraft.network.packet.Packet250CustomPayload;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import org.junit.Before;
import org.junit.Test;

/** The packets whose senders are outside the project, built as BiblioPacketeer reads them. */
public class PacketJobsTest {

	@Before
	public void start() throws Exception {
		Host.start();
	}

	private static Packet250CustomPayload packet(String channel, Object... values) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		for (Object v : values) {
			// Integers, booleans and strings use DataOutputStream's own forms; any other value is
			// cast to ItemStack, so a value of another type throws ClassCastException.
			if (v instanceof Integer) out.writeInt((Integer) v);
			else if (v instanceof Boolean) out.writeBoolean((Boolean) v);
			else if (v instanceof String) out.writeUTF((String) v);
			else Packet.func_73270_a((ItemStack) v, out);
		}
		return new Packet250CustomPayload(channel, bytes.toByteArray());
	}

	private static void measure(boolean place, int direction) throws IOException {
		// The marker position is always 0, 64, 0; place chooses adding or removing, and direction
		// picks the neighbour, e.g. 5 lands at 1, 64, 0 and 2 at 0, 64, −1.
		PacketDispatcher.sendPacketToServer(packet("BiblioMeasure", 0, 64, 0, place, direction));
	}

	@Test
	public void measurePlacesAndRemovesMarkerPoles() throws Exception {
		World w = Host.server;
		Host.serverPlayer.func_70107_b(0, 65, 2);
		w.func_94575_c(0, 64, 0, Block.field_71981_t.field_71990_ca);
		w.func_72832_d(0, 63, 0, Config.morestuffID, 0, 3); // a cookie jar below
		measure(true, 5);
		measure(true, 2);
		// Direction 0 points at 0, 63, 0, which already holds the cookie jar; the checks below
		// show it is left as it was.
		measure(true, 0);
		assertEquals(1, w.func_72805_g(1, 64, 0));
		assertEquals(5, ((TileEntityMarkerPole) w.func_72796_p(1, 64, 0)).getDirection());
		assertEquals(2, ((TileEntityMarkerPole) w.func_72796_p(0, 64, -1)).getDirection());
		assertEquals(0, w.func_72805_g(0, 63, 0));
		// Only the directions removed are cleared: the pole toward 2 stays, and it shares the
		// block id morestuffID with the cookie jar.
		measure(false, 5);
		measure(false, 0);
		assertEquals(0, w.func_72798_a(1, 64, 0));
		assertNull(w.func_72796_p(1, 64, 0));
		assertEquals(Config.morestuffID, w.func_72798_a(0, 64, -1));
		assertEquals(Config.morestuffID, w.func_72798_a(0, 63, 0));
		assertEquals(Block.field_71981_t.field_71990_ca, w.func_72798_a(0, 64, 0));
		Host.serverPlayer.func_70107_b(0, 65, 40); // out of reach: nothing is placed
		measure(true, 5);
		assertEquals(0, w.func_72798_a(1, 64, 0));
	}

	@Test
	public void armourStandPacketFillsOnlySlotsZeroToThree() throws Exception {
		ItemStack[] armour = Host.clientPlayer.field_71071_by.field_70460_b;
		// Sent to the server player, the packet is handled on the client, whose armour array is
		// checked: slot 2 is filled, slot 4 is outside 0 to 3 and is dropped.
		PacketDispatcher.sendPacketToPlayer(packet("BiblioAStand", new ItemStack(Item.field_77716_q), 2), Host.serverPlayer);
		PacketDispatcher.sendPacketToPlayer(packet("BiblioAStand", new ItemStack(Item.field_77696_g), 4), Host.serverPlayer);
		assertEquals(Item.field_77716_q.field_77779_bT, armour[2].field_77993_c);
		assertNull(armour[0]);
		assertNull(armour[1]);
		assertNull(armour[3]);
	}

	@Test
	public void typePacketSetsBookNameThatIsSaved() throws Exception {
		TileEntityTypeMachine tile = new TileEntityTypeMachine();
		Host.server.func_72837_a(2, 64, 2, tile);
		// Server-bound order is name, then x, y, z, unlike the client-bound form below, which
		// carries only coordinates.
		PacketDispatcher.sendPacketToServer(packet("BiblioType", "Herbs", 2, 64, 2));
		NBTTagCompound nbt = new NBTTagCompound();
		tile.func_70310_b(nbt);
		// Rebuilding a tile from the saved compound proves the name reached the saved state, not
		// just the field.
		assertEquals("Herbs", ((TileEntityTypeMachine) TileEntity.func_70317_c(nbt)).getBookname());
		Host.server.func_72837_a(3, 64, 3, new TileEntityMarkerPole()); // another kind of tile: ignored
		// No assert follows: this passes as long as a packet aimed at a marker pole throws
		// nothing.
		PacketDispatcher.sendPacketToServer(packet("BiblioType", "Herbs", 3, 64, 3));
	}

	@Test
	public void typePacketOnTheClientOpensTheTypesettingScreen() throws Exception {
		TileEntityTypeMachine tile = new TileEntityTypeMachine(), clientTile = new TileEntityTypeMachine();
		Host.server.func_72837_a(2, 64, 2, tile);
		PacketDispatcher.sendPacketToServer(packet("BiblioType", "Herbs", 2, 64, 2));
		Host.client.func_72837_a(2, 64, 2, clientTile);
		// The client tile gets the name only through the description packet.
		clientTile.onDataPacket(null, (Packet132TileEntityData) tile.func_70319_e());
		// No type machine sits at 5, 64, 5, so no screen opens.
		PacketDispatcher.sendPacketToPlayer(packet("BiblioType", 5, 64, 5), Host.serverPlayer);
		assertNull(Minecraft.func_71410_x().field_71462_r);
		PacketDispatcher.sendPacketToPlayer(packet("BiblioType", 2, 64, 2), Host.serverPlayer);
		GuiScreen screen = Minecraft.func_71410_x().field_71462_r;
		assertTrue(screen instanceof GuiTypesetting);
		screen.func_73863_a(0, 0, 0F);
		// The screen draws the name it read from the client tile at 2, 64, 2.
		assertEquals("Herbs", FontRenderer.drawn.get(0));
	}
}
