/*
 * Tests the potion shelf through placement, slot choice by hit point, which items it accepts, the
 * fallback GUI and the creative lock. It also covers the looked-at name text, the change log,
 * drops, the item renderer and the slot arithmetic. Each shelf is built at 0, 64, 0 through
 * shelf(). block is read again after every Host.start, because a reload registers a new block
 * instance under the configured id.
 */
package jds.bibliocraft;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import jds.bibliocraft.blocks.BlockPotionShelf;
import jds.bibliocraft.blocks.ContainerPotionShelf;
import jds.bibliocraft.gui.GuiPotionShelf;
import jds.bibliocraft.tileentities.TileEntityPotionShelf;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.tileentity.TileEntityRenderer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraftforge.client.IItemRenderer.ItemRenderType;
import net.minecraftforge.client.MinecraftForgeClient;
import net.minecraftforge.client.event.DrawBlockHighlightEvent;
import net.minecraftforge.common.MinecraftForge;

import org.junit.Before;
import org.junit.Test;

public class PotionShelfTest {

	BlockPotionShelf block;

	@Before
	public void start() throws Exception {
		Host.start();
		block = (BlockPotionShelf) Block.field_71973_m[Config.potionshelfID];
	}

	/** A shelf placed at (0,64,0) by the player, facing angle 0 (yaw 270), and its tile. */
	TileEntityPotionShelf shelf(EntityPlayer player) {
		Host.place(player, Config.potionshelfID, 0, 0, 63, 0, 1, 270F);
		return (TileEntityPotionShelf) player.field_70170_p.func_72796_p(0, 64, 0);
	}

	ItemStack potion() {
		return new ItemStack(Item.field_77726_bs);
	}

	@Test
	public void placedFacingPotionsInByHitPointAndSneakDrops() {
		TileEntityPotionShelf tile = shelf(Host.serverPlayer);
		assertEquals(0, tile.getAngle());
		ItemStack a = Host.hold(Host.serverPlayer, potion()), b = potion();
		// Height 0.9 picks the top row, which starts at slot 0.
		Host.click(Host.serverPlayer, 0, 64, 0, 4, 0.5F, 0.9F, 0.1F);
		Host.hold(Host.serverPlayer, b);
		// Height 0.2 picks the bottom row, which starts at 8, and this point is that row's third
		// place: 8 + 2 = 10.
		Host.click(Host.serverPlayer, 0, 64, 0, 4, 0.5F, 0.2F, 0.6F);
		// assertSame shows the shelf keeps the held stack object itself, and the hand is empty
		// afterwards.
		assertSame(a, tile.getPotion(0));
		assertSame(b, tile.getPotion(10));
		assertNull(Host.serverPlayer.func_70694_bm());
		Host.serverPlayer.func_70095_a(true);
		// Sneaking on a filled slot takes its potion out as a dropped item, not into the hand.
		Host.click(Host.serverPlayer, 0, 64, 0, 4, 0.5F, 0.2F, 0.6F);
		assertNull(tile.getPotion(10));
		assertEquals(1, Host.drops(Host.server).size());
	}

	@Test
	public void topFaceIsTheTopRow() {
		TileEntityPotionShelf tile = shelf(Host.serverPlayer);
		ItemStack a = Host.hold(Host.serverPlayer, potion());
		// On the top face hitY is 1.0, which maps to row 0, and the horizontal point gives place
		// 2.
		Host.click(Host.serverPlayer, 0, 64, 0, 1, 0.5F, 1.0F, 0.6F);
		assertSame(a, tile.getPotion(2));
		Host.serverPlayer.func_70095_a(true);
		Host.click(Host.serverPlayer, 0, 64, 0, 1, 0.5F, 1.0F, 0.6F);
		assertNull(tile.getPotion(2));
		assertEquals(1, Host.drops(Host.server).size());
	}

