/*
 * Exercises the map frame end to end: placement angles, shared borders, putting a map in, rotating
 * it and taking it out, the BiblioMapPin packet, pin clicks on the client, compass needles,
 * rendering and drops. The pin clicks report a world position in chat and set a held compass on
 * the server. Every test starts from Host.start's fresh worlds. wallFrame and pin build the common
 * inputs. clientFrameWithPin builds a server frame holding map 0 and one pin, then copies it to a
 * client frame only through the description packet.
 */
package jds.bibliocraft;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

import cpw.mods.fml.common.network.PacketDispatcher;

import jds.bibliocraft.items.ItemLoader;
import jds.bibliocraft.items.ItemWaypointCompass;
import jds.bibliocraft.tileentities.TileEntityMapFrame;

import net.minecraft.client.gui.MapItemRenderer;
import net.minecraft.client.renderer.tileentity.TileEntityRenderer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.network.packet.Packet132TileEntityData;
import net.minecraft.network.packet.Packet250CustomPayload;
import net.minecraft.world.World;
import net.minecraft.world.storage.MapData;

import org.junit.Before;
import org.junit.Test;

public class MapFrameTest {

	@Before
	public void start() throws Exception {
		Host.start();
	}

	/** A frame hung by the player facing +x on the wall east of x, y, z (angle 0). */
	private static TileEntityMapFrame wallFrame(EntityPlayer p, int x, int y, int z) {
		// Placed from x + 1 on its side 4, the frame lands at x, y, z, where its tile is then read
		// back.
		Host.place(p, Config.mapFrameID, 1, x + 1, y, z, 4, -90F);
		return (TileEntityMapFrame) p.field_70170_p.func_72796_p(x, y, z);
	}

