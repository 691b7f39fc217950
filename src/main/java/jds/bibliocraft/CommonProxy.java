/*
 * Holds the texture locations the renderers bind and registers each of the mod's tile entity
 * classes with the game registry under a string id. All textures sit in the "bibliocraft" resource
 * domain under textures/models. They are static final fields, built once when the class loads and
 * shared by every caller. initTileEntities has to run before any of these tile entities is created
 * or loaded from a save, because the registry is how a saved id is turned back into its class.
 */
package jds.bibliocraft;

import cpw.mods.fml.common.registry.GameRegistry;

import jds.bibliocraft.tileentities.TileEntityArmorStand;
import jds.bibliocraft.tileentities.TileEntityBookcase;
import jds.bibliocraft.tileentities.TileEntityCookieJar;
import jds.bibliocraft.tileentities.TileEntityDinnerPlate;
import jds.bibliocraft.tileentities.TileEntityDiscRack;
import jds.bibliocraft.tileentities.TileEntityGenericShelf;
import jds.bibliocraft.tileentities.TileEntityLabel;
import jds.bibliocraft.tileentities.TileEntityLamp;
import jds.bibliocraft.tileentities.TileEntityLantern;
import jds.bibliocraft.tileentities.TileEntityMapFrame;
import jds.bibliocraft.tileentities.TileEntityMarkerPole;
import jds.bibliocraft.tileentities.TileEntityPotionShelf;
import jds.bibliocraft.tileentities.TileEntityPrintPress;
import jds.bibliocraft.tileentities.TileEntitySeat;
import jds.bibliocraft.tileentities.TileEntityTable;
import jds.bibliocraft.tileentities.TileEntityTypeMachine;
import jds.bibliocraft.tileentities.TileEntityWeaponCase;
import jds.bibliocraft.tileentities.TileEntityWeaponRack;
import jds.bibliocraft.tileentities.TileEntityWritingDesk;

import net.minecraft.util.ResourceLocation;

/**
 * The server side's proxy: registers the tile entities and holds the textures the renderers bind.
 * ClientProxy adds the renderers on the client.
 */
public class CommonProxy {