	@Test
	public void configWordsAndBothCallSitesAgree() {
		TileEntityPotionShelf tile = shelf(Host.serverPlayer);
		ItemStack vial = new ItemStack(Item.field_77669_D), stick = new ItemStack(Item.field_77669_D);
		vial.func_77982_d(new NBTTagCompound());
		vial.func_77978_p().func_74782_a("display", new NBTTagCompound());
		vial.func_77978_p().func_74775_l("display").func_74778_a("Name", "Vial of Ink");
		// The named stack is accepted while the same item without a name is refused, so the check
		// reads the display name.
		assertTrue(tile.func_94041_b(0, vial));
		assertFalse(tile.func_94041_b(0, stick));
		assertTrue(tile.func_94041_b(0, potion()));
		Host.hold(Host.serverPlayer, vial);
		// The click path accepts the named stack too, matching func_94041_b.
		Host.click(Host.serverPlayer, 0, 64, 0, 4, 0.5F, 0.9F, 0.1F);
		assertSame(vial, tile.getPotion(0));
	}

	@Test
	public void rejectedItemOpensGui2() {
		TileEntityPotionShelf tile = shelf(Host.serverPlayer);
		Host.hold(Host.serverPlayer, new ItemStack(Item.field_77669_D));
		// A refused item opens the shelf container instead of filling a slot.
		Host.click(Host.serverPlayer, 0, 64, 0, 4, 0.5F, 0.9F, 0.1F);
		Container c = Host.serverPlayer.field_71070_bA;
		assertTrue(c instanceof ContainerPotionShelf);
		// 48 is the shelf's 12 slots, 0 to 11, plus the player's 36 inventory slots.
		assertEquals(48, c.field_75151_b.size());
		assertFalse(c.func_75139_a(0).func_75214_a(new ItemStack(Item.field_77669_D)));
		assertTrue(c.func_75139_a(11).func_75214_a(potion()));
		assertNull(tile.getPotion(0));
		shelf(Host.clientPlayer);
		Host.clientPlayer.openGui(BiblioCraft.instance, 2, Host.client, 0, 64, 0);
		assertTrue(Minecraft.func_71410_x().field_71462_r instanceof GuiPotionShelf);
	}

	@Test
	public void creativeLockKeepsOthersOut() {
		TileEntityPotionShelf tile = shelf(Host.serverPlayer);
		ItemStack lock = new ItemStack(Item.field_77698_e[Config.creativelockID + 256]);
		Host.hold(Host.serverPlayer, lock);
		Host.click(Host.serverPlayer, 0, 64, 0, 4, 0.5F, 0.9F, 0.1F);
		assertTrue(tile.isLocked());
		// While locked the block reports 10000 here; once unlocked it goes back to 3.
		assertEquals(10000F, block.func_71934_m(Host.server, 0, 64, 0), 0F);
		EntityPlayerMP alex = new EntityPlayerMP(Host.server, "Alex");
		Host.hold(alex, potion());
		// A second player can neither add a potion nor unlock with a lock of their own.
		Host.click(alex, 0, 64, 0, 4, 0.5F, 0.9F, 0.1F);
		Host.hold(alex, lock);
		Host.click(alex, 0, 64, 0, 4, 0.5F, 0.9F, 0.1F);
		assertNull(tile.getPotion(0));
		assertTrue(tile.isLocked());
		// The lock's owner, still holding the lock, unlocks it with a click.
		Host.click(Host.serverPlayer, 0, 64, 0, 4, 0.5F, 0.9F, 0.1F);
		assertFalse(tile.isLocked());
		assertEquals(3F, block.func_71934_m(Host.server, 0, 64, 0), 0F);
	}

	@Test
	public void lookingAtSlotDrawsItsNameOnce() {
		TileEntityPotionShelf tile = shelf(Host.clientPlayer);
		ItemStack p = potion();
		// addPotion fills slot 6 directly, without a click.
		tile.addPotion(p, 6);
		Vec3 hit = new Vec3(0.5, 64.5, 0.6);
		MinecraftForge.EVENT_BUS.post(new DrawBlockHighlightEvent(Host.clientPlayer, new MovingObjectPosition(0, 64, 0, 4, hit), 0, null, 0F));
		// Slot 6 is reported as 7, one more than its index.
		assertEquals(7, tile.getShowPotText());
		TileEntityRenderer.field_76963_a.func_76951_a(tile).func_76894_a(tile, 0, 0, 0, 0F);
		TileEntityRenderer.field_76963_a.func_76951_a(tile).func_76894_a(tile, 0, 0, 0, 0F);
		// Two render passes produce one drawn string, so the name is drawn only once.
		assertEquals(1, FontRenderer.drawn.size());
		assertEquals(p.func_82833_r(), FontRenderer.drawn.get(0));
	}

