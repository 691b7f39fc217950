/*
 * Checks the table block on a live host: how neighbouring tables reshape one another, and what
 * clicks on the top and sides do with stacks, carpet and tools. It also covers the light level,
 * the owner-only lock, the GUI 9 container and screen, drops, saving, the client packet and both
 * renderers. The table helper places the block on top of y 63 and reads the tile back from the
 * placing player's own world, so it serves for server and client alike. Shape is read as a
 * 13-character string of legs 1 to 4, the centre leg, tops 1 to 4 and sides 1 to 4, each 1 or 0,
 * so one assertion pins the whole model state.
 */
package jds.bibliocraft;

import static org.junit.Assert.*;

import jds.bibliocraft.blocks.ContainerTable;
import jds.bibliocraft.gui.GuiTable;
import jds.bibliocraft.items.ItemLoader;
import jds.bibliocraft.tileentities.TileEntityTable;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.client.renderer.tileentity.TileEntityRenderer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.packet.Packet132TileEntityData;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.client.IItemRenderer.ItemRenderType;
import net.minecraftforge.client.MinecraftForgeClient;

import org.junit.Before;
import org.junit.Test;

public class TableTest {

	@Before
	public void start() throws Exception {
		Host.start();
	}

	/** The player of the world places a table at x, 64, z. */
	private static TileEntityTable table(EntityPlayer p, int x, int z) {
		Host.place(p, Config.tableID, 0, x, 63, z, 1, 0F);
		// Reads from the player's own world, so a client player yields the client tile.
		return (TileEntityTable) p.field_70170_p.func_72796_p(x, 64, z);
	}

	private static boolean[] shape(TileEntityTable t) {
		// The order fixes the string positions: 0 to 3 legs, 4 the centre leg, 5 to 8 tops, 9 to
		// 12 exposed sides.
		return new boolean[] {t.getLeg1(), t.getLeg2(), t.getLeg3(), t.getLeg4(), t.getMonoleg(), t.getTop1(), t.getTop2(), t.getTop3(), t.getTop4(),
			t.getExpSide1(), t.getExpSide2(), t.getExpSide3(), t.getExpSide4()};
	}

	private static void assertShape(String expected, TileEntityTable t) {
		StringBuilder s = new StringBuilder();
		for (boolean b : shape(t)) s.append(b ? '1' : '0');
		assertEquals(expected, s.toString());
	}

	private static ItemStack hand() {
		// Only the server player's held stack; other players' hands are read directly.
		return Host.serverPlayer.func_70694_bm();
	}

	@Test
	public void neighbourTablesShareLegsTopsAndSides() {
		TileEntityTable a = table(Host.serverPlayer, 0, 0);
		assertShape("0000111110000", a); // lone: centre leg, whole top
		// Placing b reshapes a as well, without any call on a.
		TileEntityTable b = table(Host.serverPlayer, 1, 0);
		assertShape("0011000110111", a); // table at x+1: its legs 1,2 and tops 1,2 go, side 1 is inner
		assertShape("1100011001011", b); // table at x-1
		table(Host.serverPlayer, 0, 1);
		assertShape("0001000010101", a); // x+1 and z+1: only leg 4, sides 2 and 4 exposed
		// A plain block is set at z+1 of the spot where the next table will go.
		Host.server.func_94575_c(5, 64, 6, Block.field_71981_t.field_71990_ca);
		table(Host.serverPlayer, 5, 5);
		assertShape("0000111110000", (TileEntityTable) Host.server.func_72796_p(5, 64, 5)); // other blocks do not join
	}

	@Test
	public void breakingAnEndTableMakesTheMiddleOneAnEnd() {
		table(Host.serverPlayer, 0, 0);
		TileEntityTable middle = table(Host.serverPlayer, 1, 0);
		table(Host.serverPlayer, 2, 0);
		// The middle table starts with neighbours on both sides; after this break only the one at
		// x 0 is left.
		Host.server.func_94578_a(2, 64, 0, false);
		assertShape("1100011001011", middle); // as the table at x+1 of a fresh pair
	}

	@Test
	public void clickOnTopPutsWholeStackAndEmptyHandDropsIt() {
		TileEntityTable t = table(Host.serverPlayer, 0, 0);
		Host.hold(Host.serverPlayer, new ItemStack(Item.field_77703_o, 5));
		// A hit at y 1 is the centre of the top face; click returns true when the stack is taken.
		assertTrue(Host.click(Host.serverPlayer, 0, 64, 0, 1, 0.5F, 1F, 0.5F));
		// The whole stack of five goes onto the table, not a single item.
		assertEquals(5, t.getCaseStack().field_77994_a);
		assertNull(hand());
		// With the hand now empty, the same click drops the stack into the world.
		Host.click(Host.serverPlayer, 0, 64, 0, 1, 0.5F, 1F, 0.5F);
		assertNull(t.getCaseStack());
		assertEquals(5, Host.drops(Host.server).get(0).field_77994_a);
	}

