/*
 * Reads every block id, item id and general option from the Forge configuration file the loader
 * suggests, and keeps them in public static fields for the rest of the mod. init must run during
 * pre-initialization, before anything reads these fields. Until it runs, every id is 0, every flag
 * is false and potionshelfWords is null. testPotionValidity reads potionshelfWords, so it depends
 * on init having run first.
 */
package jds.bibliocraft;

import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemPotion;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.Configuration;

/**
 * Every id and flag of the mod, read from the suggested config file and written back with the defaults
 * for anything the file does not hold yet.
 */
public class Config {

	public static int bookcaseID;
	public static int armorstandID;
	public static int potionshelfID;
	public static int toolrackID;
	public static int genericshelfID;
	public static int weaponcaseID;
	public static int woodLabelID;
	public static int writingdeskID;
	public static int printpressID;
	public static int typemachineID;
	public static int tableID;
	public static int lanternID;
	public static int lampID;
	public static int morestuffID;
	public static int mapFrameID;
	public static int seatID;

	public static int seatbackID;
	public static int seatback2ID;
	public static int seatback3ID;
	public static int seatback4ID;
	public static int seatback5ID;
	public static int waypointCompassID;
	public static int maptoolID;
	public static int drillID;
	public static int creativelockID;

	public static int readingEnchantmentID;

	public static boolean disablerenderers;
	public static boolean textshadow;
	public static boolean optifineInstalled;
	public static int color;
	public static String[] potionshelfWords;

	public static void init(FMLPreInitializationEvent event)
	{
		Configuration config = new Configuration(event.getSuggestedConfigurationFile());
		// Block ids default to 2000 to 2015, one apart, and go in the block category of the file.
		// A value already in the file wins over the default.
		bookcaseID = config.getBlock("bookcaseID", 2000).getInt(2000);
		armorstandID = config.getBlock("armorstandID", 2001).getInt(2001);
		potionshelfID = config.getBlock("potionshelfID", 2002).getInt(2002);
		toolrackID = config.getBlock("toolrackID", 2003).getInt(2003);
		genericshelfID = config.getBlock("genericshelfID", 2004).getInt(2004);
		weaponcaseID = config.getBlock("weaponcaseID", 2005).getInt(2005);
		woodLabelID = config.getBlock("woodLabelID", 2006).getInt(2006);
		writingdeskID = config.getBlock("writingdeskID", 2007).getInt(2007);
		printpressID = config.getBlock("printpressID", 2008).getInt(2008);
		typemachineID = config.getBlock("typemachineID", 2009).getInt(2009);
		tableID = config.getBlock("tableID", 2010).getInt(2010);
		lanternID = config.getBlock("lanternID", 2011).getInt(2011);
		lampID = config.getBlock("lampID", 2012).getInt(2012);
		morestuffID = config.getBlock("morestuffID", 2013).getInt(2013);
		mapFrameID = config.getBlock("mapFrameID", 2014).getInt(2014);
		seatID = config.getBlock("seatID", 2015).getInt(2015);

		// Item ids default to 7000 to 7008 and go in the item category. They share no keys with
		// the block ids above.
		seatbackID = config.getItem("seatbackID", 7000).getInt(7000);
		seatback2ID = config.getItem("seatback2ID", 7001).getInt(7001);
		seatback3ID = config.getItem("seatback3ID", 7002).getInt(7002);
		seatback4ID = config.getItem("seatback4ID", 7003).getInt(7003);
		seatback5ID = config.getItem("seatback5ID", 7004).getInt(7004);
		waypointCompassID = config.getItem("waypointCompassID", 7005).getInt(7005);
		maptoolID = config.getItem("maptoolID", 7006).getInt(7006);
		drillID = config.getItem("drillID", 7007).getInt(7007);
		creativelockID = config.getItem("creativelockID", 7008).getInt(7008);

		// Each of these options is read from the general category with the same default passed to
		// both the get and the getInt or getBoolean call.
		readingEnchantmentID = config.get(Configuration.CATEGORY_GENERAL, "readingEnchantmentID", 100).getInt(100);
		disablerenderers = config.get(Configuration.CATEGORY_GENERAL, "disablerenderers", false).getBoolean(false);
		textshadow = config.get(Configuration.CATEGORY_GENERAL, "textshadow", false).getBoolean(false);
		optifineInstalled = config.get(Configuration.CATEGORY_GENERAL, "optifineInstalled", false).getBoolean(false);
		// The file key is "textcolor" while the field is color. Renaming the key would drop any
		// value players have already saved.
		color = config.get(Configuration.CATEGORY_GENERAL, "textcolor", 0).getInt(0);
		// The whole setting is lowercased, then split on commas with no trimming. "Jar, Vial"
		// becomes "jar" and " vial"; testPotionValidity trims each word when it uses it.
		potionshelfWords = config.get(Configuration.CATEGORY_GENERAL, "potionshelfWords", "bottle,jar,potion,flask,vial").getString().toLowerCase().split(",");
		// Saving writes back each key the file lacked, with its default, so players find every
		// option listed after the first run.
		config.save();
	}

	/**
	 * Whether the stack's id is that of a registered block.
	 */
	public static boolean isBlock(ItemStack stack)
	{
		// The bounds check comes before indexing, so an id past the end of the block array returns
		// false instead of throwing. The stack itself must not be null.
		return stack.field_77993_c < Block.field_71973_m.length && Block.field_71973_m[stack.field_77993_c] != null;
	}

	/**
	 * A potion, or an item whose name or display name holds one of the potion shelf words.
	 */
	public static boolean testPotionValidity(String name, String displayName, Item item)
	{
		// Any potion item passes at once, whatever its names.
		if (item instanceof ItemPotion)
		{
			return true;
		}
		for (String word : potionshelfWords)
		{
			// Trimming here undoes the spaces the comma split in init leaves in. A word that is
			// empty after trimming is skipped.
			word = word.trim();
			// Both names are lowercased before the search, and the words were lowercased in init,
			// so matching ignores case. A display name "Glass Jar" becomes "glass jar", which
			// contains "jar", so the item passes.
			if (word.length() > 0 && (name.toLowerCase().contains(word) || displayName.toLowerCase().contains(word)))
			{
				return true;
			}
		}
		return false;
	}
}
