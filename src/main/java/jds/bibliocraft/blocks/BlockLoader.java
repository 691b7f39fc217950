/*
 * Builds the mod's blocks from the ids in Config, registers each under one name with an item class
 * that carries metadata, and adds their crafting recipes. Config.init must already have run so the
 * ids are set. initBlocks must run before addRecipes, because the recipes read the static block
 * fields, and those are null until initBlocks fills them.
 */
package jds.bibliocraft.blocks;

import cpw.mods.fml.common.registry.GameRegistry;

import jds.bibliocraft.Config;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlockWithMetadata;
import net.minecraft.item.ItemStack;

/**
 * Makes and registers the blocks, each with an item that keeps the metadata (wood type, or kind of thing),
 * and their recipes.
 */
public class BlockLoader {

	/**
	 * The tab's icon id is the potion shelf block id, so the tab shows that block's item once
	 * Config.init has set the id.
	 */
	public static CreativeTabs biblioTab = new CreativeTabs("BiblioCraft") {
		public int func_78012_e() {
			return Config.potionshelfID;
		}
	};

	public static Block potionShelf;
	public static Block table;
	public static Block mapFrame;
	public static Block seat;
	public static Block weaponRack;
	public static Block cookieJar;

	public static void initBlocks() {
		potionShelf = register(new BlockPotionShelf(Config.potionshelfID), "BiblioPotionShelf");
		table = register(new BlockTable(Config.tableID), "BiblioTable");
		mapFrame = register(new BlockMapFrame(Config.mapFrameID), "BiblioMapFrame");
		seat = register(new BlockSeat(Config.seatID), "BiblioSeat");
		weaponRack = register(new BlockWeaponRack(Config.toolrackID), "BiblioWeaponRack");
		cookieJar = register(new BlockCookieJar(Config.morestuffID), "BiblioMoreStuff");
	}

	/**
	 * The same name is used as the unlocalized name and as the registry name, so each name passed
	 * in must be unique.
	 */
	private static Block register(Block block, String name) {
		block.func_71864_b(name);
		GameRegistry.registerBlock(block, ItemBlockWithMetadata.class, name);
		return block;
	}

	/**
	 * One recipe per wood block and wood type (planks metadata 0 to 3 give block metadata 0 to 3), and one
	 * for each kind of thing the cookie jar block holds.
	 */
	public static void addRecipes() {
		for (int wood = 0; wood < 4; wood++) {
			// The loop index is both the planks metadata and the output metadata. Wood 2, for
			// example, takes planks of metadata 2 and gives each block with metadata 2.
			ItemStack planks = new ItemStack(Block.field_71988_x, 1, wood);
			GameRegistry.addRecipe(new ItemStack(potionShelf, 1, wood), "PPP", "PBP", "PPP", 'P', planks, 'B', Item.field_77729_bt);
			GameRegistry.addRecipe(new ItemStack(table, 1, wood), "PPP", " S ", " S ", 'P', planks, 'S', Item.field_77669_D);
			GameRegistry.addRecipe(new ItemStack(mapFrame, 1, wood), "SSS", "SMS", "SPS", 'P', planks, 'S', Item.field_77669_D, 'M', Item.field_77759_aK);
			GameRegistry.addRecipe(new ItemStack(seat, 1, wood), "CCC", "PPP", "S S", 'P', planks, 'S', Item.field_77669_D, 'C', Block.field_72101_ab);
			GameRegistry.addRecipe(new ItemStack(weaponRack, 1, wood), "P P", "SPS", "P P", 'P', planks, 'S', Item.field_77669_D);
		}
		// The cookie jar block gets one recipe per metadata 0 to 3, matching the four kinds
		// createTileEntity builds.
		GameRegistry.addRecipe(new ItemStack(cookieJar, 1, 0), " I ", "G G", "GGG", 'I', Item.field_77703_o, 'G', Block.field_71946_M);
		GameRegistry.addRecipe(new ItemStack(cookieJar, 1, 1), "S", "S", "S", 'S', Item.field_77669_D);
		GameRegistry.addRecipe(new ItemStack(cookieJar, 1, 2), "S S", " S ", 'S', Block.field_71981_t);
		// A planks stack built from the block alone has damage 0, so this recipe matches planks of
		// metadata 0 only.
		GameRegistry.addRecipe(new ItemStack(cookieJar, 1, 3), "S S", "PPP", 'S', Item.field_77669_D, 'P', Block.field_71988_x);
	}
}
