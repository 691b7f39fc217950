/*
 * Drives the mod's tile-entity and item renderers against the host's recording doubles and checks
 * what they captured. Tiles are placed on the client world with at and given state through data
 * packets or setters. Each one is drawn through the renderer the dispatcher picks for it. The test
 * then compares the texts and stacks the font and item recorders captured, or the last texture the
 * texture manager bound. Where a renderer delegates to a model, spy swaps the private model field
 * for an anonymous subclass that records its argument. The asserts compare FontRenderer.drawn and
 * RenderItem.drawn whole, so they rely on Host.start leaving both lists empty.
 */
package jds.bibliocraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Field;
import java.util.Arrays;

import jds.bibliocraft.models.ModelBookcaseEmpty;
import jds.bibliocraft.models.ModelCookieJar;
import jds.bibliocraft.tileentities.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.renderer.tileentity.TileEntityRenderer;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.packet.Packet132TileEntityData;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.IItemRenderer.ItemRenderType;
import net.minecraftforge.client.MinecraftForgeClient;

import org.junit.Test;

public class RenderersTest {

	/**
	 * Shared by every test; its lastBound field is what the texture asserts read, so each check
	 * must come right after the draw it is about.
	 */
	private static final TextureManager textures = Minecraft.func_71410_x().field_71446_o;

	/** Puts the tile on the client world over a block of the id and metadata, as the host has it. */
	private static <T extends TileEntity> T at(T tile, int x, int id, int meta) {
		// The block goes in first and then the tile at the same spot; y is fixed at 64 and z at 0,
		// so each tile in a test needs its own x.
		Host.client.func_72832_d(x, 64, 0, id, meta, 2);
		Host.client.func_72837_a(x, 64, 0, tile);
		return tile;
	}

	private static void render(TileEntity tile) {
		// Looks up the renderer the dispatcher holds for the tile's class and draws at the origin
		// with a zero partial tick, so position plays no part in the asserts.
		TileEntityRenderer.field_76963_a.func_76951_a(tile).func_76894_a(tile, 0D, 0D, 0D, 0F);
	}

	/** Puts a recording model in place of the renderer's own (placeholder) model. */
	private static void spy(Object renderer, String field, Object model) throws Exception {
		// getDeclaredField searches only the renderer's own class, so the field must be declared
		// there and not inherited; a wrong name throws NoSuchFieldException and fails the test.
		Field f = renderer.getClass().getDeclaredField(field);
		f.setAccessible(true);
		f.set(renderer, model);
	}

	private static NBTTagCompound slot(int slot, ItemStack stack) {
		NBTTagCompound tag = new NBTTagCompound();
		tag.func_74774_a("Slot", (byte)slot);
		// The stack writes itself into the tag that already holds the Slot byte, so the compound
		// carries both; the slot is cast to a byte, so values over 127 wrap.
		return stack.func_77955_b(tag);
	}

	/**
	 * Wraps the compounds in a list under the key, the shape used both for the bookcase's Books
	 * packet and for the stored enchantments below.
	 */
	private static NBTTagCompound list(String key, NBTTagCompound... tags) {
		NBTTagList list = new NBTTagList();
		for (NBTTagCompound tag : tags) {
			list.func_74742_a(tag);
		}
		NBTTagCompound tag = new NBTTagCompound();
		tag.func_74782_a(key, list);
		return tag;
	}

	@Test
	public void tileRenderersDrawWhatTheTilesHold() throws Exception {
		Host.start();
		ItemStack books = new ItemStack(Item.field_77760_aL, 3, 0);
		ItemStack enchanted = new ItemStack(Item.field_92105_bW);
		NBTTagCompound stored = new NBTTagCompound();
		stored.func_74777_a("id", (short)Config.readingEnchantmentID);
		stored.func_74777_a("lvl", (short)1);
		enchanted.func_77982_d(list("StoredEnchantments", stored));
		TileEntityBookcase bookcase = at(new TileEntityBookcase(), 0, Config.bookcaseID, 1);
		// Books go in slots 0 and 2, leaving slot 1 empty; the packet is handed straight to
		// onDataPacket with no network handler.
		bookcase.onDataPacket(null, new Packet132TileEntityData(0, 64, 0, 1, list("Books", slot(0, books), slot(2, enchanted))));
		// Each setShowText picks the slot whose label the next render writes: slot 0 gives the
		// count and name, slot 2 the enchantment's name at level 1.
		bookcase.setShowText(0);
		render(bookcase);
		bookcase.setShowText(2);
		render(bookcase);
		// The first label is the stack size 3, a space, then the display name.
		assertEquals(Arrays.asList("3 " + books.func_82833_r(), Enchantment.field_77331_b[Config.readingEnchantmentID].func_77316_c(1)), FontRenderer.drawn);
		// Drawing a label resets showText to -1.
		assertEquals(-1, bookcase.getShowText());

		// A one-element array, so the anonymous model can write the count back out of its method.
		final int[] cookies = {0};
		TileEntityCookieJar jar = at(new TileEntityCookieJar(), 1, Config.morestuffID, 0);
		// The renderer is fetched for the jar's class before the swap, so the recording model
		// replaces the one the dispatcher will draw with.
		spy(TileEntityRenderer.field_76963_a.func_76951_a(jar), "modelcookiejar", new ModelCookieJar() {
			public void renderCookies(int count) { cookies[0] = count; }
		});
		NBTTagCompound data = new NBTTagCompound();
		data.func_74768_a("cookies", 5);
		// The cookie count reaches the tile only through the packet's cookies key; 5 is then
		// expected at renderCookies.
		jar.onDataPacket(null, new Packet132TileEntityData(1, 64, 0, 1, data));
		render(jar);
		assertEquals(5, cookies[0]);
		assertEquals(CommonProxy.COOKIE, textures.lastBound);

		// Listed in the order the renders below draw them: plate slots 0 then 2, rack slot 8,
		// shelf slot 3 and potion slot 11; RenderItem.drawn is compared in that order.
		ItemStack[] held = {new ItemStack(Item.field_77759_aK, 5, 0), new ItemStack(Item.field_77703_o), new ItemStack(Item.field_77744_bd, 1, 2),
			new ItemStack(Item.field_77669_D, 2, 0), new ItemStack(Item.field_77726_bs, 1, 8193)};
		TileEntityDinnerPlate plate = at(new TileEntityDinnerPlate(), 2, Config.morestuffID, 2);
		plate.func_70299_a(0, held[0]);
		plate.func_70299_a(2, held[1]);
		render(plate);
		TileEntityDiscRack rack = at(new TileEntityDiscRack(), 3, Config.morestuffID, 3);
		rack.func_70299_a(8, held[2]);
		render(rack);
		// The shelf and the potion tile are not drawn here; the loop below fetches them back from
		// the client world.
		at(new TileEntityGenericShelf(), 4, Config.genericshelfID, 0).addStuff(3, held[3]);
		at(new TileEntityPotionShelf(), 5, Config.potionshelfID, 0).addPotion(held[4], 11);
		// the last six draw nothing: this project has no state for them
		for (TileEntity tile : new TileEntity[] {Host.client.func_72796_p(4, 64, 0), Host.client.func_72796_p(5, 64, 0), new TileEntityArmorStand(),
				new TileEntityLabel(), new TileEntityPrintPress(), new TileEntityTypeMachine(), new TileEntityWeaponCase(), new TileEntityWritingDesk()}) {
			// The two size asserts below would catch any extra item or label these draws add.
			render(tile);
		}
		assertEquals(Arrays.asList(held), RenderItem.drawn);
		// Still only the two bookcase labels, so none of the later renders drew text.
		assertEquals(2, FontRenderer.drawn.size());
	}

