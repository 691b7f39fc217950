/*
 * Defines a seat block backed by a TileEntitySeat that holds a cover in slot 0 and a back in slot
 * 1. When field_72995_K and func_70093_af are both false, func_71903_a lets held item 171 add a
 * cover, a seat back item add a back, and an ItemDrill remove the cover before the back; otherwise
 * it mounts the player on a new EntitySeat if nobody sits there. Breaking the block clears the
 * connect flags of neighbouring seats before dropping contents. While occupied the block reports
 * 15 from func_71865_a and func_71855_c.
 */
package jds.bibliocraft.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;
import java.util.Random;

import jds.bibliocraft.ClientProxy;
import jds.bibliocraft.entity.EntitySeat;
import jds.bibliocraft.items.ItemDrill;
import jds.bibliocraft.items.ItemSeatBack;
import jds.bibliocraft.items.ItemSeatBack2;
import jds.bibliocraft.items.ItemSeatBack3;
import jds.bibliocraft.items.ItemSeatBack4;
import jds.bibliocraft.items.ItemSeatBack5;
import jds.bibliocraft.tileentities.TileEntitySeat;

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
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MathHelper;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockSeat extends Block {
	public BlockSeat(int id)
	{
		super(id, Material.field_76245_d);
		this.func_71849_a(BlockLoader.biblioTab);
        this.func_71884_a(Block.field_71967_e); 
	}

	@Override
	public float func_71934_m(World world, int i, int j, int k)
    {
		return 3.0F;
    }
	public boolean func_71903_a(World world, int i, int j, int k, EntityPlayer player, int face, float hitX, float hitY, float hitZ)
    {	
		if (!world.field_72995_K && !player.func_70093_af())
		{
			TileEntitySeat seatTile = (TileEntitySeat) world.func_72796_p(i, j, k);
			if(seatTile != null)
			{
				ItemStack playerStack = player.func_70694_bm();
				if (playerStack != null )
				{
					if (playerStack.field_77993_c == 171) // seat cover item
					{ 
						// addSeatCover returns -1 when it takes nothing, 0 when it takes the whole
						// stack, or else the count left over, which is written back into the held
						// slot. A -1 falls through to the later checks and may end with the player
						// seated.
						int returnStackSize = seatTile.addSeatCover(playerStack);
						if (returnStackSize != -1)
						{
							if(returnStackSize == 0)
							{
								player.field_71071_by.field_70462_a[player.field_71071_by.field_70461_c] = null;
							}
							else
							{
								playerStack.field_77994_a = returnStackSize;
								player.field_71071_by.field_70462_a[player.field_71071_by.field_70461_c] = playerStack;
							}
							return true;
						}
						
					
					}
					
					Item playerItem = playerStack.func_77973_b();
					// Any of the five seat back item classes goes through addSeatBack with the
					// same return rules as the cover.
					if (playerItem instanceof ItemSeatBack || playerItem instanceof ItemSeatBack2 || playerItem instanceof ItemSeatBack3 || playerItem instanceof ItemSeatBack4 || playerItem instanceof ItemSeatBack5)
					{ 
						int returnStackSize = seatTile.addSeatBack(playerStack);
						if (returnStackSize != -1)
						{
							if(returnStackSize == 0)
							{
								player.field_71071_by.field_70462_a[player.field_71071_by.field_70461_c] = null;
							}
							else
							{
								playerStack.field_77994_a = returnStackSize;
								player.field_71071_by.field_70462_a[player.field_71071_by.field_70461_c] = playerStack;
							}
							return true;
						}
						
						
					
					}
					if( playerStack.func_77973_b() instanceof ItemDrill)
					{
						// The drill removes the cover first; only with slot 0 empty and hasBack
						// above 0 does it remove the back. Returning false after a removal skips
						// sitting, and with neither part present the drill falls through to
						// sitting.
						if(seatTile.func_70301_a(0) != null )
						{
							dropSlot(world, i, j, k, 0);
							seatTile.removeCover();
							return false;
						}
						else if(seatTile.hasBack > 0)
						{
							dropSlot(world, i, j, k, 1);
							seatTile.removeBack();
							return false;
						}
					} 
				} //end itemstack != null	
					
				// The sitter flag is set right after mounting, so later clicks find the seat taken
				// and seat nobody else.
				if(!seatTile.getHasSitter())
				{
					sitDown(player, world, i, j, k, seatTile);
					seatTile.setSitter(true);
				}
			}
			
		}
		// When field_72995_K is true, a held drill returns false, the same value the other branch
		// returns after a drill removal; every other case returns true.
		if(world.field_72995_K)
		{
			ItemStack inhand = player.func_70694_bm();
			if(inhand != null && inhand.func_77973_b() instanceof ItemDrill)
			{
				return false;
			}
		}
		return true;
    }
	public void sitDown(EntityPlayer player, World world, int i, int j, int k, TileEntitySeat tile)
	{
		// The seat entity goes at the block's corner coordinates one level up, and the player is
		// mounted on it through func_70078_a.
		EntitySeat seatEntity = new EntitySeat(world, (double)i, (double)j+1, (double)k, tile);
		world.func_72838_d(seatEntity);
		player.func_70078_a(seatEntity);
	}
	/**
	 * A fixed box, 0.16 to 0.84 on both horizontal axes and 0.74 high; the tile only gates the
	 * update and none of its values are read. Without a tile the previous bounds stay.
	 */
	public void func_71902_a(IBlockAccess blockAccess, int i, int j, int k) {
    	
    	TileEntity tileEntity = blockAccess.func_72796_p(i, j, k);
        if (tileEntity != null) {
            TileEntitySeat seatTile = (TileEntitySeat) tileEntity;
            float east = 0.84F;
            float west = 0.16F;
            float south = 0.84F;
            float north = 0.16F;
           
            this.func_71905_a(west, 0.0F, north, east, 0.74F, south);
            
    	}
    	
    }
 
	public int func_71899_b(int meta)
    {
        // Metadata 0 to 3 passes unchanged to the dropped item, matching the four creative stacks
        // below.
        return meta;
    }
    @SideOnly(Side.CLIENT)
    public void func_71879_a(int item, CreativeTabs tab, List subItems)
    {
        for (int meta = 0; meta <= 3; ++meta)
        {
            subItems.add(new ItemStack(this, 1, meta));
        }
    }
    public void func_71871_a(World world, int i, int j, int k, AxisAlignedBB axisAlignedBB, List list, Entity entity) {
    
        // Bounds are set before the superclass collects collision boxes.
        this.func_71902_a(world, i, j, k);
        super.func_71871_a(world, i, j, k, axisAlignedBB, list, entity);
    }
    public boolean func_71886_c()
    {
        return false;
    }
    public boolean func_71926_d()
    {
        return false;
    }
    public int func_71857_b()
    {
        return ClientProxy.seatRenderID;
    }
	public void func_71852_a(World world, int i, int j, int k, int blockId, int meta)
    {   
        TileEntitySeat tileSeat = (TileEntitySeat) world.func_72796_p(i, j, k);
    	if(tileSeat != null)
    	{
    		// Neighbour links are cleared before items drop and before the superclass call, while
    		// this tile can still be read.
    		breakConnectsFix(world, i, j, k, tileSeat);
    		
    	}
		dropItems(world, i, j, k); 
		world.func_72932_q(i,j,k);
        super.func_71852_a(world, i, j, k, blockId, meta);
    }
    private void breakConnectsFix(World world, int i, int j, int k, TileEntitySeat tileSeat)
    {
    	// For each side this seat is joined on, the neighbour's opposite flag is reset: north is k
    	// - 1, south k + 1, east i + 1, west i - 1. This seat's own flags are left as they are.
    	boolean northConnect = tileSeat.getNorthConnect(); //get the state of connects
    	boolean southConnect = tileSeat.getSouthConnect();
    	boolean eastConnect = tileSeat.getEastConnect();
    	boolean westConnect = tileSeat.getWestConnect();
    	
    	if(northConnect)
    	{
    		TileEntitySeat adjTile = (TileEntitySeat) world.func_72796_p(i, j, k - 1);
    		if(adjTile != null)adjTile.setSouthConnect(false);
    	}
    	if(southConnect)
    	{
    		TileEntitySeat adjTile = (TileEntitySeat) world.func_72796_p(i, j, k + 1);
    		if(adjTile != null)adjTile.setNorthConnect(false);
    	}
    	if(eastConnect)
    	{
    		TileEntitySeat adjTile = (TileEntitySeat) world.func_72796_p(i + 1, j, k);
    		if(adjTile != null)adjTile.setWestConnect(false);
    	}
    	if(westConnect)
    	{
    		TileEntitySeat adjTile = (TileEntitySeat) world.func_72796_p(i - 1, j, k);
    		if(adjTile != null)adjTile.setEastConnect(false);
    	}
    }
	/**
	 * Spawns each non-empty stack at a random point 0.1 to 0.9 into the block, copying NBT, with
	 * Gaussian motion of spread 0.05 plus 0.2 upward, then sets the source stack size to 0.
	 */
	private void dropItems(World world, int i, int j, int k) 
    {
        Random rand = new Random();

        TileEntity tileEntity = world.func_72796_p(i, j, k);
        if (tileEntity instanceof IInventory) 
        {
            IInventory inventory = (IInventory) tileEntity;

            for (int x = 0; x < inventory.func_70302_i_(); x++) 
            {
                ItemStack item = inventory.func_70301_a(x);

                if (item != null && item.field_77994_a > 0) 
                {
                    float ri = rand.nextFloat() * 0.8F + 0.1F;
                    float rj = rand.nextFloat() * 0.8F + 0.1F;
                    float rk = rand.nextFloat() * 0.8F + 0.1F;

                    EntityItem entityItem = new EntityItem(world, i + ri, j + rj, k + rk,
                            new ItemStack(item.field_77993_c, item.field_77994_a, item.func_77960_j()));

                    if (item.func_77942_o()) {
                    	entityItem.func_92059_d().func_77982_d((NBTTagCompound)item.func_77978_p().func_74737_b());
                    }

                    float factor = 0.05F;
                    entityItem.field_70159_w = rand.nextGaussian() * factor;
                    entityItem.field_70181_x = rand.nextGaussian() * factor + 0.2F;
                    entityItem.field_70179_y = rand.nextGaussian() * factor;
                    world.func_72838_d(entityItem);
                    item.field_77994_a = 0;
                }
            }
        }
    }
	/**
	 * Spawns one slot's stack motionless at the top centre of the block; unlike dropItems it
	 * leaves the stack size alone, and the caller follows with removeCover or removeBack.
	 */
	private void dropSlot(World world, int i, int j, int k, int slot) 
    {
        TileEntity tileEntity = world.func_72796_p(i, j, k);
        if (tileEntity instanceof IInventory) 
        {
            IInventory inventory = (IInventory) tileEntity;

            
                ItemStack item = inventory.func_70301_a(slot);

                if (item != null && item.field_77994_a > 0) 
                { 

                    EntityItem entityItem = new EntityItem(world, i + 0.5F, j + 1F, k + 0.5,
                            new ItemStack(item.field_77993_c, item.field_77994_a, item.func_77960_j()));

                    if (item.func_77942_o()) {
                    	entityItem.func_92059_d().func_77982_d((NBTTagCompound)item.func_77978_p().func_74737_b());
                    }


                    entityItem.field_70159_w = 0D;
                    entityItem.field_70181_x = 0D;
                    entityItem.field_70179_y = 0D;
                    world.func_72838_d(entityItem);
                }
           
        }
    }
	public boolean hasTileEntity(int metadata)
    {
        return true;
    }
    public TileEntity createTileEntity(World world, int metadata)
    {
        return new TileEntitySeat();
    }
    @Override
    public void func_94332_a(IconRegister iconRegister)
    {
        this.field_94336_cN = iconRegister.func_94245_a("planks_spruce");
    }
    @Override
    public void func_71860_a(World world, int i, int j, int k, EntityLivingBase player, ItemStack itemStack)
    {
    	// Nearest quarter turn of yaw, masked to 0 to 3, plus one, mod 4; e.g. yaw 180 gives
    	// floor(2.5) = 2, stored as 3. Without a tile nothing is stored.
    	int angle = MathHelper.func_76128_c((double)(player.field_70177_z * 4.0F / 360.0F) + 0.5D) & 3;
		
		angle = angle+1;
		angle = angle%4;
    	TileEntitySeat tile = (TileEntitySeat) world.func_72796_p(i,j,k);
    	if(tile != null)
    	{
    		tile.setAngle(angle);
    	}
    	
    }
    @Override
    public boolean func_71853_i()
    {
        return true;
    }
    public int func_71855_c(IBlockAccess blockAccess, int i, int j, int k, int face)
    {
    	return this.func_71865_a(blockAccess, i, j, k, face);
    }
    public int func_71865_a(IBlockAccess blockAccess, int i, int j, int k, int face)
    {
    	TileEntitySeat seat = (TileEntitySeat) blockAccess.func_72796_p(i,j,k);
    	// Gives 15 while the tile reports a sitter and 0 otherwise, the same for every face;
    	// func_71855_c returns this same value.
    	return seat != null && seat.getHasSitter() ? 15 : 0; 
    }
    
}