	private static void pin(float x, float y, String name, int color, int num, boolean remove, boolean edit) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		// The frame position is fixed at 0, 64, 0, so pin only reaches frames built there; the
		// field order must match what the receiver reads.
		out.writeInt(0); out.writeInt(64); out.writeInt(0);
		out.writeFloat(x); out.writeFloat(y); out.writeUTF(name);
		out.writeInt(color); out.writeInt(num); out.writeBoolean(remove); out.writeBoolean(edit);
		PacketDispatcher.sendPacketToServer(new Packet250CustomPayload("BiblioMapPin", bytes.toByteArray()));
	}

	@Test
	public void placedOnWallFloorAndCeilingTakesAngleFromYawAndMountFromSide() {
		World w = Host.server;
		TileEntityMapFrame wall = wallFrame(Host.serverPlayer, 0, 64, 0);
		Host.place(Host.serverPlayer, Config.mapFrameID, 0, 5, 63, 0, 1, 0F);
		Host.place(Host.serverPlayer, Config.mapFrameID, 0, 9, 66, 0, 0, 90F);
		TileEntityMapFrame floor = (TileEntityMapFrame) w.func_72796_p(5, 64, 0);
		TileEntityMapFrame ceiling = (TileEntityMapFrame) w.func_72796_p(9, 65, 0);
		// Wall gives angle 0 and vertical 1; the floor at yaw 0 gives angle 1 and vertical 0; the
		// ceiling at yaw 90 gives angle 2 and vertical 2.
		assertArrayEquals(new int[] {0, 1, 1, 0, 2, 2}, new int[] {wall.getAngle(), wall.getVertAngle(),
			floor.getAngle(), floor.getVertAngle(), ceiling.getAngle(), ceiling.getVertAngle()});
	}

	@Test
	public void framesSideBySideOnAWallDropTheirSharedBorder() {
		TileEntityMapFrame a = wallFrame(Host.serverPlayer, 0, 64, 0);
		TileEntityMapFrame b = wallFrame(Host.serverPlayer, 0, 64, 1);
		// Only the edges the two frames share lose their border; every outer border stays.
		assertFalse(a.rightFrame);
		assertFalse(b.leftFrame);
		assertTrue(a.leftFrame && b.rightFrame && a.topFrame && a.bottomFrame && b.topFrame && b.bottomFrame);
	}

	@Test
	public void mapGoesInRotatesWhenSneakingAndComesOutWithTheDrill() {
		EntityPlayer p = Host.serverPlayer;
		TileEntityMapFrame frame = wallFrame(p, 0, 64, 0);
		ItemStack maps = Host.hold(p, new ItemStack(Item.field_77744_bd, 3, 7));
		// Hit x 0 on side 4 is the map face, so one map goes in from the stack of three and two
		// stay in hand.
		assertTrue(Host.click(p, 0, 64, 0, 4, 0F, 0.5F, 0.5F));
		assertEquals(2, p.func_70694_bm().field_77994_a);
		assertEquals(1, frame.func_70301_a(0).field_77994_a);
		assertFalse(Host.click(p, 0, 64, 0, 4, 0F, 0.5F, 0.5F)); // full: nothing more goes in
		assertEquals(2, maps.field_77994_a);
		p.func_70095_a(true);
		Host.click(p, 0, 64, 0, 4, 0F, 0.5F, 0.5F);
		// A sneaking click turns the map one step, from rotation 0 to 1.
		assertEquals(1, frame.mapRotation);
		p.func_70095_a(false);
		Host.hold(p, new ItemStack(ItemLoader.drill));
		Host.click(p, 0, 64, 0, 4, 0F, 0.5F, 0.5F);
		assertNull(frame.func_70301_a(0));
		// The drill drops the map as an item that keeps damage 7, the map number it went in with.
		assertEquals(7, Host.drops(Host.server).get(0).func_77960_j());
	}

	@Test
	public void mapPinPacketAddsEditsAndRemovesPins() throws Exception {
		TileEntityMapFrame frame = wallFrame(Host.serverPlayer, 0, 64, 0);
		pin(0.25F, 0.5F, "Home", 0xFF0000, 0, false, false);
		pin(0.75F, 0.5F, "Mine", 0x00FF00, 0, false, false);
		// Editing pin 0 with coordinates 0, 0 changes only its name and colour, since the lookup
		// below still finds it near 0.25, 0.5.
		pin(0F, 0F, "Base", 0x0000FF, 0, false, true);
		// Removing pin 1 drops Mine, so its old spot 0.75, 0.5 then finds no pin and returns -1.
		pin(0F, 0F, "", 0, 1, true, false);
		assertEquals(1, frame.pinCoords.size());
		assertEquals("Base", frame.getPinName(0));
		assertEquals(0x0000FF, (int) frame.pinColors.get(0));
		// A point 0.02 off on each axis still hits pin 0, so the lookup allows a small distance.
		assertEquals(0, frame.findPinCoords(0.27F, 0.48F));
		assertEquals(-1, frame.findPinCoords(0.75F, 0.5F));
	}

	/** The server frame holds map 0 (centre 100, 0, scale 3) and a pin; the client frame gets only its description packet. */
	private static TileEntityMapFrame clientFrameWithPin() throws Exception {
		TileEntityMapFrame frame = wallFrame(Host.serverPlayer, 0, 64, 0);
		ItemStack map = new ItemStack(Item.field_77744_bd, 1, 0);
		Item.field_77744_bd.func_77873_a(map, Host.server).field_76201_a = 100;
		frame.addMap(map);
		pin(0.75F, 0.75F, "Home", 0xFF0000, 0, false, false);
		TileEntityMapFrame client = wallFrame(Host.clientPlayer, 0, 64, 0);
		// Only the description packet reaches the client frame, so the client sees the map and pin
		// exactly as the server saves them.
		client.onDataPacket(null, (Packet132TileEntityData) frame.func_70319_e());
		return client;
	}

	@Test
	public void clickingAPinOnTheClientTellsItsPlaceAndSetsTheHeldCompassOnTheServer() throws Exception {
		TileEntityMapFrame client = clientFrameWithPin();
		Host.hold(Host.serverPlayer, new ItemStack(ItemLoader.waypointCompass));
		Host.hold(Host.clientPlayer, new ItemStack(ItemLoader.waypointCompass));
		Host.click(Host.clientPlayer, 0, 64, 0, 3, 0.5F, 0.5F, 1F); // not the map's face
		assertTrue(Host.clientPlayer.chat.isEmpty());
		// The hit at 0.76, 0.74 is close enough to the pin at 0.75, 0.75: X = 100 + 0.25 × 1024 =
		// 356 and Z = 0 − 0.25 × 1024 = −256.
		Host.click(Host.clientPlayer, 0, 64, 0, 4, 0F, 0.76F, 0.74F);
		// Upper right of a map seen facing east is north-east of its centre: 1024 blocks across.
		assertEquals("Home  @  X = 356   Z = -256", Host.clientPlayer.chat.get(0));
		ItemStack compass = Host.serverPlayer.func_70694_bm();
		// The server-side compass carries the same X as the client's chat line, so the click's
		// result crosses from client to server.
		assertEquals(356, compass.func_77978_p().func_74762_e("XCoord"));
		assertEquals("Home", compass.func_77978_p().func_74779_i("WaypointName"));
		Host.serverPlayer.func_70095_a(true);
		Host.click(Host.serverPlayer, 0, 64, 0, 4, 0F, 0.5F, 0.5F);
		// The rotation happens on the server, and the client sees it only after a new description
		// packet is applied.
		client.onDataPacket(null, (Packet132TileEntityData) Host.server.func_72796_p(0, 64, 0).func_70319_e());
		// After the turn, the same point gives X = 100 − 256 = −156 while Z stays −256.
		Host.click(Host.clientPlayer, 0, 64, 0, 4, 0F, 0.76F, 0.74F);
		// Turned a quarter clockwise, the map shows its north-west corner there.
		assertEquals("Home  @  X = -156   Z = -256", Host.clientPlayer.chat.get(1));
	}

	@Test
	public void heldCompassNeedlePointsFromItsHolderToTheTarget() {
		ItemStack compass = Host.hold(Host.clientPlayer, new ItemStack(ItemLoader.waypointCompass));
		((ItemWaypointCompass) ItemLoader.waypointCompass).writeNBT(compass, 100, 0, "East");
		// The holder stands at x 0, z 0 and the target is at x 100, z 0, due east.
		Host.clientPlayer.func_70107_b(0, 64, 0);
		Host.client.func_72939_s();
		// Facing south (yaw 0), east is a quarter turn to the left.
		assertEquals(90F, compass.func_77978_p().func_74760_g("needleAngle"), 0.01F);
		// At yaw −90 the holder faces the target, so the needle points straight ahead at 0.
		Host.clientPlayer.field_70177_z = -90F;
		Host.client.func_72939_s();
		assertEquals(0F, compass.func_77978_p().func_74760_g("needleAngle"), 0.01F);
	}

	@Test
	public void rendererDrawsTheFramesMap() throws Exception {
		TileEntityMapFrame client = clientFrameWithPin();
		MapData sent = new MapData("map_0"); // as the host makes a client's map: scale and colours, no centre
		Host.client.func_72823_a("map_0", sent);
		TileEntityRenderer.field_76963_a.func_76951_a(client).func_76894_a(client, 0, 64, 0, 0F);
		// assertSame shows the renderer fetches the client world's map_0 data by name rather than
		// building its own.
		assertSame(sent, MapItemRenderer.drawn.get(0));
	}

	@Test
	public void breakingTheFrameDropsItsMap() {
		TileEntityMapFrame frame = wallFrame(Host.serverPlayer, 0, 64, 0);
		frame.addMap(new ItemStack(Item.field_77744_bd, 1, 4));
		Host.server.func_94578_a(0, 64, 0, true);
		// Breaking with true gives two items, the second being the map, whose item id is checked.
		assertEquals(2, Host.drops(Host.server).size());
		assertEquals(Item.field_77744_bd.field_77779_bT, Host.drops(Host.server).get(1).field_77993_c);
		assertNull(Host.server.func_72796_p(0, 64, 0));
	}
}
