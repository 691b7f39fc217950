/*
 * Builds each item from its configured id, gives it a translation name and puts it on the mod's
 * creative tab, then registers crafting recipes for each item except the creative lock. initItems
 * must run before addRecipes, because the recipes read these static fields.
 */
package jds.bibliocraft.items;

import cpw.mods.fml.common.registry.GameRegistry;

import jds.bibliocraft.Config;
import jds.bibliocraft.blocks.BlockLoader;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/**
 * Makes the items and their recipes. The creative lock is a plain item: the blocks know it by the
 * "BiblioCreativeLock" in its name, and it has no recipe.
 */
public class ItemLoader {

	public static Item drill;
	public static Item waypointCompass;
	public static Item seatBack;
	public static Item seatBack2;
	public static Item seatBack3;
	public static Item seatBack4;
	public static Item seatBack5;
	public static Item creativeLock;

	public static void initItems() {
		drill = new ItemDrill(Config.drillID).func_77655_b("BiblioDrill").func_77637_a(BlockLoader.biblioTab);
		waypointCompass = new ItemWaypointCompass(Config.waypointCompassID).func_77655_b("BiblioWayPointCompass").func_77637_a(BlockLoader.biblioTab);
		seatBack = new ItemSeatBack(Config.seatbackID).func_77655_b("BiblioSeatBack").func_77637_a(BlockLoader.biblioTab);
		seatBack2 = new ItemSeatBack2(Config.seatback2ID).func_77655_b("BiblioSeatBack2").func_77637_a(BlockLoader.biblioTab);
		seatBack3 = new ItemSeatBack3(Config.seatback3ID).func_77655_b("BiblioSeatBack3").func_77637_a(BlockLoader.biblioTab);
		seatBack4 = new ItemSeatBack4(Config.seatback4ID).func_77655_b("BiblioSeatBack4").func_77637_a(BlockLoader.biblioTab);
		seatBack5 = new ItemSeatBack5(Config.seatback5ID).func_77655_b("BiblioSeatBack5").func_77637_a(BlockLoader.biblioTab);
		// Renaming this string would stop the blocks from recognising the lock.
		creativeLock = new Item(Config.creativelockID).func_77655_b("BiblioCreativeLock").func_77637_a(BlockLoader.biblioTab);
	}

	public static void addRecipes() {
		// Metadata 0 limits the plank ingredient to the first wood kind in these recipes.
		ItemStack planks = new ItemStack(Block.field_71988_x, 1, 0);
		// In a shaped recipe each string is a grid row, each letter maps to the ingredient after
		// it, and a space is an empty slot. For example, the drill takes five I, one R and one S
		// in a 3 by 3 grid.
		GameRegistry.addRecipe(new ItemStack(drill), "II ", "IRI", " IS", 'I', Item.field_77703_o, 'R', Item.field_77669_D, 'S', Block.field_71981_t);
		GameRegistry.addShapelessRecipe(new ItemStack(waypointCompass), Item.field_77750_aQ, Item.field_77759_aK);
		GameRegistry.addRecipe(new ItemStack(seatBack), "S", "P", 'S', Item.field_77669_D, 'P', planks);
		// Seat backs 2 and 4 differ only in column height, two planks against three; a one-column
		// pattern fits in any column of the grid.
		GameRegistry.addRecipe(new ItemStack(seatBack2), "P", "P", 'P', planks);
		GameRegistry.addRecipe(new ItemStack(seatBack3), "S", "S", "P", 'S', Item.field_77669_D, 'P', planks);
		GameRegistry.addRecipe(new ItemStack(seatBack4), "P", "P", "P", 'P', planks);
		GameRegistry.addRecipe(new ItemStack(seatBack5), "SPS", 'S', Item.field_77669_D, 'P', planks);
	}
}
