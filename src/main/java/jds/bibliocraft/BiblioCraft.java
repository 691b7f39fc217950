/*
 * Entry point of the mod. Pre-init loads the configuration, and on the client it also registers
 * sound and highlight listeners. Init builds blocks, tile entities, the GUI handler, renderers,
 * items, recipes, the seat entity and the reading enchantment. Post-init adds the client overlay
 * and version check listeners.
 */
package jds.bibliocraft;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.NetworkMod;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.EntityRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import jds.bibliocraft.blocks.BlockLoader;
import jds.bibliocraft.entity.EntitySeat;
import jds.bibliocraft.gui.GuiHandler;
import jds.bibliocraft.items.ItemLoader;

import net.minecraft.client.Minecraft;
import net.minecraftforge.common.MinecraftForge;

@Mod(modid = "BiblioCraft", name="BiblioCraft", version="1.5.5")
@NetworkMod(clientSideRequired = true, 
			serverSideRequired = false, 
			channels = {"BiblioType", "BiblioMCBEdit", "BiblioMCBPage", "BiblioAStand", "BiblioClipboard", "BiblioMeasure", "BiblioMapPin"}, 
			packetHandler = BiblioPacketeer.class)
public class BiblioCraft {
	
	@Mod.Instance("BiblioCraft")
	public static BiblioCraft instance;
	
	@SidedProxy(clientSide="jds.bibliocraft.ClientProxy", serverSide="jds.bibliocraft.CommonProxy")
	public static CommonProxy proxy;

	public static ClientProxy cproxy;

	@Mod.EventHandler
    public void preInit(FMLPreInitializationEvent evt)
    {
       // load reads values such as Config.readingEnchantmentID, so the configuration has to be
       // filled in here first.
       Config.init(evt);
    }
	
	@Mod.EventHandler
	@SideOnly(Side.CLIENT)
	public void PreInit(FMLPreInitializationEvent event){
		MinecraftForge.EVENT_BUS.register(new SoundLoader());  
		MinecraftForge.EVENT_BUS.register(new HighlightHandler());
	}
	
    @Mod.EventHandler
    public void load(FMLInitializationEvent evt)
    {   	
        // Blocks come first and tile entities next. Recipes are added only after both BlockLoader
        // and ItemLoader have created their objects. The proxy calls reach ClientProxy or
        // CommonProxy depending on the running side.
        BlockLoader.initBlocks();

	    proxy.initTileEntities();
	    
        NetworkRegistry.instance().registerGuiHandler(this, new GuiHandler());
        proxy.registerRenderers();
        ItemLoader.initItems();
        BlockLoader.addRecipes();
        ItemLoader.addRecipes();
        
        // Seat entity: mod-local id 0, tracking range 80, update frequency 1, no velocity updates.
        EntityRegistry.registerModEntity(EntitySeat.class, "SeatEntity", 0, this, 80, 1, false);
        // The instance is not kept. Constructing an Enchantment enters it in the game's
        // enchantment list under the configured id, which is what registers it.
        new EnchantmentReading(Config.readingEnchantmentID, 1);
    }
    
	@Mod.EventHandler
	@SideOnly(Side.CLIENT)
	public void PostInit(FMLPostInitializationEvent event){
		MinecraftForge.EVENT_BUS.register(new GuiBiblioOverlay(Minecraft.func_71410_x()));
		MinecraftForge.EVENT_BUS.register(new VersionCheck());
	}
}
