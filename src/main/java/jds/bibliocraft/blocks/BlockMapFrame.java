/*
 * Defines a block that holds map items in a TileEntityMapFrame and can sit on a floor, wall or
 * ceiling. Placement takes two calls that share one field: func_85104_a turns the clicked side
 * into a vertical setting stored in vertAngleSetter, then func_71860_a derives a facing from the
 * placer and writes both values into the new tile before working out its border edges. A click can
 * call frameTile.rotateMap, insert or remove a map, or, on the side where world.field_72995_K is
 * set, read the pin under the cursor, print its coordinates to chat and send an updated waypoint
 * compass to the server. The tile's facing and vertical setting also decide the block's thin box
 * and which border edges checkNeighborMapFrames turns on, and that border check is repeated
 * whenever func_71863_a runs.
 */
package jds.bibliocraft.blocks;

import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.List;
import java.util.Random;

import jds.bibliocraft.ClientProxy;
import jds.bibliocraft.items.ItemDrill;
import jds.bibliocraft.items.ItemWaypointCompass;
import jds.bibliocraft.tileentities.TileEntityMapFrame;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.packet.Packet;
import net.minecraft.network.packet.Packet250CustomPayload;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MathHelper;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockMapFrame extends Block 
{
    /**
     * Vertical setting picked from the clicked side in func_85104_a (2, 0 or 1) and read back in
     * func_71860_a. It lives on the block object rather than on a position, so func_71860_a sees
     * whatever the latest func_85104_a call stored, and the two calls must run in that order for
     * each placement.
     */
    private int vertAngleSetter = 0;
    
	
	public BlockMapFrame(int blockID) 
	{
		super(blockID, Material.field_76245_d);
        func_71849_a(BlockLoader.biblioTab);
        this.func_71884_a(Block.field_71967_e);
        
    }

	@Override
	public float func_71934_m(World world, int x, int y, int z)
    {
        // Returns the same 3.0 for every position; the world and coordinates are not consulted.
        return 3.0F;
    }
	
	@Override
	public boolean func_71903_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
    {

    	// Read up front because both the inserting branch and the pin-reading branch below work on
    	// this same tile.
    	TileEntityMapFrame frameTile = (TileEntityMapFrame)world.func_72796_p(x, y, z);
    	ItemStack playerStack = player.func_70694_bm();
    	int angleGet;
    	
    	// With world.field_72995_K false this branch changes the frame's contents: func_70093_af
    	// on the player rotates the map, Item.field_77744_bd in hand is offered to addMap, and an
    	// ItemDrill drops and then removes the map.
    	if (!world.field_72995_K)
		{
    		if(frameTile != null)
    		{
    			if(player.func_70093_af())
    			{
    				frameTile.rotateMap();    				
    				
    				return true;
    			}
    			else if(playerStack != null)
    			{
        			if(playerStack.func_77973_b() == Item.field_77744_bd)
        			{
        				int stackSize = playerStack.field_77994_a;
        				System.out.println(stackSize);
        				// One item is taken from the held slot only when addMap accepts the stack;
        				// a refused stack falls through to the ItemDrill test, and the click ends
        				// with false.
        				if(frameTile.addMap(playerStack))
        				{
        					// The selected hotbar slot (index field_70461_c in field_70462_a) is
        					// cleared for the last item, otherwise shrunk by one, e.g. a stack of
        					// 5 is written back as 4.
        					if(stackSize == 1)
            				{
            					player.field_71071_by.field_70462_a[player.field_71071_by.field_70461_c] = null;
            				}
            				else
            				{
            					stackSize--;
            					playerStack.field_77994_a = stackSize;
            					player.field_71071_by.field_70462_a[player.field_71071_by.field_70461_c] = playerStack;
            				}
            				return true;
        				}
        			}
        			if(playerStack.func_77973_b() instanceof ItemDrill)
        			{
        				// dropMap reads the slots as they are now, so calling it ahead of
        				// removeMap spawns what the frame held; this path does not return early,
        				// so the method ends with false.
        				this.dropMap(world, x, y, z);
        				frameTile.removeMap();
        			}
    			}
    		}
		}
    	
    	
    	// On the side with world.field_72995_K set, a click only reads pins; func_70093_af returns
    	// true here without touching the tile, which pairs with the rotate branch on the other
    	// side.
    	if(world.field_72995_K)
    	{
    		if(player.func_70093_af())
    		{
    			return true;
    		}
    		// checkFace takes the facing, the clicked side and the vertical setting, and yields
    		// which plane the flat face lies in, or -1.
    		angleGet = frameTile.checkFace(frameTile.getAngle(), side, frameTile.getVertAngle());
    		
    		if(angleGet != -1) //make sure you're looking at the flat part of a map
    		{
    			int pinPass = -1;
    			// The plane picks which two hit coordinates land on the map: 0 uses hitX and hitY,
    			// 1 uses hitZ and hitY, 2 uses hitX and hitZ. Any other value leaves pinPass at
    			// -1, so nothing happens.
    			switch(angleGet)
    			{
    			case 0: pinPass = frameTile.findPinCoords(hitX,hitY); 
    				break;
    			case 1: pinPass = frameTile.findPinCoords(hitZ,hitY);
    				break;
    			case 2: pinPass = frameTile.findPinCoords(hitX,hitZ);
    				break;
    			}
    			if(pinPass != -1)//checking to see if you clicked on an actual pin
    			{
    				// A null result means this pin has no world position, and the click then ends
    				// without a message.
    				int coords[] = frameTile.getWorldCoordsFromPin(pinPass);
    				
    				if(coords != null)
    				{
	    				String pinName = frameTile.getPinName(pinPass);
	    				
	    				// Example chat text for a pin named Home at 120, -45: "Home  @  X = 120
	    				// Z = -45".
	    				player.func_71035_c(pinName+"  @  X = " +coords[0] + "   Z = " +coords[1]);//put it in players chat window
	    				
	    				//update the waypoint compass with the pin location
	    				if(playerStack != null)
	    				{
	    					// Only a held ItemWaypointCompass is updated; with any other item the
	    					// chat line is the only effect.
	    					if(playerStack.func_77973_b() instanceof ItemWaypointCompass)
	    					{
	    						//called on client, packet to server
	    						ItemWaypointCompass comp = (ItemWaypointCompass) playerStack.func_77973_b();
	    						// The compass stack gets the pin's coordinates and name written
	    						// into it, and the stack returned here is the one that gets
	    						// serialised.
	    						ItemStack updatedCompass = comp.writeNBT(playerStack, coords[0], coords[1], pinName);
	    						
	    						// Packet.func_73270_a writes the stack into a byte buffer, which
	    						// is sent to the server on the "BiblioClipboard" channel. Any
	    						// failure is printed, and the click still returns false.
	    						try
	        					{
	        						ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
	            					DataOutputStream dataStream = new DataOutputStream(byteStream);
	            					Packet.func_73270_a(updatedCompass, dataStream);
	            					PacketDispatcher.sendPacketToServer(new Packet250CustomPayload("BiblioClipboard", byteStream.toByteArray()));
	            					
	        					}catch(Exception e)
	        					{e.printStackTrace();}
	    					}
	    				}
    				}
    			}
    		}
    	}
    	
        // Every path that reaches here reports false, including a successful pin read or a drill
        // removal.
        return false;
    }
	
	@SuppressWarnings("rawtypes")
	@Override
    public void func_71871_a(World world, int x, int y, int z, AxisAlignedBB axisAlignedBB, List list, Entity entity)
	{
    	//update the bounds to match the frame's orientation before collision
    	func_71902_a(world, x, y, z);
        // The block object is shared by every frame, so without the refresh above the parent would
        // test against the box left by whichever frame was handled last.
        super.func_71871_a(world, x, y, z, axisAlignedBB, list, entity);
    }
	
	/**
	 * Sets a box 0.05 thick against one face of the cell, chosen from the tile's facing and
	 * vertical setting. Floor (0) and ceiling (2) give the same box for every facing; only walls
	 * depend on facing: 0 puts the slab at x 0.95 to 1, 1 at z 0.95 to 1, 2 at x 0 to 0.05, and 3
	 * at z 0 to 0.05. Values outside these ranges keep the default slab, and with no tile the
	 * previous box stays as it was.
	 */
	@SuppressWarnings("rawtypes")
    public void func_71902_a(IBlockAccess blockAccess, int x, int y, int z)
    {	
    	int angleGet;
    	int vertAngleGet;
    	
        TileEntity tileEntity = blockAccess.func_72796_p(x, y, z);
        
        if(tileEntity != null)
        {
        	TileEntityMapFrame frameTile = (TileEntityMapFrame)tileEntity;
        	
        	angleGet = frameTile.getAngle();
        	vertAngleGet = frameTile.getVertAngle();
        	
        	//set default
        	this.func_71905_a(0.0F, 0.0F, 0.0F, 0.05F, 1.0F, 1.0F);
        	
        	switch(angleGet)
        	{
        	case 0: 
        				switch(vertAngleGet)
        				{
        				case 0: this.func_71905_a(0.0F, 0.0F, 0.0F, 1.0F, 0.05F, 1.0F); //floor
        					break;
        				case 1: this.func_71905_a(0.95F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F); //wall
        					break;
        				case 2: this.func_71905_a(0.0F, 0.95F, 0.0F, 1.0F, 1.0F, 1.0F); //ceiling
        					break;
        				}break;
					    
        	case 1: 
        				switch(vertAngleGet)
    					{
    					case 0: this.func_71905_a(0.0F, 0.0F, 0.0F, 1.0F, 0.05F, 1.0F); //floor
    						break;
    					case 1: this.func_71905_a(0.0F, 0.0F, 0.95F, 1.0F, 1.0F, 1.0F); //wall
    						break;
    					case 2: this.func_71905_a(0.0F, 0.95F, 0.0F, 1.0F, 1.0F, 1.0F); //ceiling
    						break;
        				}break;
        				 			
        	case 2: 
	        		switch(vertAngleGet)
					{
					case 0: this.func_71905_a(0.0F, 0.0F, 0.0F, 1.0F, 0.05F, 1.0F); //floor
						break;
					case 1: this.func_71905_a(0.0F, 0.0F, 0.0F, 0.05F, 1.0F, 1.0F); //wall
						break;
					case 2: this.func_71905_a(0.0F, 0.95F, 0.0F, 1.0F, 1.0F, 1.0F); //ceiling
						break;
					}break;
	        			
        	case 3: 
	        		switch(vertAngleGet)
					{
					case 0: this.func_71905_a(0.0F, 0.0F, 0.0F, 1.0F, 0.05F, 1.0F); //floor
						break;
					case 1: this.func_71905_a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 0.05F); //wall
						break;
					case 2: this.func_71905_a(0.0F, 0.95F, 0.0F, 1.0F, 1.0F, 1.0F); //ceiling
						break;
					}break;
        	}
        	
        }
    }
    
    
	
	/**
	 * Returns the metadata unchanged, so each of the four variants listed below keeps its own
	 * value.
	 */
	public int func_71899_b(int meta)
    {
        return meta;
    }
	
	@SuppressWarnings({ "rawtypes", "unchecked" })
	@SideOnly(Side.CLIENT)
	//tell the game what metadata values to use for this block
	public void func_71879_a(int item, CreativeTabs tab, List subItems)
	{	
	        // Adds metadata 0 through 3, giving four stacks of one item each.
	        for (int meta = 0; meta <= 3; meta++)
	        {
	            subItems.add(new ItemStack(this, 1, meta));
	        }
	}
	
	public boolean func_71886_c() //shouldVisuallyOpen
	{
		return false;
	}
	
	public boolean func_71926_d() //shouldVisuallyClose
	{
		return false;
	}
	/**
     * The type of render function that is called for this block
     */
    public int func_71857_b()
    {
        // Returns the ID stored in ClientProxy.mapFrameRenderID, so the block is drawn by whatever
        // renderer is registered under that ID.
        return ClientProxy.mapFrameRenderID;
    }
	/**
     * ejects contained items into the world, and notifies neighbours of an update, as appropriate
     */
	@Override
    public void func_71852_a(World world, int x, int y, int z, int blockId, int meta)
    {
       	// Items are spawned first, while the tile is still there to read; then func_72932_q is
       	// called on the same position, and last the parent's handling runs.
       	this.dropItems(world, x, y, z);
        world.func_72932_q(x, y, z);
        super.func_71852_a(world, x, y, z, blockId, meta);
    }
	
	/**
	 * Spawns each non-empty slot at the cell centre with zero motion, carrying over count, damage
	 * value and any tag compound. It leaves the slots themselves untouched; the click handler
	 * follows it with removeMap.
	 */
	private void dropMap(World world, int x, int y, int z)
    {
        TileEntity tileEntity = world.func_72796_p(x, y, z);

        if (tileEntity instanceof IInventory)
        {
            IInventory inventory = (IInventory)tileEntity;

            for (int i = 0; i < inventory.func_70302_i_(); ++i)
            {
                ItemStack item = inventory.func_70301_a(i);

                if (item != null && item.field_77994_a > 0)
                {
                    EntityItem entityItem = new EntityItem(world, x + 0.5F, y + 0.5F, z + 0.5F, new ItemStack(item.field_77993_c, item.field_77994_a, item.func_77960_j()));

                    if (item.func_77942_o())
                    {
                        entityItem.func_92059_d().func_77982_d((NBTTagCompound)item.func_77978_p().func_74737_b());
                    }

                    entityItem.field_70159_w = 0;
                    entityItem.field_70181_x = 0;
                    entityItem.field_70179_y = 0;

                    world.func_72838_d(entityItem);
                }
            }
        }
    }
    
    /**
     * Scatters each non-empty slot at a random point inside the cell, copying count, damage value
     * and tag compound, then sets the source stack's count to 0 so it is not spawned a second
     * time.
     */
    private void dropItems(World world, int x, int y, int z)
    {
    	Random rando = new Random();

        TileEntity tileEntity = world.func_72796_p(x, y, z);

        if (tileEntity instanceof IInventory)
        {
            IInventory inventory = (IInventory)tileEntity;

            for (int i = 0; i < inventory.func_70302_i_(); ++i)
            {
                ItemStack item = inventory.func_70301_a(i);

                if (item != null && item.field_77994_a > 0)
                {
                    // Each offset lies between 0.1 and 0.9, e.g. nextFloat 0.5 gives 0.5*0.8+0.1 =
                    // 0.5, so items start inside the block rather than on its faces.
                    float ri = rando.nextFloat() * 0.8F + 0.1F;
                    float rj = rando.nextFloat() * 0.8F + 0.1F;
                    float rk = rando.nextFloat() * 0.8F + 0.1F;

                    EntityItem entityItem = new EntityItem(world, x + ri, y + rj, z + rk, new ItemStack(item.field_77993_c, item.field_77994_a, item.func_77960_j()));

                    if (item.func_77942_o())
                    {
                        entityItem.func_92059_d().func_77982_d((NBTTagCompound)item.func_77978_p().func_74737_b());
                    }

                    // Gaussian spread scaled by 0.05 on each axis, with an extra 0.2 added to the
                    // second component, e.g. a draw of 1.0 gives 0.05 on the first axis and 0.25
                    // on the second.
                    float factor = 0.05F;
                    entityItem.field_70159_w = rando.nextGaussian() * factor;
                    entityItem.field_70181_x = rando.nextGaussian() * factor + 0.2F;
                    entityItem.field_70179_y = rando.nextGaussian() * factor;
                    world.func_72838_d(entityItem);
                    item.field_77994_a = 0;
                }
            }
        }
    }
    
    /**
     * Every metadata value gets a tile, and the rest of this class reads facing and contents from
     * it.
     */
    public boolean hasTileEntity(int metadata)
    {
        return true;
    }
    
    public TileEntity createTileEntity(World world, int metadata)
    {
        // A new tile for each position; its facing and vertical setting are filled in later by
        // func_71860_a.
        return new TileEntityMapFrame();
    }
    
	public void func_94332_a(IconRegister iconRegister) 
	{
		// Registers the icon named "planks_spruce" and stores it in field_94336_cN.
		this.field_94336_cN = iconRegister.func_94245_a("planks_spruce");
	}
	/**
     * Called when the block is placed by an entity. Args: world, x, y, z, entity, stack
     */
    public void func_71860_a(World world, int x, int y, int z, EntityLivingBase player, ItemStack itemStack)
    {
        // field_70177_z is scaled so that 360 spans 4 steps, rounded by adding 0.5 before the
        // floor, and masked with & 3 so negative values wrap into 0..3; the +1 and % 4 then shift
        // by one step. Example: 90 gives floor(1.5) = 1, then 2; 270 gives 3, then 0; -90 gives
        // floor(-0.5) = -1, & 3 = 3, then 0.
        int angle = MathHelper.func_76128_c((double)(player.field_70177_z * 4.0F / 360.0F) + 0.5D) & 3;
        angle++;
        angle %= 4;
        
        TileEntityMapFrame tile = (TileEntityMapFrame)world.func_72796_p(x,y,z);
        
        if(tile != null)
        {
        	tile.setAngle(angle);
        	tile.setVertAngle(vertAngleSetter);
        	// Border edges depend on the facing and vertical setting just stored, so the neighbour
        	// check has to come after both setters.
        	checkNeighborMapFrames(world, x, y, z, tile);
        	world.func_72898_h(x,y,z, field_71990_ca);
        }
    }
    
    /**
     * Side 0 maps to 2, side 1 to 0 and any other side to 1, the ceiling, floor and wall values
     * used by func_71902_a and checkNeighborMapFrames. The metadata is returned unchanged.
     */
    @Override
    public int func_85104_a(World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ, int meta)
    {
        //remember whether the frame goes on the ceiling, floor or a wall from the clicked side
        if(side == 0)
        {
           vertAngleSetter = 2;
        } 
        else if(side == 1)
        {
           vertAngleSetter = 0;
        } 
        else
        {
           vertAngleSetter = 1;
        }
        return meta;
    }
    
    
    /**
     * Recomputes the border edges of the frame here from its current neighbours, then calls
     * world.func_72845_h on the same position. Positions without a map frame tile are ignored.
     */
    public void func_71863_a(World world, int x, int y, int z, int nBlockID)
    {
    	TileEntity tiletest = world.func_72796_p(x, y, z);
    	if(tiletest != null)
    	{
    		if (tiletest instanceof TileEntityMapFrame)
    	    {
    			TileEntityMapFrame frameTile = (TileEntityMapFrame)world.func_72796_p(x, y, z);
    	    	if(frameTile != null)
    	    	{
    	    		checkNeighborMapFrames(world, x, y, z, frameTile);
    	    		
    	    		world.func_72845_h(x, y, z);
    	    	}
    	    }
    	}
    }
    
    /**
     * True only for a non-null TileEntityMapFrame; empty cells and other tiles count as no
     * neighbour, so the matching border flag is set to true.
     */
    public boolean isMapFrameBlock(TileEntity tileEntity)
    {
    	if(tileEntity != null)
    	{
    		if(tileEntity instanceof TileEntityMapFrame)
    	    {
    	    	return true;
    	    }
		}
    	return false;
    }
    
    //sets which edges of the frame border are drawn, depending on neighbouring map frames
    public void checkNeighborMapFrames(World world, int x, int y, int z, TileEntityMapFrame mapFrame)  
    {
    	// For facings 0 to 3, every call rewrites all four flags, each to false when a map frame
    	// tile sits on that side and to true otherwise, so values left from earlier neighbours do
    	// not survive.
    	int vertAngle = mapFrame.getVertAngle();
    	int angle = mapFrame.getAngle();
    	
    	if(vertAngle == 1) //the frame is on a wall, check up/down and left/right
    	{
    		TileEntity blockid1 = world.func_72796_p(x, y+1, z);
    		TileEntity blockid2 = world.func_72796_p(x, y-1, z);
    		
    		if(isMapFrameBlock(blockid1)) 
    		{
    			mapFrame.setTopFrame(false);
    		}
    		else{
    			mapFrame.setTopFrame(true);
    		}
    		if(isMapFrameBlock(blockid2)) 
    		{
    			mapFrame.setBottomFrame(false);
    		}
    		else{
    			mapFrame.setBottomFrame(true);
    		}
    		
    		// Facings 0 and 2 lay a wall frame's sides along z, with left and right mirrored: the
    		// z+1 neighbour clears the right edge for 0 but the left edge for 2.
    		if(angle == 0 || angle == 2)
    		{
    			TileEntity blockid3 = world.func_72796_p(x, y, z+1);
    			TileEntity blockid4 = world.func_72796_p(x, y, z-1);
    			
    			if(isMapFrameBlock(blockid3))
				{
					if(angle == 0)
					{
						mapFrame.setRightFrame(false);
					}
					else
					{
						mapFrame.setLeftFrame(false);
					}
				}
				else
				{
					if(angle == 0)
					{
						mapFrame.setRightFrame(true);
					}
					else
					{
						mapFrame.setLeftFrame(true);
					}
				}
				if(isMapFrameBlock(blockid4))
				{
					if(angle == 0)
					{
						mapFrame.setLeftFrame(false);
					}
					else
					{
						mapFrame.setRightFrame(false);
					}
				}
				else
				{
					if(angle == 0)
					{
						mapFrame.setLeftFrame(true);
					}
					else
					{
						mapFrame.setRightFrame(true);
					}
				}
    		}
    		else
    		{
    			// Any other facing uses the x neighbours with the same mirroring: x+1 controls the
    			// right edge for 3 and the left edge for every other value.
    			TileEntity blockid3 = world.func_72796_p(x+1, y, z);
    			TileEntity blockid4 = world.func_72796_p(x-1, y, z);
    			
    			if(isMapFrameBlock(blockid3))
				{
					if(angle == 3)
					{
						mapFrame.setRightFrame(false);
					}
					else
					{
						mapFrame.setLeftFrame(false);
					}
				}
				else
				{
					if(angle == 3)
					{
						mapFrame.setRightFrame(true);
					}
					else
					{
						mapFrame.setLeftFrame(true);
					}
				}
				if(isMapFrameBlock(blockid4))
				{
					if(angle == 3)
					{
						mapFrame.setLeftFrame(false);
					}
					else
					{
						mapFrame.setRightFrame(false);
					}
				}
				else
				{
					if(angle == 3)
					{
						mapFrame.setLeftFrame(true);
					}
					else
					{
						mapFrame.setRightFrame(true);
					}
				}
    		}
    	}
    	else //the frame is on the ceiling/floor, so reference the block relative to where it is facing.
    	{
    		// Flat frames check all four horizontal neighbours, and which edge each one controls
    		// turns with the facing, e.g. on the floor the x+1 neighbour is the top edge at facing
    		// 0, the left at 1, the bottom at 2 and the right at 3.
    		TileEntity blockid1 = world.func_72796_p(x+1, y, z);
    		TileEntity blockid2 = world.func_72796_p(x-1, y, z);
    		TileEntity blockid3 = world.func_72796_p(x, y, z+1);
    		TileEntity blockid4 = world.func_72796_p(x, y, z-1);
    		
    		// Any vertical setting other than 0 and 1 goes to the ceiling table in the else
    		// branch.
    		if(vertAngle == 0)
    		{
    			//on the floor
    			//blockid1
    			if(isMapFrameBlock(blockid1))
				{
					switch(angle)
					{
					case 0: mapFrame.setTopFrame(false); 
						break;
					case 1: mapFrame.setLeftFrame(false); 
						break;
					case 2: mapFrame.setBottomFrame(false); 
						break;
					case 3: mapFrame.setRightFrame(false); 
						break;
					}
				}
				else
				{
					switch(angle)
					{
					case 0: mapFrame.setTopFrame(true); 
						break;
					case 1: mapFrame.setLeftFrame(true); 
						break;
					case 2: mapFrame.setBottomFrame(true); 
						break;
					case 3: mapFrame.setRightFrame(true); 
						break;
					}
				}
    			//blockid2
				if(isMapFrameBlock(blockid2))
				{
					switch(angle)
					{
					case 0: mapFrame.setBottomFrame(false); 
						break;
					case 1: mapFrame.setRightFrame(false); 
						break;
					case 2: mapFrame.setTopFrame(false); 
						break;
					case 3: mapFrame.setLeftFrame(false); 
						break;
					}
				}
				else
				{
					switch(angle)
					{
					case 0: mapFrame.setBottomFrame(true); 
						break;
					case 1: mapFrame.setRightFrame(true); 
						break;
					case 2: mapFrame.setTopFrame(true); 
						break;
					case 3: mapFrame.setLeftFrame(true); 
						break;
					}
				}
				//blockid3
				if(isMapFrameBlock(blockid3))
				{
					switch(angle)
					{
					case 0: mapFrame.setRightFrame(false); 
						break;
					case 1: mapFrame.setTopFrame(false); 
						break;
					case 2: mapFrame.setLeftFrame(false); 
						break;
					case 3: mapFrame.setBottomFrame(false); 
						break;
					}
				}
				else
				{
					switch(angle)
					{
					case 0: mapFrame.setRightFrame(true); 
						break;
					case 1: mapFrame.setTopFrame(true); 
						break;
					case 2: mapFrame.setLeftFrame(true); 
						break;
					case 3: mapFrame.setBottomFrame(true); 
						break;
					}
				}
				//blockid4
				if(isMapFrameBlock(blockid4))
				{
					switch(angle)
					{
					case 0: mapFrame.setLeftFrame(false); 
						break;
					case 1: mapFrame.setBottomFrame(false); 
						break;
					case 2: mapFrame.setRightFrame(false); 
						break;
					case 3: mapFrame.setTopFrame(false); 
						break;
					}
				}
				else
				{
					switch(angle)
					{
					case 0: mapFrame.setLeftFrame(true); 
						break;
					case 1: mapFrame.setBottomFrame(true); 
						break;
					case 2: mapFrame.setRightFrame(true); 
						break;
					case 3: mapFrame.setTopFrame(true); 
						break;
					}
				}
    		}
    		else
    		{
    			//on the ceiling
				if(isMapFrameBlock(blockid1))
				{
					// Compared with the floor table, the ceiling keeps every left and right
					// assignment but swaps top and bottom, e.g. at facing 0 the x+1 neighbour
					// controls the bottom edge instead of the top.
					switch(angle)
					{
					case 0: mapFrame.setBottomFrame(false); 
						break;
					case 1: mapFrame.setLeftFrame(false); 
						break;
					case 2: mapFrame.setTopFrame(false); 
						break;
					case 3: mapFrame.setRightFrame(false); 
						break;
					}
				}
				else
				{
					switch(angle)
					{
					case 0: mapFrame.setBottomFrame(true); 
						break;
					case 1: mapFrame.setLeftFrame(true); 
						break;
					case 2: mapFrame.setTopFrame(true); 
						break;
					case 3: mapFrame.setRightFrame(true); 
						break;
					}
				}
    			//blockid2
				if(isMapFrameBlock(blockid2))
				{
					switch(angle)
					{
					case 0: mapFrame.setTopFrame(false); 
						break;
					case 1: mapFrame.setRightFrame(false); 
						break;
					case 2: mapFrame.setBottomFrame(false); 
						break;
					case 3: mapFrame.setLeftFrame(false); 
						break;
					}
				}
				else
				{
					switch(angle)
					{
					case 0: mapFrame.setTopFrame(true); 
						break;
					case 1: mapFrame.setRightFrame(true); 
						break;
					case 2: mapFrame.setBottomFrame(true); 
						break;
					case 3: mapFrame.setLeftFrame(true); 
						break;
					}
				}
				//blockid3
				if(isMapFrameBlock(blockid3))
				{
					switch(angle)
					{
					case 0: mapFrame.setRightFrame(false); 
						break;
					case 1: mapFrame.setBottomFrame(false); 
						break;
					case 2: mapFrame.setLeftFrame(false); 
						break;
					case 3: mapFrame.setTopFrame(false); 
						break;
					}
				}
				else
				{
					switch(angle)
					{
					case 0: mapFrame.setRightFrame(true); 
						break;
					case 1: mapFrame.setBottomFrame(true); 
						break;
					case 2: mapFrame.setLeftFrame(true); 
						break;
					case 3: mapFrame.setTopFrame(true); 
						break;
					}
				}
				//blockid4
				if(isMapFrameBlock(blockid4))
				{
					switch(angle)
					{
					case 0: mapFrame.setLeftFrame(false); 
						break;
					case 1: mapFrame.setTopFrame(false); 
						break;
					case 2: mapFrame.setRightFrame(false); 
						break;
					case 3: mapFrame.setBottomFrame(false); 
						break;
					}
				}
				else
				{
					switch(angle)
					{
					case 0: mapFrame.setLeftFrame(true); 
						break;
					case 1: mapFrame.setTopFrame(true); 
						break;
					case 2: mapFrame.setRightFrame(true); 
						break;
					case 3: mapFrame.setBottomFrame(true); 
						break;
					}
				}
    		}
    	}
    	
    } 
	
}
