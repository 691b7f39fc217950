/*
 * Client side of the sided proxy; server code gets CommonProxy instead through the @SidedProxy
 * field in BiblioCraft. registerRenderers hands out one block render id for each furniture family
 * and binds a special renderer to each tile entity class unless Config.disablerenderers is set. It
 * then attaches an item renderer to each configured block or item id and a renderer to the seat
 * entity. The render ids sit in public static fields and hold the int default 0 until
 * registerRenderers has run. BiblioCraft.load calls it after BlockLoader.initBlocks and
 * initTileEntities but before ItemLoader.initItems.
 */
package jds.bibliocraft;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import jds.bibliocraft.entity.EntitySeat;
import jds.bibliocraft.entity.EntitySeatRenderer;
import jds.bibliocraft.rendering.ItemArmorStandRenderer;
import jds.bibliocraft.rendering.ItemBookcaseRenderer;
import jds.bibliocraft.rendering.ItemCompassRenderer;
import jds.bibliocraft.rendering.ItemCookieJarRenderer;
import jds.bibliocraft.rendering.ItemGenericShelfRenderer;
import jds.bibliocraft.rendering.ItemLabelRenderer;
import jds.bibliocraft.rendering.ItemLampRenderer;
import jds.bibliocraft.rendering.ItemLanternRenderer;
import jds.bibliocraft.rendering.ItemMapFrameRenderer;
import jds.bibliocraft.rendering.ItemMapToolRenderer;
import jds.bibliocraft.rendering.ItemPotionShelfRenderer;
import jds.bibliocraft.rendering.ItemPrintPressRenderer;
import jds.bibliocraft.rendering.ItemSeatBackRenderer;
import jds.bibliocraft.rendering.ItemSeatRenderer;
import jds.bibliocraft.rendering.ItemTableRenderer;
import jds.bibliocraft.rendering.ItemTypesetRenderer;
import jds.bibliocraft.rendering.ItemWeaponCaseRenderer;
import jds.bibliocraft.rendering.ItemWeaponRackRenderer;
import jds.bibliocraft.rendering.ItemWritingDeskRenderer;
import jds.bibliocraft.rendering.TileEntityArmorStandRenderer;
import jds.bibliocraft.rendering.TileEntityBookcaseRenderer;
import jds.bibliocraft.rendering.TileEntityCookieJarRenderer;
import jds.bibliocraft.rendering.TileEntityDinnerPlateRenderer;
import jds.bibliocraft.rendering.TileEntityDiscRackRenderer;
import jds.bibliocraft.rendering.TileEntityGenericShelfRenderer;
import jds.bibliocraft.rendering.TileEntityLabelRenderer;
import jds.bibliocraft.rendering.TileEntityLampRenderer;
import jds.bibliocraft.rendering.TileEntityLanternRenderer;
import jds.bibliocraft.rendering.TileEntityMapFrameRenderer;
import jds.bibliocraft.rendering.TileEntityMarkerPoleRenderer;
import jds.bibliocraft.rendering.TileEntityPotionShelfRenderer;
import jds.bibliocraft.rendering.TileEntityPrintPressRenderer;
import jds.bibliocraft.rendering.TileEntitySeatRenderer;
import jds.bibliocraft.rendering.TileEntityTableRenderer;
import jds.bibliocraft.rendering.TileEntityTypeSetRenderer;
import jds.bibliocraft.rendering.TileEntityWeaponCaseRenderer;
import jds.bibliocraft.rendering.TileEntityWeaponRackRenderer;
import jds.bibliocraft.rendering.TileEntityWritingDeskRenderer;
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

import net.minecraftforge.client.MinecraftForgeClient;

public class ClientProxy extends CommonProxy {

	/**
	 * mapFrameRenderID and seatRenderID are declared first but assigned last, so they receive the
	 * two highest ids of the batch. The number each field gets depends only on call order in
	 * registerRenderers, not on declaration order.
	 */
	public static int mapFrameRenderID;
	public static int seatRenderID;
	public static int bookrenderID;
	public static int armorrenderID;
	public static int potionrenderID;
	public static int toolrackrenderID;
	public static int genericshelfrenderID;
	public static int weaponcaserenderID;
	public static int woodenlabelrenderID;
	public static int writingdeskrenderID;
	public static int typemachineRenderID;
	public static int printpressRenderID;
	public static int tableRenderID;
	public static int lanternRenderID;
	public static int libLampRenderID;
	public static int stuffRenderID;
	public static int armorRenderPass; 

