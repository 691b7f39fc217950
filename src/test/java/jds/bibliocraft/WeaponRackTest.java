/*
 * Checks a rack tile placed at 0,64,0: the angle it takes from the placing player's yaw and the
 * half-block it then fills, which tools a click on each quadrant of its open face stores in slots
 * 0 to 3 and how a second click drops them, which held items it refuses, the creative lock, the
 * sneak-click container and GUI 4, what breaking drops, and what the client draws after the
 * description packet. Host.start runs before each test and again for each angle inside the loops,
 * because every rack goes on the same spot and needs a fresh world. The quadrant geometry is
 * worked out in click alone, and the tests find racked stacks by identity with what Host.hold
 * returned.
 */
package jds.bibliocraft;

import static org.junit.Assert.*;

import java.util.List;

import jds.bibliocraft.blocks.ContainerWeaponRack;
import jds.bibliocraft.gui.GuiWeaponRack;
import jds.bibliocraft.items.ItemLoader;
import jds.bibliocraft.tileentities.TileEntityWeaponRack;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.client.renderer.tileentity.TileEntityRenderer;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.packet.Packet132TileEntityData;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.StatCollector;
import net.minecraftforge.client.IItemRenderer.ItemRenderType;
import net.minecraftforge.client.MinecraftForgeClient;

import org.junit.Before;
import org.junit.Test;

public class WeaponRackTest {

	/** Player yaws that give rack angles 0..3. */
	private static final float[] YAW = {270F, 0F, 90F, 180F};

	@Before
	public void start() throws Exception {
		Host.start();
	}

	private static TileEntityWeaponRack rack(EntityPlayer player, float yaw) {
		// Fails at once if Host.place reports no placement; otherwise the tile is read back from
		// 0,64,0 in the given player's own world, so a client player yields the client's tile.
		assertTrue(Host.place(player, Config.toolrackID, 0, 0, 63, 0, 1, yaw));
		return (TileEntityWeaponRack) player.field_70170_p.func_72796_p(0, 64, 0);
	}

	/** Clicks the quadrant of the slot on the open face of a rack at the angle. */
	private static void click(EntityPlayer player, int angle, int slot) {
		// Worked case: angle 1, slot 0 gives y 0.75 and h 0.75, so the hit is at x 0.75, y 0.75, z
		// 0.5, the upper high-x quadrant; angle 0, slot 0 gives h 0.25 and a hit at x 0.5, z 0.25;
		// slots 0 and 1 are the upper pair, 2 and 3 the lower.
		float y = slot < 2 ? 0.75F : 0.25F;
		// The even slots sit on the low z side at angle 0, high x at 1, high z at 2 and low x at 3.
		float h = (slot % 2 == 0) == (angle == 1 || angle == 2) ? 0.75F : 0.25F;
		// The coordinate fixed at 0.5 is on the axis the rack faces, which by the bounds test is
		// the inner face of its half-block, e.g. x 0.5 for the rack spanning x 0.5 to 1 at angle
		// 0.
		assertTrue(Host.click(player, 0, 64, 0, 0, angle % 2 == 0 ? 0.5F : h, y, angle % 2 == 0 ? h : 0.5F));
	}

	private static ItemStack sword(EntityPlayer player) {
		// Returns what Host.hold returns, the object later matched by identity in a rack slot.
		return Host.hold(player, new ItemStack(Item.field_77716_q));
	}

	@Test
	public void placedRackFacesFromYawAndFillsThatHalf() throws Exception {
		// Each row is min x, min z, max x, max z as read below: angle 0 fills x 0.5 to 1, angle 1
		// z 0.5 to 1, angle 2 x 0 to 0.5, angle 3 z 0 to 0.5.
		double[][] bounds = {{0.5, 0, 1, 1}, {0, 0.5, 1, 1}, {0, 0, 0.5, 1}, {0, 0, 1, 0.5}};
		Block block = Block.field_71973_m[Config.toolrackID];
		for (int a = 0; a < 4; a++) {
			Host.start();
			assertEquals(a, rack(Host.serverPlayer, YAW[a]).getAngle());
			// The bounds live on the one registered Block object shared by every rack, so they are
			// refreshed for this position before they are read.
			block.func_71902_a(Host.server, 0, 64, 0);
			assertArrayEquals(bounds[a], new double[] {block.field_72026_ch, block.field_72024_cj, block.field_72021_ck, block.field_72019_cm}, 0);
		}
	}