	@Test
	public void lampAndLanternBindTheirMetadataTexture() throws Exception {
		Host.start();
		// The metadata 5 and 7 choose the texture; the asserts expect the matching numbered
		// constants.
		render(at(new TileEntityLamp(), 0, Config.lampID, 5));
		assertEquals(CommonProxy.LAMPLIGHT5, textures.lastBound);
		render(at(new TileEntityLantern(), 1, Config.lanternID, 7));
		assertEquals(CommonProxy.LANTERNCANDLE7, textures.lastBound);
	}

	@Test
	public void itemRenderersDrawEachTypeInTheirMetadataTexture() throws Exception {
		Host.start();
		// Holds the texture that was bound when the empty-shelf model drew, which differs from the
		// final lastBound.
		final ResourceLocation[] shelf = {null};
		// The bookcase item renderer is keyed by block id in itemRenderers; its emptyModel field
		// is swapped so the shelf draw can be observed.
		spy(MinecraftForgeClient.itemRenderers.get(Config.bookcaseID), "emptyModel", new ModelBookcaseEmpty() {
			public void renderShelfItem(float scale) { shelf[0] = textures.lastBound; }
		});
		// Each row holds an id, a metadata and the texture the item renderer must leave bound
		// last; the two item ids here take a 256 offset.
		Object[][] cases = {{Config.bookcaseID, 2, CommonProxy.BOOKCASE_BOOKS_PNG}, {Config.lampID, 5, CommonProxy.LAMPLIGHT5},
			{Config.lanternID, 7, CommonProxy.LANTERNCANDLE7}, {Config.mapFrameID, 2, CommonProxy.PLANKSBIRCH},
			{Config.morestuffID, 0, CommonProxy.COOKIE}, {Config.morestuffID, 1, CommonProxy.MARKERPOLE_PNG},
			{Config.morestuffID, 2, CommonProxy.DINNERPLATE}, {Config.morestuffID, 3, CommonProxy.DISCRACK_PNG},
			{Config.waypointCompassID + 256, 0, CommonProxy.WAYPOINTCOMPASS_PNG}, {Config.genericshelfID, 3, CommonProxy.GENERICSHELF3_PNG}};
		ItemRenderType[] types = {ItemRenderType.ENTITY, ItemRenderType.EQUIPPED, ItemRenderType.EQUIPPED_FIRST_PERSON, ItemRenderType.INVENTORY};
		for (ItemRenderType type : types) {
			for (Object[] c : cases) {
				ItemStack stack = new ItemStack((Integer)c[0], 1, (Integer)c[1]);
				// Cleared first, so a renderer that binds nothing fails with null instead of
				// passing on the previous row's texture.
				textures.lastBound = null;
				MinecraftForgeClient.getItemRenderer(stack, type).renderItem(type, stack);
				// The message names the type and id:meta, so a failure points at its case.
				assertEquals(type + " " + c[0] + ":" + c[1], c[2], textures.lastBound);
			}
			// The shelf model sees the empty-bookcase texture for metadata 2, while the bookcase
			// row saw the books texture last, so the books texture is bound after the shelf draw.
			assertEquals(CommonProxy.BOOKCASE_EMPTY2_PNG, shelf[0]);
		}
		// the host draws the items whose models this project lacks
		for (int id : new int[] {Config.armorstandID, Config.woodLabelID, Config.printpressID, Config.typemachineID,
				Config.weaponcaseID, Config.writingdeskID, Config.maptoolID + 256}) {
			// A null renderer means no custom item renderer is registered for that id.
			assertNull(MinecraftForgeClient.getItemRenderer(new ItemStack(id, 1, 0), ItemRenderType.INVENTORY));
		}
	}
}
