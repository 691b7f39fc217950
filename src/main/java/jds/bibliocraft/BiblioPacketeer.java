/*
 * Receives the mod's custom payload packets. onPacketData matches the channel name in
 * field_73630_a against the names declared in BiblioCraft's @NetworkMod, checks which side is
 * running, and hands the packet to one handler for each channel. Each handler wraps field_73629_c
 * in a DataInputStream and must read fields in exactly the order and types the sender wrote them.
 * On an IOException a handler prints the trace and drops the packet. Server-side handlers act in
 * the sending player's world, field_70170_p. Client-side handlers open the typesetting screen or
 * set an armor slot.
 */
package jds.bibliocraft;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.IPacketHandler;
import cpw.mods.fml.common.network.Player;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import jds.bibliocraft.gui.GuiTypesetting;
import jds.bibliocraft.tileentities.TileEntityMapFrame;
import jds.bibliocraft.tileentities.TileEntityMarkerPole;
import jds.bibliocraft.tileentities.TileEntityTypeMachine;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.network.INetworkManager;
import net.minecraft.network.packet.Packet;
import net.minecraft.network.packet.Packet250CustomPayload;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class BiblioPacketeer implements IPacketHandler {
	@Override
	public void onPacketData(INetworkManager manager, Packet250CustomPayload packet, Player player) {
		// BiblioType is handled in both directions: on the server it is a book name update, on the
		// client a request to open the typesetting screen. A channel with no matching branch below
		// has no effect.
		Side side = FMLCommonHandler.instance().getEffectiveSide();
		if (packet.field_73630_a.equals("BiblioType")){
			if (side==Side.SERVER){
				EntityPlayerMP playerEntity = (EntityPlayerMP) player;
				handleBookNameUpdate(packet, playerEntity);
			}
			if (side==Side.CLIENT){
				handleTypeGui(packet, player);
			}
		}
		if (packet.field_73630_a.equals("BiblioAStand")){
			if (side==Side.CLIENT){
				EntityPlayer playerEntity = (EntityPlayer) player;
				handlePlayerArmorUpdate(packet, playerEntity);
			}
		}
		
		if (packet.field_73630_a.equals("BiblioMeasure")){
			if(side==Side.SERVER){
        		EntityPlayerMP playerEntity = (EntityPlayerMP) player;
				handleMarkerPoles(packet, playerEntity);
        	}
		}
		
		if (packet.field_73630_a.equals("BiblioMapPin")){
			if (side==Side.SERVER){
        		EntityPlayerMP playerEntity = (EntityPlayerMP) player;
				handleMapWaypoints(packet, playerEntity);
			}
		}
		
		if (packet.field_73630_a.equals("BiblioClipboard")){
			if (side==Side.SERVER){
				EntityPlayerMP playerEntity = (EntityPlayerMP) player;
				handleClipboardUpdate(packet, playerEntity);
			}
		}
	}
	/**
	 * The payload is one serialized ItemStack. The stack in the selected slot (field_70462_a at
	 * index field_70461_c) is replaced only when something is held and its field_77993_c equals
	 * the incoming stack's. Otherwise the packet is ignored.
	 */
	private void handleClipboardUpdate(Packet250CustomPayload packet, EntityPlayerMP player){
		DataInputStream inputStream = new DataInputStream(new ByteArrayInputStream(packet.field_73629_c));
		ItemStack stack = null;
		try 
		{
			stack = Packet.func_73276_c(inputStream);
		}
		catch (IOException e)
		{
			e.printStackTrace();
			return;
		}
		ItemStack held = player.func_70694_bm();
		if (held != null && held.field_77993_c == stack.field_77993_c){
			player.field_71071_by.field_70462_a[player.field_71071_by.field_70461_c] = stack;
		}
	}
	/**
	 * Payload order: x, y, z ints, two floats for the pin position, a UTF name, a color int, a pin
	 * index int, then the remove and edit flags. Every field is read before the map frame is
	 * touched, so a packet that ends early changes nothing.
	 */
	private void handleMapWaypoints(Packet250CustomPayload packet, EntityPlayerMP player){
		World world = player.field_70170_p;
		DataInputStream inputStream = new DataInputStream(new ByteArrayInputStream(packet.field_73629_c));
		try 
		{
			int x = inputStream.readInt();
			int y = inputStream.readInt();
			int z = inputStream.readInt();
			float xPin = inputStream.readFloat();
			float yPin = inputStream.readFloat();
			String name = inputStream.readUTF();
			int color = inputStream.readInt();
			int pinNum = inputStream.readInt();
			boolean remove = inputStream.readBoolean();
			boolean edit = inputStream.readBoolean();
			
			TileEntity tile = world.func_72796_p(x, y, z);
		    if (tile != null && tile instanceof TileEntityMapFrame){
		    	TileEntityMapFrame mapFrame = (TileEntityMapFrame) tile;
		    	// remove wins over edit. If remove is true, removePin(pinNum) runs whatever edit
		    	// says. If remove is false and edit is true, the name and color of pin pinNum are
		    	// rewritten and the floats are ignored. If both are false, a new pin is added at
		    	// (xPin, yPin).
		    	if (!remove){
		    		if (!edit){
		    			mapFrame.addPinCoords(xPin, yPin, name, color);
		    		}else{
		    			mapFrame.editPinData(name, color, pinNum);
		    		}
		    	}else{
		    		mapFrame.removePin(pinNum);
		    	}
		    }
		}	
		catch (IOException e)
		{
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Payload: x, y, z of the clicked block, a place flag and a face number.
	 */
	private void handleMarkerPoles(Packet250CustomPayload packet, EntityPlayerMP player){
		DataInputStream inputStream = new DataInputStream(new ByteArrayInputStream(packet.field_73629_c));
		try 
		{	
			int x = inputStream.readInt();
			int y = inputStream.readInt();
			int z = inputStream.readInt();
			boolean place = inputStream.readBoolean();
			int direction = inputStream.readInt();

			World world = player.field_70170_p;
			int iadj = 0;
			int jadj = 0;
			int kadj = 0;
			// The face picks a one-block offset: 0 and 1 move on y, 2 and 3 on z, 4 and 5 on x,
			// with the even value negative and the odd value positive. Any other number acts like
			// 5. For example, direction 2 at (10, 64, 10) targets (10, 64, 9).
			switch (direction){
			case 0:	  		
				jadj = -1;
				break;
			case 1: 		
				jadj = 1;
				break;
			case 2:	
				kadj = -1;
				break;
			case 3:	
				kadj = 1;
				break;
			case 4:	
				iadj = -1;
				break;
			case 5:
				iadj = 1;
				break;
			default:
				iadj = 1;
				break;
			}

			// A pole is placed only beside a block within the player's reach (8 blocks, as for an inventory).
			if (place){
				if (world.func_72799_c(x+iadj, y+jadj, z+kadj) && player.func_70092_e(x + 0.5D, y + 0.5D, z + 0.5D) < 64.0D){						
					// The pole is written as Config.morestuffID with value 1. Its tile entity is
					// then fetched from the same spot so the facing can be stored on it.
					world.func_72832_d(x+iadj, y+jadj, z+kadj, Config.morestuffID, 1, 2);
					TileEntityMarkerPole poleTile = (TileEntityMarkerPole) world.func_72796_p(x+iadj, y+jadj, z+kadj);
					if (poleTile != null){
						poleTile.setDirection(direction);
					}
				}
			}else{
				// Removal happens only when the neighbouring spot holds the same id and value 1
				// that the place branch writes, so blocks with other values under morestuffID stay
				// put.
				if (world.func_72798_a(x+iadj, y+jadj, z+kadj) == Config.morestuffID && world.func_72805_g(x+iadj, y+jadj, z+kadj) == 1){
					world.func_94578_a(x+iadj, y+jadj, z+kadj, false);
				}
			}
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Runs on the client only. The payload is an ItemStack followed by a slot index. The index is
	 * range-checked against field_70460_b, so a value such as -1 or the array length is dropped
	 * instead of throwing.
	 */
	private void handlePlayerArmorUpdate(Packet250CustomPayload packet, EntityPlayer player){
		DataInputStream inputStream = new DataInputStream(new ByteArrayInputStream(packet.field_73629_c));
		ItemStack armor = null;
		int armorslot;
		try 
		{
			armor = Packet.func_73276_c(inputStream);
			armorslot = inputStream.readInt();
		}
		catch (IOException e)
		{
			e.printStackTrace();
			return;
		}
		if (armorslot >= 0 && armorslot < player.field_71071_by.field_70460_b.length){
			player.field_71071_by.field_70460_b[armorslot] = armor;
		}
	}
		
	
	/**
	 * The payload is just x, y, z. The tile there in the client's world is cast to
	 * TileEntityTypeMachine, and if it is present, a GuiTypesetting for it is opened through
	 * func_71373_a.
	 */
	@SideOnly(Side.CLIENT)
	private void handleTypeGui(Packet250CustomPayload packet, Player playerEntity){
		DataInputStream inputStream = new DataInputStream(new ByteArrayInputStream(packet.field_73629_c));
		try 
		{
			int x = inputStream.readInt();
			int y = inputStream.readInt();
			int z = inputStream.readInt();

			EntityClientPlayerMP player = (EntityClientPlayerMP) playerEntity;
			TileEntityTypeMachine ttile = (TileEntityTypeMachine) player.field_70170_p.func_72796_p(x, y, z);
			if (ttile != null){
				Minecraft.func_71410_x().func_71373_a(new GuiTypesetting(ttile));
			}
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}
	/**
	 * Here the payload puts the book name first, then x, y, z. The client-bound BiblioType
	 * payload, by contrast, carries only coordinates.
	 */
	private void handleBookNameUpdate(Packet250CustomPayload packet, EntityPlayerMP player){
		DataInputStream inputStream = new DataInputStream(new ByteArrayInputStream(packet.field_73629_c));

		try 
		{
			String bookname = inputStream.readUTF();
			int x = inputStream.readInt();
			int y = inputStream.readInt();
			int z = inputStream.readInt();

			updateTypeMachine(x,y,z,bookname,player);
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * The book name is set only when the position holds a TileEntityTypeMachine. instanceof is
	 * false for null, so an empty spot or a different tile is skipped silently.
	 */
	private void updateTypeMachine(int x, int y, int z, String book, EntityPlayerMP player){
		World world = player.field_70170_p;
		TileEntity tile = world.func_72796_p(x, y, z);
		if (tile instanceof TileEntityTypeMachine){
			TileEntityTypeMachine typetile = (TileEntityTypeMachine) tile;
			typetile.setBookname(book);
		}
	}

}