	@Test
	public void swordGoesToEachQuadrantsSlotAndSecondClickDropsItInFront() throws Exception {
		// Expected drop point per angle, 0.2 outside the open inner face: x 0.3 at angle 0, where
		// the rack starts at x 0.5; all four drops must land at that same point whatever their
		// slot.
		double[][] front = {{0.3, 0.5}, {0.5, 0.3}, {0.7, 0.5}, {0.5, 0.7}};
		for (int a = 0; a < 4; a++) {
			Host.start();
			TileEntityWeaponRack tile = rack(Host.serverPlayer, YAW[a]);
			for (int s = 0; s < 4; s++) {
				ItemStack sword = sword(Host.serverPlayer);
				click(Host.serverPlayer, a, s);
				assertSame(sword, tile.getTool(s));
				assertNull(Host.serverPlayer.func_70694_bm());
			}
			// A second click drops the tool, with an empty hand or with a tool, which stays in hand.
			for (int s = 0; s < 4; s++) {
				ItemStack held = Host.hold(Host.serverPlayer, s % 2 == 0 ? null : new ItemStack(Item.field_77716_q));
				click(Host.serverPlayer, a, s);
				assertNull(tile.getTool(s));
				// For even slots held is null, so this also checks that an empty hand does not
				// pick up the dropped tool.
				assertSame(held, Host.serverPlayer.func_70694_bm());
			}
			List<ItemStack> drops = Host.drops(Host.server);
			assertEquals(4, drops.size());
			for (Object e : Host.server.field_72996_f) {
				if (e instanceof EntityItem) {
					assertEquals(front[a][0], ((EntityItem) e).field_70165_t, 1e-6);
					assertEquals(front[a][1], ((EntityItem) e).field_70161_v, 1e-6);
					assertEquals(Item.field_77716_q.field_77779_bT, ((EntityItem) e).func_92059_d().field_77993_c);
				}
			}
		}
	}

	@Test
	public void blockOrNonToolDoesNotGoOnRack() {
		// YAW[1] is 0F, so this rack has angle 1 and is clicked as such.
		TileEntityWeaponRack tile = rack(Host.serverPlayer, 0F);
		for (ItemStack held : new ItemStack[] {new ItemStack(Block.field_71988_x), new ItemStack(Item.field_77669_D)}) {
			Host.hold(Host.serverPlayer, held);
			click(Host.serverPlayer, 1, 0);
			assertNull(tile.getTool(0));
			assertSame(held, Host.serverPlayer.func_70694_bm());
		}
		for (Item tool : new Item[] {Item.field_77696_g, Item.field_77707_k, Item.field_77678_N, ItemLoader.drill}) {
			// The drill from ItemLoader must pass the same tool check as the game's items.
			assertTrue(ContainerWeaponRack.isItemTool(tool, new ItemStack(tool)));
		}
	}

