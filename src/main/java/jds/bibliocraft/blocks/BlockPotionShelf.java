/*
 * Defines a wall shelf block of twelve potion slots, three rows of four, whose contents live in a
 * TileEntityPotionShelf. The facing set in func_71860_a is stored in the tile and drives the
 * half-block bounds, the slot a hit maps to and where a removed potion is spawned. When
 * world.field_72995_K is false, func_71903_a toggles a player lock with an item whose name
 * contains "BiblioCreativeLock", or removes a potion, stores a held potion or opens GUI 2, logging
 * item changes through HawkEyeHelper. Breaking the shelf scatters every stored stack.
 */
package jds.bibliocraft.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.HashMap;
import java.util.List;
import java.util.Random;

import jds.bibliocraft.BiblioCraft;
import jds.bibliocraft.ClientProxy;
import jds.bibliocraft.Config;
import jds.bibliocraft.HawkEyeHelper;
import jds.bibliocraft.tileentities.TileEntityPotionShelf;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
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
import net.minecraft.util.StatCollector;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockPotionShelf extends BlockContainer {
	
	public BlockPotionShelf(int blockID) {
		super(blockID, Material.field_76245_d);
        this.func_71884_a(Block.field_71967_e);
		this.func_71849_a(BlockLoader.biblioTab);
	}
	/**
	 * Returns 10000 for a locked shelf and 3 otherwise; a position without a tile entity counts as
	 * unlocked.
	 */
	public float func_71934_m(World world, int i, int j, int k)
    {
        TileEntityPotionShelf tile = (TileEntityPotionShelf) world.func_72796_p(i, j, k);
        if (tile != null && tile.isLocked())
        {
            return 10000.0F;
        }
        else
        {
        	return 3.0F;
        }
    }    
	public void func_94332_a(IconRegister iconRegister)
    {
        this.field_94336_cN = iconRegister.func_94245_a("planks_spruce");
    }
    /**
     * Determines the damage on the item the block drops. Used in cloth and wood.
     */
    public int func_71899_b(int meta)
    {
        // Returning the metadata unchanged keeps the variant, 0 to 3, on the dropped item.
        return meta;
    }
    @SideOnly(Side.CLIENT)
    /**
     * returns a list of blocks with the same ID, but different meta (eg: wood
     * returns 4 blocks)
     */
    public void func_71879_a(int item, CreativeTabs tab, List subItems)
    {
        // One stack per metadata value 0 through 3, matching the variants kept by func_71899_b.
        for (int meta = 0; meta <= 3; ++meta)
        {
            subItems.add(new ItemStack(this, 1, meta));
        }
    }
    
    /**
     * Instance fields of the block, not of the tile: each call overwrites them, so they hold only
     * the last angle computed for any shelf.
     */
    public int potionshelfAngle;
    public int potionshelfBoundsAngle;
    /**
     * Picks the half of the block given by the tile's angle, e.g. angle 0 keeps x from 0.5 to 1.
     * Without a tile the angle 0 box is used; an angle outside 0 to 3 leaves the previous bounds
     * in place.
     */
    public void func_71902_a(IBlockAccess blockAccess, int i, int j, int k) {
    	
    	TileEntityPotionShelf potionTile = (TileEntityPotionShelf) blockAccess.func_72796_p(i, j, k);
    	if (potionTile != null)
    	{
    		potionshelfBoundsAngle = potionTile.getAngle();
        	switch(potionshelfBoundsAngle)
        	{
        	case 0: this.func_71905_a(0.5F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
        		break;
        	case 1: this.func_71905_a(0.0F, 0.0F, 0.5F, 1.0F, 1.0F, 1.0F);
         		break;
        	case 2: this.func_71905_a(0.0F, 0.0F, 0.0F, 0.5F, 1.0F, 1.0F);
         		break;
        	case 3: this.func_71905_a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 0.5F);
         		break;
        	}
    	}
    	else
    	{
    		this.func_71905_a(0.5F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
    	}
    }
    /**
     * Bounds are refreshed from this shelf's tile before the superclass builds collision boxes,
     * because the bounds sit on the shared block object and another shelf may have set them last.
     */
    public void func_71871_a(World world, int i, int j, int k, AxisAlignedBB axisAlignedBB, List list, Entity entity) {
    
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
        return ClientProxy.potionrenderID;
    }
	
	public boolean func_71903_a(World world, int i, int j, int k, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
    {	
		if(!world.field_72995_K)
		{
			// Snapshot taken before any change so logInvDiff can record what this click added or
			// removed.
			HashMap invBefore = HawkEyeHelper.parseBlockInventory(i,j,k);
			
			TileEntityPotionShelf tilePotionShelf = (TileEntityPotionShelf) world.func_72796_p(i, j, k);
			String playername = player.func_70023_ak();
			boolean islocked =  false;
			String lockeename =  "";
			if(tilePotionShelf != null)
			{
				islocked =  tilePotionShelf.isLocked();
				lockeename = tilePotionShelf.getLockee();
			}
			ItemStack playerhand = player.func_70694_bm();
		
			// The lock item toggles the lock: only the recorded owner may unlock, while an
			// unlocked shelf is locked to whoever clicks. This branch returns before logInvDiff.
			if(playerhand != null && playerhand.func_77977_a().contains("BiblioCreativeLock") && tilePotionShelf != null)
			{
				if(islocked)
				{
					if(playername.equals(lockeename))
					{
						tilePotionShelf.setLocked(false);
						player.func_71035_c(StatCollector.func_74838_a("lock.unlocked"));
					}
					else
					{
						player.func_71035_c(StatCollector.func_74838_a("lock.notowner"));
					}
				}
				else
				{
					tilePotionShelf.setLocked(true);
					tilePotionShelf.setLockee(playername);
					player.func_71035_c(StatCollector.func_74838_a("lock.locked"));
				}
				return true;
			}
			else
			{
				// A non-owner of a locked shelf skips to logging and the final true, so the click
				// changes nothing.
				if(!islocked || playername.equals(lockeename))
				{
					if(tilePotionShelf == null)
					{
						return false;
					}
					int angle = tilePotionShelf.getAngle();
					int shelfn = this.isWhatShelf(hitY);
					int potn = this.isWhatPot(angle,hitX,hitZ);
					// Row base plus column gives slots 0 to 11; e.g. hitY 0.5 gives base 4, and at
					// angle 0 hitZ 0.6 gives column 2, so slot 6.
					int potionSlot = shelfn + potn; 
					if(tilePotionShelf != null )
					{
					

						// With func_70093_af true the stack is spawned first and the slot then set
						// to null.
						if(player.func_70093_af()){
							this.dropPotion(world, i, j, k, potionSlot);
							tilePotionShelf.addPotion(null, potionSlot);
							HawkEyeHelper.logInvDiff(i,j,k,invBefore,player.field_71092_bJ);
							return true;
						}
						if(playerhand != null  )
						{
					
							Item potionTest = playerhand.func_77973_b(); 
							String potDisplayName = playerhand.func_82833_r();
							String potName = playerhand.func_77977_a();
							// Only items accepted by Config.testPotionValidity are offered; if
							// addPotion returns false, control falls through to opening the GUI.
							if(Config.testPotionValidity(potName,potDisplayName,potionTest))
							{	
								boolean potAdd = tilePotionShelf.addPotion(playerhand, potionSlot);
								if(potAdd == true)
								{	
									
									// The whole held stack leaves the current hotbar slot once the
									// tile has taken it.
									player.field_71071_by.field_70462_a[player.field_71071_by.field_70461_c] = null;
								
									HawkEyeHelper.logInvDiff(i,j,k,invBefore,player.field_71092_bJ);
									return true;
								}
							}
						}
						// GUI id 2 opens whenever nothing was placed or removed, including with an
						// empty hand.
						player.openGui(BiblioCraft.instance, 2, world, i, j, k); 
					}
				}
				HawkEyeHelper.logInvDiff(i,j,k,invBefore,player.field_71092_bJ);
			}
		}
		return true;
    }
	/**
	 * Each third of the block height is one row, counted top down. A hit on the top face (hitY 1.0)
	 * belongs to the top row.
	 */
	public int isWhatShelf(float hitY)
	{
		// Row bases are 0, 4 and 8, one group of four slots per row; e.g. hitY 0.2 gives 0, the
		// bottom row, base 8.
		int yt = (int)(hitY*3);
		switch(yt)
		{
		case 0: return 8;
		case 1: return 4;
		case 2:
		case 3: return 0;
		}
		return -1;
	}
	/**
	 * Columns are quarters of the face. At angles 1 and 2 they are counted in reverse so that slot
	 * order stays the same for every facing. A hit on the far edge (1.0) belongs to the last quarter.
	 */
	public int isWhatPot(int angle, float hitX, float hitZ)
	{
		// Clamping to 3 keeps a hit of 1.0 in range, so the inner switches for angles 1 and 2
		// always return and never run on into the next case.
		int xt = Math.min((int)(hitX*4), 3);
		int zt = Math.min((int)(hitZ*4), 3);
		
		// Angles 0 and 3 use the z and x quarter directly; e.g. angle 1 with hitX 0.1 gives xt 0
		// and column 3. Any other angle gives -1.
		switch(angle)
		{
		case 0: return zt;
		case 1: switch(xt)
				{
				case 0: return 3;
				case 1: return 2;
				case 2: return 1;
				case 3: return 0;
				}
		case 2: switch(zt)
				{
				case 0: return 3;
				case 1: return 2;
				case 2: return 1;
				case 3: return 0;
				}
		case 3: return xt;
		}
		return -1;
	}
	/**
	 * Spawns a motionless copy of the slot's stack, NBT included, 0.2 from the centre toward the
	 * half the bounds leave open, then sets the source stack size to 0.
	 */
	public void dropPotion(World world, int i, int j, int k,int potionnum)
	{
		TileEntity tileEntity = world.func_72796_p(i, j, k);
		if (tileEntity instanceof IInventory)
		{
			TileEntityPotionShelf potionTile = (TileEntityPotionShelf) tileEntity;
			ItemStack potion = potionTile.getPotion(potionnum);
			if (potion != null && potion.field_77994_a > 0)
			{
				float adjusti = 0;
				float adjustk = 0;
				switch(potionTile.getAngle())
				{
				case 0: adjusti = -0.2F;
						adjustk = 0.0F;
						break;
				case 1: adjusti = 0.0F;
						adjustk = -0.2F;
						break;
				case 2: adjusti = 0.2F;
						adjustk = 0.0F;
						break;
				case 3: adjusti = 0.0F;
						adjustk = 0.2F;
						break;
				}
				EntityItem entityItem = new EntityItem(world, i + 0.5F + adjusti, j + 0.5F, k + 0.5F + adjustk, new ItemStack(potion.field_77993_c, potion.field_77994_a, potion.func_77960_j()));
				if (potion.func_77942_o())
				{
					entityItem.func_92059_d().func_77982_d((NBTTagCompound) potion.func_77978_p().func_74737_b());
				}
				entityItem.field_70159_w = 0.0D;
				entityItem.field_70181_x = 0.0D;
				entityItem.field_70179_y = 0.0D;
				world.func_72838_d(entityItem);
				potion.field_77994_a = 0;
			}
		}
	}
	public void func_71860_a(World world, int i, int j, int k, EntityLivingBase player, ItemStack itemStack) //gets the angle of the player
    {
		// Yaw is rounded to the nearest quarter turn, masked to 0 to 3, then shifted by one; e.g.
		// yaw 90 gives floor(1.5) = 1, stored as 2.
		int angle = MathHelper.func_76128_c((double)(player.field_70177_z * 4.0F / 360.0F) + 0.5D) & 3;
		angle = angle+1;
		angle = angle%4;
		potionshelfAngle = angle;
		TileEntityPotionShelf tilePotionShelf = (TileEntityPotionShelf) world.func_72796_p(i,j,k);
		tilePotionShelf.setAngle(potionshelfAngle);
    } 
	public void func_71852_a(World world, int i, int j, int k, int blockId, int meta)
    {
		// Items are dropped before the superclass call, while the tile is still read from the
		// world.
		dropItems(world, i, j, k); 
        super.func_71852_a(world, i, j, k, blockId, meta);
    }
    /**
     * Each non-empty stack is spawned at a random point 0.1 to 0.9 into the block, with NBT copied
     * and Gaussian motion of spread 0.05 plus 0.2 upward; the source stack size is then set to 0.
     */
    private void dropItems(World world, int i, int j, int k)  //drop items in inventory
    {
        Random rando = new Random();

        TileEntity tileEntity = world.func_72796_p(i, j, k);
        if (!(tileEntity instanceof IInventory)) {
            return;
        }
        IInventory inventory = (IInventory) tileEntity;

        for (int x = 0; x < inventory.func_70302_i_(); x++) 
        {
            ItemStack item = inventory.func_70301_a(x);

            if (item != null && item.field_77994_a > 0) 
            {
                float ri = rando.nextFloat() * 0.8F + 0.1F;
                float rj = rando.nextFloat() * 0.8F + 0.1F;
                float rk = rando.nextFloat() * 0.8F + 0.1F;

                EntityItem entityItem = new EntityItem(world, i + ri, j + rj, k + rk,
                    new ItemStack(item.field_77993_c, item.field_77994_a, item.func_77960_j()));

                if (item.func_77942_o()) {
                    entityItem.func_92059_d().func_77982_d((NBTTagCompound)item.func_77978_p().func_74737_b());
                }

                float factor = 0.05F;
                entityItem.field_70159_w = rando.nextGaussian() * factor;
                entityItem.field_70181_x = rando.nextGaussian() * factor + 0.2F;
                entityItem.field_70179_y = rando.nextGaussian() * factor;
                world.func_72838_d(entityItem);
                item.field_77994_a = 0;
            }
        }
    }
	public boolean hasTileEntity(int metadata)
    {
        return true;
    }
    public TileEntity func_72274_a(World world) {
    	try 
    	{
    		return new TileEntityPotionShelf();
    	}
    	catch (Exception e)
    	{
    		// Any failure while building the tile is rethrown unchecked.
    		throw new RuntimeException(e);
    	}
    }
	
}