	public static final ResourceLocation BOOKCASE_BOOKS_PNG = new ResourceLocation("bibliocraft", "textures/models/bookcasebooks.png");
	/**
	 * The empty-bookcase textures are four numbered variants, suffix 0 to 3. They are separate
	 * fields, not an array, so code that picks one by a number has to map each value itself, and
	 * any number outside 0 to 3 has no texture here.
	 */
	public static final ResourceLocation BOOKCASE_EMPTY0_PNG = new ResourceLocation("bibliocraft", "textures/models/bookcaseempty0.png");
	public static final ResourceLocation BOOKCASE_EMPTY1_PNG = new ResourceLocation("bibliocraft", "textures/models/bookcaseempty1.png");
	public static final ResourceLocation BOOKCASE_EMPTY2_PNG = new ResourceLocation("bibliocraft", "textures/models/bookcaseempty2.png");
	public static final ResourceLocation BOOKCASE_EMPTY3_PNG = new ResourceLocation("bibliocraft", "textures/models/bookcaseempty3.png");
	/**
	 * Generic shelf textures follow the same four-variant pattern: suffixes 0 to 3, each its own
	 * field.
	 */
	public static final ResourceLocation GENERICSHELF0_PNG = new ResourceLocation("bibliocraft", "textures/models/genericshelf0.png");
	public static final ResourceLocation GENERICSHELF1_PNG = new ResourceLocation("bibliocraft", "textures/models/genericshelf1.png");
	public static final ResourceLocation GENERICSHELF2_PNG = new ResourceLocation("bibliocraft", "textures/models/genericshelf2.png");
	public static final ResourceLocation GENERICSHELF3_PNG = new ResourceLocation("bibliocraft", "textures/models/genericshelf3.png");
	/**
	 * Potion shelf textures are again four variants, 0 to 3, kept as separate fields like the
	 * bookcase and generic shelf sets above.
	 */
	public static final ResourceLocation POTIONSHELF0_PNG = new ResourceLocation("bibliocraft", "textures/models/potionshelf0.png");
	public static final ResourceLocation POTIONSHELF1_PNG = new ResourceLocation("bibliocraft", "textures/models/potionshelf1.png");
	public static final ResourceLocation POTIONSHELF2_PNG = new ResourceLocation("bibliocraft", "textures/models/potionshelf2.png");
	public static final ResourceLocation POTIONSHELF3_PNG = new ResourceLocation("bibliocraft", "textures/models/potionshelf3.png");
	/**
	 * Table textures are four numbered variants, 0 to 3. They break the _PNG suffix used by the
	 * shelf fields above, so search for both naming styles when looking for a texture constant.
	 */
	public static final ResourceLocation TABLE0 = new ResourceLocation("bibliocraft", "textures/models/table0.png");
	public static final ResourceLocation TABLE1 = new ResourceLocation("bibliocraft", "textures/models/table1.png");
	public static final ResourceLocation TABLE2 = new ResourceLocation("bibliocraft", "textures/models/table2.png");
	public static final ResourceLocation TABLE3 = new ResourceLocation("bibliocraft", "textures/models/table3.png");
	/**
	 * Four plank textures, each held as its own field.
	 */
	public static final ResourceLocation PLANKSOAK = new ResourceLocation("bibliocraft", "textures/models/planksoak.png");
	public static final ResourceLocation PLANKSSPRUCE = new ResourceLocation("bibliocraft", "textures/models/planksspruce.png");
	public static final ResourceLocation PLANKSBIRCH = new ResourceLocation("bibliocraft", "textures/models/planksbirch.png");
	public static final ResourceLocation PLANKSJUNGLE = new ResourceLocation("bibliocraft", "textures/models/planksjungle.png");
	/**
	 * Sixteen wool textures, from WHITEWOOL to BLACKWOOL, listed in the game's wool metadata order
	 * 0 to 15. Wool metadata 14, for example, lines up with REDWOOL. Code that picks one by
	 * metadata depends on that order being kept if fields are added or moved.
	 */
	public static final ResourceLocation WHITEWOOL = new ResourceLocation("bibliocraft", "textures/models/whitewool.png");
	public static final ResourceLocation ORANGEWOOL = new ResourceLocation("bibliocraft", "textures/models/orangewool.png");
	public static final ResourceLocation MAGENTAWOOL = new ResourceLocation("bibliocraft", "textures/models/magentawool.png");
	public static final ResourceLocation LBLUEWOOL = new ResourceLocation("bibliocraft", "textures/models/lbluewool.png");
	/**
	 * The path string here is what gets loaded, whatever the field is called, so the file on disk
	 * must match it exactly.
	 */
	public static final ResourceLocation YELLOWWOOL = new ResourceLocation("bibliocraft", "textures/models/yeloowwool.png");
	public static final ResourceLocation LIMEWOOL = new ResourceLocation("bibliocraft", "textures/models/limewool.png");
	public static final ResourceLocation PINKWOOL = new ResourceLocation("bibliocraft", "textures/models/pinkwool.png");
	public static final ResourceLocation GRAYWOOL = new ResourceLocation("bibliocraft", "textures/models/graywool.png");
	public static final ResourceLocation LGRAYWOOL = new ResourceLocation("bibliocraft", "textures/models/lgraywool.png");
	public static final ResourceLocation CYANWOOL = new ResourceLocation("bibliocraft", "textures/models/cyanwool.png");
	public static final ResourceLocation PURPLEWOOL = new ResourceLocation("bibliocraft", "textures/models/purplewool.png");
	public static final ResourceLocation BLUEWOOL = new ResourceLocation("bibliocraft", "textures/models/bluewool.png");
	public static final ResourceLocation BROWNWOOL = new ResourceLocation("bibliocraft", "textures/models/brownwool.png");
	public static final ResourceLocation GREENWOOL = new ResourceLocation("bibliocraft", "textures/models/greenwool.png");
	public static final ResourceLocation REDWOOL = new ResourceLocation("bibliocraft", "textures/models/redwool.png");
	public static final ResourceLocation BLACKWOOL = new ResourceLocation("bibliocraft", "textures/models/blackwool.png");
	/**
	 * LAMP is a single base texture. LAMPLIGHT0 to LAMPLIGHT15 are sixteen numbered variants, one
	 * for each value 0 to 15, the same count as the wool set above.
	 */
	public static final ResourceLocation LAMP = new ResourceLocation("bibliocraft", "textures/models/lamp.png");
	public static final ResourceLocation LAMPLIGHT0 = new ResourceLocation("bibliocraft", "textures/models/lamplight0.png");
	public static final ResourceLocation LAMPLIGHT1 = new ResourceLocation("bibliocraft", "textures/models/lamplight1.png");
	public static final ResourceLocation LAMPLIGHT2 = new ResourceLocation("bibliocraft", "textures/models/lamplight2.png");
	public static final ResourceLocation LAMPLIGHT3 = new ResourceLocation("bibliocraft", "textures/models/lamplight3.png");
	public static final ResourceLocation LAMPLIGHT4 = new ResourceLocation("bibliocraft", "textures/models/lamplight4.png");
	public static final ResourceLocation LAMPLIGHT5 = new ResourceLocation("bibliocraft", "textures/models/lamplight5.png");
	public static final ResourceLocation LAMPLIGHT6 = new ResourceLocation("bibliocraft", "textures/models/lamplight6.png");
	public static final ResourceLocation LAMPLIGHT7 = new ResourceLocation("bibliocraft", "textures/models/lamplight7.png");
	public static final ResourceLocation LAMPLIGHT8 = new ResourceLocation("bibliocraft", "textures/models/lamplight8.png");
	public static final ResourceLocation LAMPLIGHT9 = new ResourceLocation("bibliocraft", "textures/models/lamplight9.png");
	public static final ResourceLocation LAMPLIGHT10 = new ResourceLocation("bibliocraft", "textures/models/lamplight10.png");
	public static final ResourceLocation LAMPLIGHT11 = new ResourceLocation("bibliocraft", "textures/models/lamplight11.png");
	public static final ResourceLocation LAMPLIGHT12 = new ResourceLocation("bibliocraft", "textures/models/lamplight12.png");
	public static final ResourceLocation LAMPLIGHT13 = new ResourceLocation("bibliocraft", "textures/models/lamplight13.png");
	public static final ResourceLocation LAMPLIGHT14 = new ResourceLocation("bibliocraft", "textures/models/lamplight14.png");
	public static final ResourceLocation LAMPLIGHT15 = new ResourceLocation("bibliocraft", "textures/models/lamplight15.png");
	/**
	 * LANTERN is a single base texture. LANTERNCANDLE0 to LANTERNCANDLE15 are sixteen numbered
	 * variants, built the same way as the lamp-light set.
	 */
	public static final ResourceLocation LANTERN = new ResourceLocation("bibliocraft", "textures/models/lantern.png");
	public static final ResourceLocation LANTERNCANDLE0 = new ResourceLocation("bibliocraft", "textures/models/lanterncandle0.png");
	public static final ResourceLocation LANTERNCANDLE1 = new ResourceLocation("bibliocraft", "textures/models/lanterncandle1.png");
	public static final ResourceLocation LANTERNCANDLE2 = new ResourceLocation("bibliocraft", "textures/models/lanterncandle2.png");
	public static final ResourceLocation LANTERNCANDLE3 = new ResourceLocation("bibliocraft", "textures/models/lanterncandle3.png");
	public static final ResourceLocation LANTERNCANDLE4 = new ResourceLocation("bibliocraft", "textures/models/lanterncandle4.png");
	public static final ResourceLocation LANTERNCANDLE5 = new ResourceLocation("bibliocraft", "textures/models/lanterncandle5.png");
	public static final ResourceLocation LANTERNCANDLE6 = new ResourceLocation("bibliocraft", "textures/models/lanterncandle6.png");
	public static final ResourceLocation LANTERNCANDLE7 = new ResourceLocation("bibliocraft", "textures/models/lanterncandle7.png");
	public static final ResourceLocation LANTERNCANDLE8 = new ResourceLocation("bibliocraft", "textures/models/lanterncandle8.png");
	public static final ResourceLocation LANTERNCANDLE9 = new ResourceLocation("bibliocraft", "textures/models/lanterncandle9.png");
	public static final ResourceLocation LANTERNCANDLE10 = new ResourceLocation("bibliocraft", "textures/models/lanterncandle10.png");
	public static final ResourceLocation LANTERNCANDLE11 = new ResourceLocation("bibliocraft", "textures/models/lanterncandle11.png");
	public static final ResourceLocation LANTERNCANDLE12 = new ResourceLocation("bibliocraft", "textures/models/lanterncandle12.png");
	public static final ResourceLocation LANTERNCANDLE13 = new ResourceLocation("bibliocraft", "textures/models/lanterncandle13.png");
	public static final ResourceLocation LANTERNCANDLE14 = new ResourceLocation("bibliocraft", "textures/models/lanterncandle14.png");
	public static final ResourceLocation LANTERNCANDLE15 = new ResourceLocation("bibliocraft", "textures/models/lanterncandle15.png");
	/**
	 * The remaining locations are single textures with no numbered variants.
	 */
	public static final ResourceLocation IRON = new ResourceLocation("bibliocraft", "textures/models/iron.png");
	public static final ResourceLocation GLASS = new ResourceLocation("bibliocraft", "textures/models/glass.png");
	public static final ResourceLocation COOKIE = new ResourceLocation("bibliocraft", "textures/models/cookie.png");
	public static final ResourceLocation DINNERPLATE = new ResourceLocation("bibliocraft", "textures/models/dinnerplate.png");
	public static final ResourceLocation DISCRACK_PNG = new ResourceLocation("bibliocraft", "textures/models/discrack.png");
	public static final ResourceLocation MARKERPOLE_PNG = new ResourceLocation("bibliocraft", "textures/models/markerpole.png");
	public static final ResourceLocation WAYPOINTCOMPASS_PNG = new ResourceLocation("bibliocraft", "textures/models/waypointcompass.png");