	@Test
	public void creativeLockLocksAndUnlocksForItsOwnerOnly() {
		TileEntityWeaponRack tile = rack(Host.serverPlayer, 0F);
		// A second player, not the one who will lock the rack.
		EntityPlayerMP alex = new EntityPlayerMP(Host.server, "Alex");
		Host.server.func_72838_d(alex);
		Host.hold(Host.serverPlayer, new ItemStack(ItemLoader.creativeLock));
		click(Host.serverPlayer, 1, 0);
		assertTrue(tile.isLocked());
		assertEquals("Steve", tile.getLockee());
		// The lock is saved and loaded.
		NBTTagCompound nbt = new NBTTagCompound();
		tile.func_70310_b(nbt);
		// Rebuilt from the tag alone, so the lock and its owner's name must be written into it.
		TileEntityWeaponRack loaded = (TileEntityWeaponRack) TileEntity.func_70317_c(nbt);
		assertTrue(loaded.isLocked());
		assertEquals("Steve", loaded.getLockee());
		sword(alex);
		// While locked, the rack takes no tool from a player other than its owner.
		click(alex, 1, 0);
		assertNull(tile.getTool(0));
		Host.hold(alex, new ItemStack(ItemLoader.creativeLock));
		// Alex's lock item leaves the rack locked; only the owner's click below unlocks it.
		click(alex, 1, 0);
		assertTrue(tile.isLocked());
		click(Host.serverPlayer, 1, 0);
		assertFalse(tile.isLocked());
		// Messages are compared with StatCollector's translation of each key, not with literal
		// text.
		assertEquals(StatCollector.func_74838_a("lock.notowner"), alex.chat.get(0));
		assertEquals(StatCollector.func_74838_a("lock.locked"), Host.serverPlayer.chat.get(0));
		assertEquals(StatCollector.func_74838_a("lock.unlocked"), Host.serverPlayer.chat.get(1));
	}

	@Test
	public void sneakClickOpensGui4() {
		rack(Host.serverPlayer, 0F);
		sword(Host.serverPlayer);
		// With func_70095_a(true) set, the click opens the container instead of racking the sword,
		// which is why a stack is still in hand afterwards.
		Host.serverPlayer.func_70095_a(true);
		click(Host.serverPlayer, 1, 0);
		Container container = Host.serverPlayer.field_71070_bA;
		assertTrue(container instanceof ContainerWeaponRack);
		// Four rack slots followed by the player's 36 inventory slots, so index 3 is the last rack
		// slot.
		assertEquals(4 + 36, container.field_75151_b.size());
		assertTrue(container.func_75139_a(3).func_75214_a(new ItemStack(Item.field_77716_q)));
		assertFalse(container.func_75139_a(3).func_75214_a(new ItemStack(Item.field_77669_D)));
		assertNotNull(Host.serverPlayer.func_70694_bm());
		// The client world has its own tile, so a rack is placed there too before the client GUI
		// opens for 0,64,0.
		rack(Host.clientPlayer, 0F);
		Host.clientPlayer.openGui(BiblioCraft.instance, 4, Host.client, 0, 64, 0);
		assertTrue(Minecraft.func_71410_x().field_71462_r instanceof GuiWeaponRack);
	}

	@Test
	public void breakingDropsAllTools() {
		rack(Host.serverPlayer, 0F);
		for (int s = 0; s < 4; s++) {
			sword(Host.serverPlayer);
			click(Host.serverPlayer, 1, s);
		}
		// One drop is expected per filled slot.
		Host.server.func_94578_a(0, 64, 0, false);
		assertEquals(4, Host.drops(Host.server).size());
	}

	@Test
	public void rendererDrawsTheToolsTheClientRackGetsInItsDescriptionPacket() {
		TileEntityWeaponRack tile = rack(Host.serverPlayer, 0F);
		sword(Host.serverPlayer);
		click(Host.serverPlayer, 1, 1);
		// Yaw 90 gives angle 2 here; the packet from the server's angle-1 rack must overwrite it,
		// as the next assert checks.
		TileEntityWeaponRack shown = rack(Host.clientPlayer, 90F);
		shown.onDataPacket(null, (Packet132TileEntityData) tile.func_70319_e());
		assertEquals(1, shown.getAngle());
		TileEntityRenderer.field_76963_a.func_76951_a(shown).func_76894_a(shown, 0, 0, 0, 0F);
		// Only slot 1 is filled, so exactly one item is drawn, and it must be the sword.
		assertEquals(1, RenderItem.drawn.size());
		assertEquals(Item.field_77716_q.field_77779_bT, RenderItem.drawn.get(0).field_77993_c);
		// The rack item is drawn as the model in its wood.
		ItemStack item = new ItemStack(Config.toolrackID, 1, 1);
		MinecraftForgeClient.getItemRenderer(item, ItemRenderType.INVENTORY).renderItem(ItemRenderType.INVENTORY, item);
		assertSame(CommonProxy.PLANKSSPRUCE, Minecraft.func_71410_x().field_71446_o.lastBound);
	}
}