	@Test
	public void carpetMakesClothOnTopAndCarpetOnSide() {
		TileEntityTable t = table(Host.serverPlayer, 0, 0);
		Host.hold(Host.serverPlayer, new ItemStack(171, 2, 14));
		// The first click on the top lays the cloth, which takes metadata 14.
		Host.click(Host.serverPlayer, 0, 64, 0, 1, 0.5F, 1F, 0.5F);
		Host.click(Host.serverPlayer, 0, 64, 0, 1, 0.5F, 1F, 0.5F); // cloth taken: hand kept
		assertEquals(14, t.getClothMetaData());
		assertEquals(1, hand().field_77994_a);
		// Side 2 with z 0 hits a side face; the carpet goes on as the side carpet, using the last
		// item.
		Host.click(Host.serverPlayer, 0, 64, 0, 2, 0.5F, 0.5F, 0F);
		assertTrue(t.isCarpetFull());
		assertEquals(14, t.getCarpetMetaData());
		assertNull(hand());
		// Neither carpet went into the table's item slot.
		assertNull(t.getCaseStack());
	}

	@Test
	public void drillKnocksTheClothOff() {
		TileEntityTable t = table(Host.serverPlayer, 0, 0);
		// The cloth is set directly, with metadata 3 to find again in the drop.
		t.setTableCloth(new ItemStack(171, 1, 3));
		Host.hold(Host.serverPlayer, new ItemStack(ItemLoader.drill));
		// Click returns false for the drill on the top, yet the cloth still comes off and drops.
		assertFalse(Host.click(Host.serverPlayer, 0, 64, 0, 1, 0.5F, 1F, 0.5F));
		assertFalse(t.isClothSlotFull());
		// The slot stays empty, so the drill is not placed as an item.
		assertFalse(t.isSlotFull());
		assertEquals(3, Host.drops(Host.server).get(0).func_77960_j());
	}

	@Test
	public void toolOnSideTurnsTheItem() {
		TileEntityTable t = table(Host.serverPlayer, 0, 0);
		Host.hold(Host.serverPlayer, new ItemStack(ItemLoader.drill)); // "bibliodrill" is one of the tool names
		int[] xs = new int[4];
		for (int i = 0; i < 4; i++) {
			// Sides 2 and 3 alternate; each hit moves slotX on by one, and after 3 it wraps to 0,
			// as the expected 1, 2, 3, 0 shows.
			Host.click(Host.serverPlayer, 0, 64, 0, 2 + i % 2, 0.5F, 0.5F, 0F);
			xs[i] = t.getSlotX();
		}
		assertArrayEquals(new int[] {1, 2, 3, 0}, xs);
		// A hit on side 5 changes slotY and leaves slotX where it is.
		Host.click(Host.serverPlayer, 0, 64, 0, 5, 1F, 0.5F, 0.5F);
		assertEquals(1, t.getSlotY());
		assertEquals(0, t.getSlotX());
	}

	@Test
	public void lightValueIsThatOfTheBlockOnTop() {
		TileEntityTable t = table(Host.serverPlayer, 0, 0);
		Block b = Block.field_71973_m[Config.tableID];
		// An empty table gives no light.
		assertEquals(0, b.getLightValue(Host.server, 0, 64, 0));
		Host.hold(Host.serverPlayer, new ItemStack(Block.field_72014_bd));
		Host.click(Host.serverPlayer, 0, 64, 0, 1, 0.5F, 1F, 0.5F);
		// With the block set on top, the table reports 15.
		assertEquals(15, b.getLightValue(Host.server, 0, 64, 0));
	}

	@Test
	public void creativeLockLocksAndOnlyTheOwnerUnlocks() {
		TileEntityTable t = table(Host.serverPlayer, 0, 0);
		EntityPlayerMP alex = new EntityPlayerMP(Host.server, "Alex");
		Host.hold(Host.serverPlayer, new ItemStack(ItemLoader.creativeLock));
		Host.click(Host.serverPlayer, 0, 64, 0, 1, 0.5F, 1F, 0.5F);
		assertTrue(t.isLocked());
		// The block reads 10000 for this query at the spot while the table is locked.
		assertEquals(10000F, Block.field_71973_m[Config.tableID].func_71934_m(Host.server, 0, 64, 0), 0F);
		// A second player's lock click and item click both fail: the table stays locked and the
		// slot stays empty.
		Host.hold(alex, new ItemStack(ItemLoader.creativeLock));
		Host.click(alex, 0, 64, 0, 1, 0.5F, 1F, 0.5F);
		Host.hold(alex, new ItemStack(Item.field_77703_o));
		Host.click(alex, 0, 64, 0, 1, 0.5F, 1F, 0.5F);
		assertTrue(t.isLocked());
		assertFalse(t.isSlotFull());
		Host.click(Host.serverPlayer, 0, 64, 0, 1, 0.5F, 1F, 0.5F);
		assertFalse(t.isLocked());
		// The owner's chat holds one message for each toggle, and the other player got a single
		// message.
		assertEquals("[Locked, Unlocked]", Host.serverPlayer.chat.toString());
		assertEquals(1, alex.chat.size());
	}