	public ClientProxy(){}
	
	/**
	 * Every item renderer below is keyed by a Config id, so this has to run after Config.init has
	 * filled those ids during pre-init.
	 */
	@Override
	@SideOnly(Side.CLIENT)
	public void registerRenderers() {
        // Each call to getNextAvailableRenderId returns a fresh id, so the order of these sixteen
        // lines alone decides which number each field receives. Adding a renderer family means
        // adding one more call here and one more static field above.
        bookrenderID = RenderingRegistry.getNextAvailableRenderId();        
        armorrenderID = RenderingRegistry.getNextAvailableRenderId();
        potionrenderID = RenderingRegistry.getNextAvailableRenderId();
        toolrackrenderID = RenderingRegistry.getNextAvailableRenderId();
        genericshelfrenderID = RenderingRegistry.getNextAvailableRenderId();
        weaponcaserenderID = RenderingRegistry.getNextAvailableRenderId();
        woodenlabelrenderID = RenderingRegistry.getNextAvailableRenderId();
        writingdeskrenderID = RenderingRegistry.getNextAvailableRenderId();
        typemachineRenderID = RenderingRegistry.getNextAvailableRenderId();
        printpressRenderID = RenderingRegistry.getNextAvailableRenderId();
        tableRenderID = RenderingRegistry.getNextAvailableRenderId();
        lanternRenderID = RenderingRegistry.getNextAvailableRenderId();
        libLampRenderID = RenderingRegistry.getNextAvailableRenderId();
        stuffRenderID = RenderingRegistry.getNextAvailableRenderId();
        mapFrameRenderID = RenderingRegistry.getNextAvailableRenderId();
        seatRenderID = RenderingRegistry.getNextAvailableRenderId();
        
        // When disablerenderers is true, none of the nineteen tile entity classes below gets a
        // special renderer. Render ids are still assigned, and the item renderers and the seat
        // entity renderer are still registered.
        if (!Config.disablerenderers){
        	ClientRegistry.bindTileEntitySpecialRenderer(TileEntityBookcase.class, new TileEntityBookcaseRenderer());
        	ClientRegistry.bindTileEntitySpecialRenderer(TileEntityArmorStand.class, new TileEntityArmorStandRenderer());
        	ClientRegistry.bindTileEntitySpecialRenderer(TileEntityPotionShelf.class, new TileEntityPotionShelfRenderer());
        	ClientRegistry.bindTileEntitySpecialRenderer(TileEntityGenericShelf.class, new TileEntityGenericShelfRenderer());
        	// The weapon rack tile pairs with TileEntityWeaponRackRenderer here, while its render
        	// id field is toolrackrenderID and its item renderer is keyed by Config.toolrackID.
        	ClientRegistry.bindTileEntitySpecialRenderer(TileEntityWeaponRack.class, new TileEntityWeaponRackRenderer());
        	ClientRegistry.bindTileEntitySpecialRenderer(TileEntityWeaponCase.class, new TileEntityWeaponCaseRenderer());
        	ClientRegistry.bindTileEntitySpecialRenderer(TileEntityLabel.class, new TileEntityLabelRenderer());
        	ClientRegistry.bindTileEntitySpecialRenderer(TileEntityWritingDesk.class, new TileEntityWritingDeskRenderer());
        	ClientRegistry.bindTileEntitySpecialRenderer(TileEntityPrintPress.class, new TileEntityPrintPressRenderer());
        	// The typesetting machine tile is drawn by TileEntityTypeSetRenderer; its item
        	// renderer further down is ItemTypesetRenderer under Config.typemachineID.
        	ClientRegistry.bindTileEntitySpecialRenderer(TileEntityTypeMachine.class, new TileEntityTypeSetRenderer());
        	ClientRegistry.bindTileEntitySpecialRenderer(TileEntityTable.class, new TileEntityTableRenderer());
        	ClientRegistry.bindTileEntitySpecialRenderer(TileEntityLantern.class, new TileEntityLanternRenderer());
        	ClientRegistry.bindTileEntitySpecialRenderer(TileEntityLamp.class, new TileEntityLampRenderer());
        	ClientRegistry.bindTileEntitySpecialRenderer(TileEntityCookieJar.class, new TileEntityCookieJarRenderer());
        	ClientRegistry.bindTileEntitySpecialRenderer(TileEntityMarkerPole.class, new TileEntityMarkerPoleRenderer());
        	ClientRegistry.bindTileEntitySpecialRenderer(TileEntityDinnerPlate.class, new TileEntityDinnerPlateRenderer());
        	ClientRegistry.bindTileEntitySpecialRenderer(TileEntityDiscRack.class, new TileEntityDiscRackRenderer());
        	ClientRegistry.bindTileEntitySpecialRenderer(TileEntityMapFrame.class, new TileEntityMapFrameRenderer());
        	ClientRegistry.bindTileEntitySpecialRenderer(TileEntitySeat.class, new TileEntitySeatRenderer());
        }
        
        // Block-based entries use the configured id as it stands, since a block's item shares the
        // block id. Entries with +256 add the offset that items of this game version apply to
        // their constructor id, so the renderer lands on the id the item actually has. For
        // example, a seatbackID of 1000 registers under 1256.
        MinecraftForgeClient.registerItemRenderer(Config.bookcaseID, new ItemBookcaseRenderer());

        MinecraftForgeClient.registerItemRenderer(Config.armorstandID, new ItemArmorStandRenderer());
        MinecraftForgeClient.registerItemRenderer(Config.potionshelfID, new ItemPotionShelfRenderer());
        MinecraftForgeClient.registerItemRenderer(Config.genericshelfID, new ItemGenericShelfRenderer());
        MinecraftForgeClient.registerItemRenderer(Config.toolrackID, new ItemWeaponRackRenderer());
        MinecraftForgeClient.registerItemRenderer(Config.weaponcaseID, new ItemWeaponCaseRenderer());
        MinecraftForgeClient.registerItemRenderer(Config.woodLabelID, new ItemLabelRenderer());
        MinecraftForgeClient.registerItemRenderer(Config.writingdeskID, new ItemWritingDeskRenderer());
        MinecraftForgeClient.registerItemRenderer(Config.printpressID, new ItemPrintPressRenderer());
        MinecraftForgeClient.registerItemRenderer(Config.typemachineID, new ItemTypesetRenderer());   
        MinecraftForgeClient.registerItemRenderer(Config.tableID, new ItemTableRenderer());  
        MinecraftForgeClient.registerItemRenderer(Config.lanternID, new ItemLanternRenderer());   
        MinecraftForgeClient.registerItemRenderer(Config.lampID, new ItemLampRenderer()); 
        // Item renderers are looked up by id alone, so every stack under morestuffID uses
        // ItemCookieJarRenderer. This includes the id BiblioPacketeer places with value 1 as a
        // marker pole.
        MinecraftForgeClient.registerItemRenderer(Config.morestuffID, new ItemCookieJarRenderer()); 
        MinecraftForgeClient.registerItemRenderer(Config.mapFrameID, new ItemMapFrameRenderer());
        MinecraftForgeClient.registerItemRenderer(Config.seatID, new ItemSeatRenderer());
        // The int given to ItemSeatBackRenderer runs from 1 to 5 in step with seatbackID through
        // seatback5ID, one renderer instance for each back item.
        MinecraftForgeClient.registerItemRenderer(Config.seatbackID+256, new ItemSeatBackRenderer(1));
        MinecraftForgeClient.registerItemRenderer(Config.seatback2ID+256, new ItemSeatBackRenderer(2));
        MinecraftForgeClient.registerItemRenderer(Config.seatback3ID+256, new ItemSeatBackRenderer(3));
        MinecraftForgeClient.registerItemRenderer(Config.seatback4ID+256, new ItemSeatBackRenderer(4));
        MinecraftForgeClient.registerItemRenderer(Config.seatback5ID+256, new ItemSeatBackRenderer(5));
        MinecraftForgeClient.registerItemRenderer(Config.waypointCompassID+256, new ItemCompassRenderer());  
        MinecraftForgeClient.registerItemRenderer(Config.maptoolID+256, new ItemMapToolRenderer());   

        // This entity renderer is registered outside the disablerenderers check, so EntitySeat
        // always has a renderer bound on the client.
        RenderingRegistry.registerEntityRenderingHandler(EntitySeat.class, new EntitySeatRenderer());
	}

	/**
	 * Adds nothing to CommonProxy.initTileEntities except the client-only marker. The registration
	 * itself lives in that parent method.
	 */
	@SideOnly(Side.CLIENT)
	public void initTileEntities() {
		super.initTileEntities();
	}
}