	@Test
	public void eachChangeLogsALine() {
		final List<String> lines = new ArrayList<String>();
		Handler h = new Handler() {
			public void publish(LogRecord r) { lines.add(r.getMessage()); }
			public void flush() {}
			public void close() {}
		};
		// Attaching to the HawkEyeHelper logger captures each change line; removing it in finally
		// keeps the handler out of other tests.
		Logger.getLogger(HawkEyeHelper.class.getName()).addHandler(h);
		try {
			shelf(Host.serverPlayer);
			Host.hold(Host.serverPlayer, potion());
			Host.click(Host.serverPlayer, 0, 64, 0, 4, 0.5F, 0.9F, 0.1F);
			// This second click, with an empty hand on a filled slot, changes nothing and logs
			// nothing.
			Host.click(Host.serverPlayer, 0, 64, 0, 4, 0.5F, 0.9F, 0.1F);
			Host.serverPlayer.func_70095_a(true);
			Host.click(Host.serverPlayer, 0, 64, 0, 4, 0.5F, 0.9F, 0.1F);
		} finally {
			Logger.getLogger(HawkEyeHelper.class.getName()).removeHandler(h);
		}
		assertEquals(2, lines.size());
		// Each line gives player, position, slot, then old and new stack, with an empty slot shown
		// as null.
		assertTrue(lines.get(0), lines.get(0).matches("Steve .*0,64,0 slot 0: null -> 1 .*potion.*"));
		assertTrue(lines.get(1), lines.get(1).matches("Steve .*0,64,0 slot 0: 1 .*potion.* -> null"));
	}

	@Test
	public void breakingDropsEveryPotion() {
		TileEntityPotionShelf tile = shelf(Host.serverPlayer);
		tile.addPotion(potion(), 0);
		tile.addPotion(potion(), 11);
		// With false, the two drops counted are the two potions, so the contents drop either way.
		Host.server.func_94578_a(0, 64, 0, false);
		assertEquals(2, Host.drops(Host.server).size());
	}

	@Test
	public void itemRendererDrawsModelWithWoodTexture() {
		ItemStack item = new ItemStack(Config.potionshelfID, 1, 2);
		MinecraftForgeClient.getItemRenderer(item, ItemRenderType.INVENTORY).renderItem(ItemRenderType.INVENTORY, item);
		// Metadata 2 binds POTIONSHELF2_PNG as the last texture.
		assertEquals(CommonProxy.POTIONSHELF2_PNG, Minecraft.func_71410_x().field_71446_o.lastBound);
	}

	@Test
	public void slotRulesAtEachAngle() {
		// Rows start at slots 0, 4 and 8: height 0.9 is the top row, 0.5 the middle and 0.1 the
		// bottom.
		assertEquals(8, block.isWhatShelf(0.1F));
		assertEquals(4, block.isWhatShelf(0.5F));
		assertEquals(0, block.isWhatShelf(0.9F));
		// Angles 0 and 1 map (0.9, 0.1) to place 0 and (0.1, 0.9) to place 3, and angles 2 and 3
		// reverse that; slot = row start + place, e.g. row 4, place 3 is slot 7.
		assertEquals(0, block.isWhatPot(0, 0.9F, 0.1F));
		assertEquals(3, block.isWhatPot(0, 0.1F, 0.9F));
		assertEquals(3, block.isWhatPot(1, 0.1F, 0.9F));
		assertEquals(0, block.isWhatPot(1, 0.9F, 0.1F));
		assertEquals(3, block.isWhatPot(2, 0.9F, 0.1F));
		assertEquals(0, block.isWhatPot(2, 0.1F, 0.9F));
		assertEquals(0, block.isWhatPot(3, 0.1F, 0.9F));
		assertEquals(3, block.isWhatPot(3, 0.9F, 0.1F));
	}
}