	@Test
	public void sneakClickOnTopOpensGui9() {
		TileEntityTable t = table(Host.serverPlayer, 0, 0);
		t.setTableSlot(new ItemStack(Item.field_77703_o));
		// Sneaking turns a top click from placing an item into opening the GUI.
		Host.serverPlayer.func_70095_a(true);
		Host.hold(Host.serverPlayer, null);
		Host.click(Host.serverPlayer, 0, 64, 0, 1, 0.5F, 1F, 0.5F);
		ContainerTable c = (ContainerTable) Host.serverPlayer.field_71070_bA;
		// 38 slots: the two table slots, with slot 0 the item and slot 1 the cloth, plus the
		// player's 36.
		assertEquals(38, c.field_75151_b.size());
		// The container's slot 0 holds the very stack object that is on the table, not a copy.
		assertSame(t.getCaseStack(), c.func_75139_a(0).func_75211_c());
		// A client tile at the same spot is placed before openGui on the client player shows
		// GuiTable.
		table(Host.clientPlayer, 0, 0);
		Host.clientPlayer.openGui(BiblioCraft.instance, 9, Host.client, 0, 64, 0);
		assertTrue(Minecraft.func_71410_x().field_71462_r instanceof GuiTable);
	}

	@Test
	public void gui9ClothSlotTakesOnlyCarpet() {
		table(Host.serverPlayer, 0, 0);
		Host.serverPlayer.func_70095_a(true);
		Host.hold(Host.serverPlayer, null);
		Host.click(Host.serverPlayer, 0, 64, 0, 1, 0.5F, 1F, 0.5F);
		ContainerTable c = (ContainerTable) Host.serverPlayer.field_71070_bA;
		// Slot 1 refuses other items and accepts the stack of id 171.
		assertFalse(c.func_75139_a(1).func_75214_a(new ItemStack(Item.field_77669_D)));
		assertTrue(c.func_75139_a(1).func_75214_a(new ItemStack(171, 1, 4)));
	}

	@Test
	public void breakingDropsEverything() {
		TileEntityTable t = table(Host.serverPlayer, 0, 0);
		t.setTableSlot(new ItemStack(Item.field_77703_o, 4));
		t.setTableCloth(new ItemStack(171, 1, 1));
		t.setCarpet(new ItemStack(171, 1, 2));
		// The item stack, the cloth and the carpet drop as three entities.
		Host.server.func_94578_a(0, 64, 0, false);
		assertEquals(3, Host.drops(Host.server).size());
	}

	@Test
	public void savedLoadedAndSentToTheClient() {
		TileEntityTable t = table(Host.serverPlayer, 0, 0);
		// The neighbour at x 1 gives t the shape that the loaded and sent tiles must keep.
		table(Host.serverPlayer, 1, 0);
		t.setTableSlot(new ItemStack(Item.field_77703_o, 4));
		t.setCarpet(new ItemStack(171, 1, 2));
		t.setSlotY(3);
		t.setLocked(true);
		t.setLockee("Steve");
		NBTTagCompound nbt = new NBTTagCompound();
		t.func_70310_b(nbt);
		// A new tile built from the saved tag, compared below with one updated by the packet.
		TileEntityTable loaded = (TileEntityTable) TileEntity.func_70317_c(nbt);
		// The client tile is placed first so the packet has a tile to land in.
		TileEntityTable sent = table(Host.clientPlayer, 0, 0);
		sent.onDataPacket(null, (Packet132TileEntityData) t.func_70319_e());
		for (TileEntityTable u : new TileEntityTable[] {loaded, sent}) {
			// The shape of a table with a neighbour at x+1 is carried in the data, though neither
			// copy has that neighbour in its own world.
			assertShape("0011000110111", u);
			assertEquals(4, u.getCaseStack().field_77994_a);
			assertEquals(2, u.getCarpetMetaData());
			assertEquals(3, u.getSlotY());
			assertTrue(u.isLocked());
			assertEquals("Steve", u.getLockee());
		}
	}

	@Test
	public void rendererDrawsTheItemOnTop() {
		// Placed by the client player, so the tile sits in the client world.
		TileEntityTable t = table(Host.clientPlayer, 0, 0);
		t.setTableSlot(new ItemStack(Item.field_77703_o, 2));
		TileEntityRenderer.field_76963_a.func_76951_a(t).func_76894_a(t, 0, 0, 0, 0F);
		// Only the first recorded item is checked, by its id.
		assertEquals(Item.field_77703_o.field_77779_bT, RenderItem.drawn.get(0).field_77993_c);
	}

	@Test
	public void itemRendererDrawsTheTableModel() {
		ItemStack stack = new ItemStack(Config.tableID, 1, 2);
		MinecraftForgeClient.getItemRenderer(stack, ItemRenderType.INVENTORY).renderItem(ItemRenderType.INVENTORY, stack);
		// Metadata 2 selects TABLE2; assertSame checks that it is the very same constant object.
		assertSame(CommonProxy.TABLE2, Minecraft.func_71410_x().field_71446_o.lastBound);
	}
}
