/*
 * Checks what loading the mod registers on the server side and then on the client side. It then
 * checks that an edited id in the generated config moves a block, and that the reading
 * enchantment's rules hold. The first test deletes the config so the load writes a fresh one. It
 * calls Host.forget before and after, so a later Host.start loads again with its own game
 * directory instead of reusing this test's state.
 */
package jds.bibliocraft;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.EntityRegistry;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;

import jds.bibliocraft.blocks.BlockCookieJar;
import jds.bibliocraft.blocks.BlockTable;
import jds.bibliocraft.gui.GuiHandler;
import jds.bibliocraft.items.ItemDrill;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.tileentity.TileEntityRenderer;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.client.MinecraftForgeClient;
import net.minecraftforge.common.MinecraftForge;

import org.junit.Test;

public class LoadTest {

	@Test
	public void loadsOnEachSideWhatItsCodeRegisters() throws Exception {
		File dir = new File("target/load-test");
		File cfg = new File(dir, "config/BiblioCraft.cfg");
		// Deleting first makes the load write a new config, and the text replace below depends on
		// finding block.tableID=2010 in it.
		cfg.delete();
		Host.forget();
		Loader.load(BiblioCraft.class, Side.SERVER, dir);
		assertSame(CommonProxy.class, BiblioCraft.proxy.getClass());
		assertEquals(6, GameRegistry.blocks.size());
		assertTrue(Block.field_71973_m[Config.morestuffID] instanceof BlockCookieJar);
		assertTrue(Item.field_77698_e[Config.drillID + 256] instanceof ItemDrill);
		assertTrue(Item.field_77698_e[Config.creativelockID + 256].func_77658_a().contains("BiblioCreativeLock"));
		assertEquals(19, TileEntity.registered().size());
		assertEquals(7, NetworkRegistry.instance().channels.size());
		assertTrue(NetworkRegistry.instance().getGuiHandler(BiblioCraft.instance) instanceof GuiHandler);
		assertEquals(1, EntityRegistry.registered.size());
		assertFalse(GameRegistry.recipes.isEmpty());
		// The server side registers no tile renderers and no event listeners; the client load
		// below adds 19 renderers and 4 listeners.
		assertTrue(TileEntityRenderer.field_76963_a.field_76966_m.isEmpty());
		assertTrue(MinecraftForge.EVENT_BUS.listeners().isEmpty());

		Loader.load(BiblioCraft.class, Side.CLIENT, dir);
		assertTrue(BiblioCraft.proxy instanceof ClientProxy);
		assertEquals(19, TileEntityRenderer.field_76963_a.field_76966_m.size());
		assertEquals(23, MinecraftForgeClient.itemRenderers.size());
		assertEquals(4, MinecraftForge.EVENT_BUS.listeners().size());

		String text = new String(Files.readAllBytes(cfg.toPath()), "UTF-8");
		// Editing the saved text and reloading on the server proves the id is read from the file:
		// the table moves from 2010 to 2500 and slot 2010 is left empty.
		Files.write(cfg.toPath(), text.replace("block.tableID=2010", "block.tableID=2500").getBytes("UTF-8"));
		Loader.load(BiblioCraft.class, Side.SERVER, dir);
		assertTrue(Block.field_71973_m[2500] instanceof BlockTable);
		assertNull(Block.field_71973_m[2010]);
		// Reset so the next Host.start loads again rather than keeping this test's directory.
		Host.forget();
	}

	@Test
	public void readingEnchantsBooksAtTheTableNotSwords() throws Exception {
		Host.start();
		Enchantment reading = Enchantment.field_77331_b[Config.readingEnchantmentID];
		assertTrue(reading instanceof EnchantmentReading);
		assertTrue(reading.canApplyAtEnchantingTable(new ItemStack(Item.field_77760_aL)));
		assertFalse(reading.canApplyAtEnchantingTable(new ItemStack(Item.field_77716_q)));
		assertTrue(reading.func_77317_b(1) > reading.func_77321_a(1));
	}
}