	/**
	 * Empty here, so the same call is harmless on whichever side this class is the proxy in use.
	 */
	public void registerRenderers() {
	}

	/**
	 * Registers nineteen classes, each under a plain id with no mod prefix. The id is written into
	 * a tile entity's saved data and read back to choose its class. Renaming an id therefore
	 * leaves tile entities already saved under the old name unable to load as that class. Each id
	 * must also stay distinct from every other mod's tile entity id.
	 */
	public void initTileEntities() {
		GameRegistry.registerTileEntity(TileEntityBookcase.class, "Bookcase");
		GameRegistry.registerTileEntity(TileEntityArmorStand.class, "ArmorStand");
		GameRegistry.registerTileEntity(TileEntityPotionShelf.class, "PotionShelf");
		GameRegistry.registerTileEntity(TileEntityGenericShelf.class, "GenericShelf");
		GameRegistry.registerTileEntity(TileEntityWeaponRack.class, "WeaponRack");
		GameRegistry.registerTileEntity(TileEntityWeaponCase.class, "WeaponCase");
		GameRegistry.registerTileEntity(TileEntityLabel.class, "Label");
		GameRegistry.registerTileEntity(TileEntityWritingDesk.class, "WritingDesk");
		GameRegistry.registerTileEntity(TileEntityPrintPress.class, "PrintPress");
		GameRegistry.registerTileEntity(TileEntityTypeMachine.class, "TypeMachine");
		// The table registered here is the one ContainerTable and the table recipes in BlockLoader
		// work with.
		GameRegistry.registerTileEntity(TileEntityTable.class, "Table");
		GameRegistry.registerTileEntity(TileEntityLantern.class, "Lantern");
		GameRegistry.registerTileEntity(TileEntityLamp.class, "Lamp");
		// CookieJar, MarkerPole, DinnerPlate and DiscRack are the four classes
		// BlockCookieJar.createTileEntity picks from by metadata. All four must be registered
		// here, or placing that block with some metadata values gives a tile entity of an
		// unregistered class.
		GameRegistry.registerTileEntity(TileEntityCookieJar.class, "CookieJar");
		GameRegistry.registerTileEntity(TileEntityMarkerPole.class, "MarkerPole");
		GameRegistry.registerTileEntity(TileEntityDinnerPlate.class, "DinnerPlate");
		GameRegistry.registerTileEntity(TileEntityDiscRack.class, "DiscRack");
		GameRegistry.registerTileEntity(TileEntityMapFrame.class, "MapFrame");
		GameRegistry.registerTileEntity(TileEntitySeat.class, "Seat");
	}
}
