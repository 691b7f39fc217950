/*
 * Handles a block whose TileEntityWeaponRack holds tools in four slots and also keeps an angle
 * from 0 to 3, a lock flag and the name of the player who set the lock. func_71860_a computes the
 * angle from player.field_70177_z and stores it in the tile. The bounds, the drop offsets and the
 * mapping from hit point to slot all read that angle back. func_71903_a runs the lock checks
 * first, then a sneak check that opens a screen, then either adds the held tool to the slot under
 * the hit point or drops that slot's tool. Each add or removal is reported to HawkEyeHelper
 * against an inventory snapshot taken before it, and func_71852_a drops every inventory stack
 * before the superclass runs.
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
import jds.bibliocraft.tileentities.TileEntityWeaponRack;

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

/**
 * The block keeps no per-rack data beyond the two angle fields; everything about one rack lives in
 * the TileEntityWeaponRack at its position, which func_72274_a builds and hasTileEntity declares
 * for every metadata.
 */
public class BlockWeaponRack extends BlockContainer
{
	/*rack angle to render the shelf at the proper rotation*/
	public int weaponrackAngle;
	/**
	 * Set by func_71902_a from the tile it has just read. It is one field on the block instance,
	 * so it holds the angle of whichever rack was queried most recently, not of any fixed
	 * position.
	 */
	public int weaponrackBoundsAngle;
	
	/**
	 * Passes Material.field_76245_d to the superclass, hands Block.field_71967_e to func_71884_a
	 * and places the block in BlockLoader.biblioTab.
	 */
	public BlockWeaponRack(int blockID)
	{
        super(blockID, Material.field_76245_d);
        this.func_71884_a(Block.field_71967_e);
		this.func_71849_a(BlockLoader.biblioTab);
	}

	/**
	 * Returns 10000 while the tile reports isLocked() and 3 otherwise; a missing tile entity also
	 * gives 3. The value therefore follows only the lock flag that func_71903_a toggles.
	 */
	public float func_71934_m(World world, int i, int j, int k)
	{
		TileEntityWeaponRack tile = (TileEntityWeaponRack) world.func_72796_p(i, j, k);
    	if (tile != null)
    	{	
    		if (tile.isLocked())
    		{
    		return 10000F;
    		}
    		else return 3F;
    	}
    	else return 3F;
	}
	
	
	@Override
    public int func_71899_b(int meta)
    {
		return meta;        
    }
	
	@Override
    public void func_94332_a(IconRegister iconRegister)
    {
        this.field_94336_cN = iconRegister.func_94245_a("planks_spruce");
    }
	
	@Override
    @SideOnly(Side.CLIENT)
    public void func_71879_a(int id, CreativeTabs creativetabs, List list)
    {
        // Lists one stack for each metadata from 0 through 3, four entries in all.
        for(int meta=0;meta<=3;meta++) 
        {
        	list.add(new ItemStack(this,1,meta));
        }
    }
	
	@Override
    public void func_71902_a(IBlockAccess blockAccess, int posX, int posY, int posZ)
    {
		TileEntityWeaponRack toolTile = (TileEntityWeaponRack)blockAccess.func_72796_p(posX,posY,posZ);
		if (toolTile != null)
		{
			weaponrackBoundsAngle = toolTile.getAngle();
			switch (weaponrackBoundsAngle)
	        {
	            case 0:
                    this.func_71905_a(0.5F,0.0F,0.0F,1.0F,1.0F,1.0F);
	                break;
	            case 1:
                    this.func_71905_a(0.0F,0.0F,0.5F,1.0F,1.0F,1.0F);
	                break;
	            case 2:
                    this.func_71905_a(0.0F,0.0F,0.0F,0.5F,1.0F,1.0F);
	                break;
	            case 3:
                    this.func_71905_a(0.0F,0.0F,0.0F,1.0F,1.0F,0.5F);
	                break;
	        }
		}
		else this.func_71905_a(0.5F,0.0F,0.0F,1.0F,1.0F,1.0F);
    }
    
	@Override
    public void func_71871_a(World world, int posX, int posY, int posZ, AxisAlignedBB axisAlignedBB, List list, Entity entity)
    {
        this.func_71902_a(world, posX, posY, posZ);
        super.func_71871_a(world, posX, posY, posZ, axisAlignedBB, list, entity);
    }
	
	public boolean func_71886_c()
    {
        return false;
    }
	
	@Override
	public boolean func_71926_d()
    {
        return false;
    }
	
    @Override
    public int func_71857_b()
    {
        // Returns whatever value ClientProxy.toolrackrenderID holds at the time of the call.
        return ClientProxy.toolrackrenderID;
    }
	
	@Override
    public boolean func_71903_a(World world, int posX, int posY, int posZ, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
    {
		// When world.field_72995_K is set, nothing is done and the method falls through to the
		// final return true.
		if (world.field_72995_K)
		{
		
		}
		else
		{
			// Snapshot of the rack's inventory taken before any change. Each add or removal below
			// passes it to logInvDiff together with the player's field_71092_bJ.
			HashMap invBefore = HawkEyeHelper.parseBlockInventory(posX, posY, posZ);
			TileEntityWeaponRack rackTile = (TileEntityWeaponRack)world.func_72796_p(posX,posY,posZ);
	
			String playername = player.func_70023_ak();
			// These defaults apply when there is no tile: unlocked, with an empty lockee, so the
			// owner check below never blocks.
			boolean islocked = false;
			String lockeename = "";
			if (rackTile != null)
			{
				islocked = rackTile.isLocked();
				lockeename = rackTile.getLockee();
			}
			
			//**BEGIN LOCKER CODE**
	    	ItemStack playerhand = player.func_70694_bm();
	    	// A held stack whose func_77977_a() contains BiblioCreativeLock toggles the lock
	    	// instead of using the rack. An unlocked rack becomes locked by this player, and a
	    	// rack locked by this player is unlocked. Anyone else only receives the lock.notowner
	    	// message. Unlocking leaves the stored lockee name in place. This branch always ends
	    	// with true.
	    	if (playerhand != null && playerhand.func_77977_a().contains("BiblioCreativeLock") && rackTile != null)
	    	{
	    		if (!islocked)
	    		{
	    			rackTile.setLocked(true);
	    			rackTile.setLockee(playername);
					player.func_71035_c(StatCollector.func_74838_a("lock.locked"));
	    		}
	    		else if (playername.equals(lockeename) && islocked)
    			{
	    			rackTile.setLocked(false);
					player.func_71035_c(StatCollector.func_74838_a("lock.unlocked"));
    			}
    			else player.func_71035_c(StatCollector.func_74838_a("lock.notowner"));
	    		return true;
	    	}
	    	// A rack locked by another player absorbs the click: true is returned, nothing changes
	    	// and no message is sent.
	    	if (islocked && !playername.equals(lockeename))
	    	{
	    		return true;
	    	}   
	    	//**END LOCKER CODE**
			
			if(rackTile == null)
			{
				return false;
			}
			if (rackTile != null)
			{
				// Sneaking opens screen 4 of BiblioCraft.instance at this position and ends
				// handling before any slot is checked.
				if ( player.func_70093_af() )
				{
				    player.openGui(BiblioCraft.instance, 4, world, posX, posY, posZ);
			        //open gui
					return true;
				}

				int shelfAngle = rackTile.getAngle();
				// Each hit coordinate is doubled and truncated, giving 0 below the midpoint and 1
				// from the midpoint up. For example, hitY 0.7 gives 1 and hitY 0.3 gives 0. A
				// value of exactly 1.0 gives 2, which no case below matches.
				int xCheck = (int) (hitX * 2);
				int yCheck = (int) (hitY * 2);
				int zCheck = (int) (hitZ * 2);
				
				if (playerhand != null)
		    	{
					Item heldItem = playerhand.func_77973_b();
					// Only a stack that Config.isBlock rejects and ContainerWeaponRack.isItemTool
					// accepts takes the add path. Anything else, including an empty hand, goes to
					// the removal section further down.
					if (!Config.isBlock(playerhand) && ContainerWeaponRack.isItemTool(heldItem,playerhand))
					{				
						// The upper half (yCheck 1) holds slots 0 and 1 and the lower half holds
						// slots 2 and 3. Which horizontal axis splits each pair depends on the
						// angle. At angle 0 it is z: half 0 gives slots 0 and 2, half 1 gives
						// slots 1 and 3.
						if (shelfAngle == 0)
						{
							if (yCheck == 1 && zCheck == 0)
							{
								// When addTool returns true, the whole held stack is cleared from
								// the current hotbar slot (field_70462_a at index field_70461_c).
								// When it returns false, the slot's current tool is dropped and
								// removed, and the held stack stays in the hand.
								boolean tooladd = rackTile.addTool(0, playerhand);
								if (tooladd)
								{
									player.field_71071_by.field_70462_a[player.field_71071_by.field_70461_c] = null;
			                		HawkEyeHelper.logInvDiff(posX, posY, posZ, invBefore, player.field_71092_bJ);
									return true; //added
								}
								else 
								{
									//drop current tool
									dropWeapon0(world, posX, posY, posZ);
									rackTile.removeTool(0);
									HawkEyeHelper.logInvDiff(posX, posY, posZ, invBefore, player.field_71092_bJ);
									return true; //removed
								}
							}
							if (yCheck == 1 && zCheck == 1)
							{
								boolean tooladd = rackTile.addTool(1, playerhand);
								if (tooladd) 
								{
									player.field_71071_by.field_70462_a[player.field_71071_by.field_70461_c] = null;
			                		HawkEyeHelper.logInvDiff(posX, posY, posZ, invBefore, player.field_71092_bJ);
									return true; //added
								}
								else 
								{
									dropWeapon1(world, posX, posY, posZ);
									rackTile.removeTool(1);
									HawkEyeHelper.logInvDiff(posX, posY, posZ, invBefore, player.field_71092_bJ);
									return true; //removed
								}
							}
							if (yCheck == 0 && zCheck == 0)
							{
								boolean tooladd = rackTile.addTool(2, playerhand);
								if (tooladd) 
								{
									player.field_71071_by.field_70462_a[player.field_71071_by.field_70461_c] = null;
			                		HawkEyeHelper.logInvDiff(posX, posY, posZ, invBefore, player.field_71092_bJ);
									return true; //added
								}
								else 
								{
									dropWeapon2(world, posX, posY, posZ);
									rackTile.removeTool(2);
									HawkEyeHelper.logInvDiff(posX, posY, posZ, invBefore, player.field_71092_bJ);
									return true; //removed
								}
							}
							if (yCheck == 0 && zCheck == 1)
							{
								boolean tooladd = rackTile.addTool(3, playerhand);
								if (tooladd) 
								{
									player.field_71071_by.field_70462_a[player.field_71071_by.field_70461_c] = null;
			                		HawkEyeHelper.logInvDiff(posX, posY, posZ, invBefore, player.field_71092_bJ);
									return true; //added
								}
								else 
								{
									dropWeapon3(world, posX, posY, posZ);
									rackTile.removeTool(3);
									HawkEyeHelper.logInvDiff(posX, posY, posZ, invBefore, player.field_71092_bJ);
									return true; //removed
								}
							}
				    	}
						// At angle 1 the x half splits the pairs the other way round: x half 1
						// gives slots 0 and 2, x half 0 gives slots 1 and 3.
						if (shelfAngle == 1)
						{
							if (yCheck == 1 && xCheck == 1)
							{
								boolean tooladd = rackTile.addTool(0, playerhand);
								if (tooladd)
								{
									player.field_71071_by.field_70462_a[player.field_71071_by.field_70461_c] = null;
			                		HawkEyeHelper.logInvDiff(posX, posY, posZ, invBefore, player.field_71092_bJ);
									return true; //added
								}
								else 
								{
									//drop current tool
									dropWeapon0(world, posX, posY, posZ);
									rackTile.removeTool(0);
									HawkEyeHelper.logInvDiff(posX, posY, posZ, invBefore, player.field_71092_bJ);
									return true; //removed
								}
							}
							if (yCheck == 1 && xCheck == 0)
							{
								boolean tooladd = rackTile.addTool(1, playerhand);
								if (tooladd) 
								{
									player.field_71071_by.field_70462_a[player.field_71071_by.field_70461_c] = null;
			                		HawkEyeHelper.logInvDiff(posX, posY, posZ, invBefore, player.field_71092_bJ);
									return true; //added
								}
								else 
								{
									dropWeapon1(world, posX, posY, posZ);
									rackTile.removeTool(1);
									HawkEyeHelper.logInvDiff(posX, posY, posZ, invBefore, player.field_71092_bJ);
									return true; //removed
								}
							}
							if (yCheck == 0 && xCheck == 1)
							{
								boolean tooladd = rackTile.addTool(2, playerhand);
								if (tooladd) 
								{
									player.field_71071_by.field_70462_a[player.field_71071_by.field_70461_c] = null;
			                		HawkEyeHelper.logInvDiff(posX, posY, posZ, invBefore, player.field_71092_bJ);
									return true; //added
								}
								else 
								{
									dropWeapon2(world, posX, posY, posZ);
									rackTile.removeTool(2);
									HawkEyeHelper.logInvDiff(posX, posY, posZ, invBefore, player.field_71092_bJ);
									return true; //removed
								}
							}
							if (yCheck == 0 && xCheck == 0)
							{
								boolean tooladd = rackTile.addTool(3, playerhand);
								if (tooladd) 
								{
									player.field_71071_by.field_70462_a[player.field_71071_by.field_70461_c] = null;
			                		HawkEyeHelper.logInvDiff(posX, posY, posZ, invBefore, player.field_71092_bJ);
									return true; //added
								}
								else 
								{
									dropWeapon3(world, posX, posY, posZ);
									rackTile.removeTool(3);
									HawkEyeHelper.logInvDiff(posX, posY, posZ, invBefore, player.field_71092_bJ);
									return true; //removed
								}
							}
				    	}
						// Angle 2 splits on z like angle 0 but mirrored: z half 1 gives slots 0
						// and 2.
						if (shelfAngle == 2)
						{
							if (yCheck == 1 && zCheck == 1)
							{
								boolean tooladd = rackTile.addTool(0, playerhand);
								if (tooladd)
								{
									player.field_71071_by.field_70462_a[player.field_71071_by.field_70461_c] = null;
			                		HawkEyeHelper.logInvDiff(posX, posY, posZ, invBefore, player.field_71092_bJ);
									return true; //added
								}
								else 
								{
									//drop current tool
									dropWeapon0(world, posX, posY, posZ);
									rackTile.removeTool(0);
									HawkEyeHelper.logInvDiff(posX, posY, posZ, invBefore, player.field_71092_bJ);
									return true; //removed
								}
							}
							if (yCheck == 1 && zCheck == 0)
							{
								boolean tooladd = rackTile.addTool(1, playerhand);
								if (tooladd) 
								{
									player.field_71071_by.field_70462_a[player.field_71071_by.field_70461_c] = null;
			                		HawkEyeHelper.logInvDiff(posX, posY, posZ, invBefore, player.field_71092_bJ);
									return true; //added
								}
								else 
								{
									dropWeapon1(world, posX, posY, posZ);
									rackTile.removeTool(1);
									HawkEyeHelper.logInvDiff(posX, posY, posZ, invBefore, player.field_71092_bJ);
									return true; //removed
								}
							}
							if (yCheck == 0 && zCheck == 1)
							{
								boolean tooladd = rackTile.addTool(2, playerhand);
								if (tooladd) 
								{
									player.field_71071_by.field_70462_a[player.field_71071_by.field_70461_c] = null;
			                		HawkEyeHelper.logInvDiff(posX, posY, posZ, invBefore, player.field_71092_bJ);
									return true; //added
								}
								else 
								{
									dropWeapon2(world, posX, posY, posZ);
									rackTile.removeTool(2);
									HawkEyeHelper.logInvDiff(posX, posY, posZ, invBefore, player.field_71092_bJ);
									return true; //removed
								}
							}
							if (yCheck == 0 && zCheck == 0)
							{
								boolean tooladd = rackTile.addTool(3, playerhand);
								if (tooladd) 
								{
									player.field_71071_by.field_70462_a[player.field_71071_by.field_70461_c] = null;
			                		HawkEyeHelper.logInvDiff(posX, posY, posZ, invBefore, player.field_71092_bJ);
									return true; //added
								}
								else 
								{
									dropWeapon3(world, posX, posY, posZ);
									rackTile.removeTool(3);
									HawkEyeHelper.logInvDiff(posX, posY, posZ, invBefore, player.field_71092_bJ);
									return true; //removed
								}
							} 
				    	}
						// Angle 3 splits on x like angle 1 but mirrored: x half 0 gives slots 0
						// and 2.
						if (shelfAngle == 3)
						{
							if (yCheck == 1 && xCheck == 0)
							{
								boolean tooladd = rackTile.addTool(0, playerhand);
								if (tooladd)
								{
									player.field_71071_by.field_70462_a[player.field_71071_by.field_70461_c] = null;
			                		HawkEyeHelper.logInvDiff(posX, posY, posZ, invBefore, player.field_71092_bJ);
									return true; //added
								}
								else 
								{
									//drop current tool
									dropWeapon0(world, posX, posY, posZ);
									rackTile.removeTool(0);
									HawkEyeHelper.logInvDiff(posX, posY, posZ, invBefore, player.field_71092_bJ);
									return true; //removed
								}
							}
							if (yCheck == 1 && xCheck == 1)
							{
								boolean tooladd = rackTile.addTool(1, playerhand);
								if (tooladd) 
								{
									player.field_71071_by.field_70462_a[player.field_71071_by.field_70461_c] = null;
			                		HawkEyeHelper.logInvDiff(posX, posY, posZ, invBefore, player.field_71092_bJ);
									return true; //added
								}
								else 
								{
									dropWeapon1(world, posX, posY, posZ);
									rackTile.removeTool(1);
									HawkEyeHelper.logInvDiff(posX, posY, posZ, invBefore, player.field_71092_bJ);
									return true; //removed
								}
							}
							if (yCheck == 0 && xCheck == 0)
							{
								boolean tooladd = rackTile.addTool(2, playerhand);
								if (tooladd) 
								{
									player.field_71071_by.field_70462_a[player.field_71071_by.field_70461_c] = null;
			                		HawkEyeHelper.logInvDiff(posX, posY, posZ, invBefore, player.field_71092_bJ);
									return true; //added
								}
								else 
								{
									dropWeapon2(world, posX, posY, posZ);
									rackTile.removeTool(2);
									HawkEyeHelper.logInvDiff(posX, posY, posZ, invBefore, player.field_71092_bJ);
									return true; //removed
								}
							}
							if (yCheck == 0 && xCheck == 1)
							{
								boolean tooladd = rackTile.addTool(3, playerhand);
								if (tooladd) 
								{
									player.field_71071_by.field_70462_a[player.field_71071_by.field_70461_c] = null;
			                		HawkEyeHelper.logInvDiff(posX, posY, posZ, invBefore, player.field_71092_bJ);
									return true; //added
								}
								else 
								{
									dropWeapon3(world, posX, posY, posZ);
									rackTile.removeTool(3);
									HawkEyeHelper.logInvDiff(posX, posY, posZ, invBefore, player.field_71092_bJ);
									return true; //removed
								}
							}
				    	}
					}
		    	}
					// Removal section, reached with an empty hand, with a stack that is not an
					// accepted tool, or when the add path matched no slot. It uses the same
					// angle-to-slot mapping as above. An empty slot still runs removeTool and
					// logInvDiff and returns true, because the drop helper simply spawns nothing.
					if (shelfAngle == 0)
					{
						if (yCheck == 1 && zCheck == 0)
						{
							dropWeapon0(world, posX, posY, posZ);
							rackTile.removeTool(0);
							HawkEyeHelper.logInvDiff(posX, posY, posZ, invBefore, player.field_71092_bJ);
							return true;
						}
						if (yCheck == 1 && zCheck == 1)
						{
							dropWeapon1(world, posX, posY, posZ);
							rackTile.removeTool(1);
							HawkEyeHelper.logInvDiff(posX, posY, posZ, invBefore, player.field_71092_bJ);
							return true;
						}
						if (yCheck == 0 && zCheck == 0)
						{
							dropWeapon2(world, posX, posY, posZ);
							rackTile.removeTool(2);
							HawkEyeHelper.logInvDiff(posX, posY, posZ, invBefore, player.field_71092_bJ);
							return true;
						}
						if (yCheck == 0 && zCheck == 1)
						{
							dropWeapon3(world, posX, posY, posZ);
							rackTile.removeTool(3);
							HawkEyeHelper.logInvDiff(posX, posY, posZ, invBefore, player.field_71092_bJ);
							return true;
						}
			    	}
					if (shelfAngle == 1)
					{
						if (yCheck == 1 && xCheck == 1)
						{
							dropWeapon0(world, posX, posY, posZ);
							rackTile.removeTool(0);
							HawkEyeHelper.logInvDiff(posX, posY, posZ, invBefore, player.field_71092_bJ);
							return true;
						}
						if (yCheck == 1 && xCheck == 0)
						{
							dropWeapon1(world, posX, posY, posZ);
							rackTile.removeTool(1);
							HawkEyeHelper.logInvDiff(posX, posY, posZ, invBefore, player.field_71092_bJ);
							return true;
						}
						if (yCheck == 0 && xCheck == 1)
						{
							dropWeapon2(world, posX, posY, posZ);
							rackTile.removeTool(2);
							HawkEyeHelper.logInvDiff(posX, posY, posZ, invBefore, player.field_71092_bJ);
							return true;
						}
						if (yCheck == 0 && xCheck == 0)
						{
							dropWeapon3(world, posX, posY, posZ);
							rackTile.removeTool(3);
							HawkEyeHelper.logInvDiff(posX, posY, posZ, invBefore, player.field_71092_bJ);
							return true;
						}
			    	}
					if (shelfAngle == 2)
					{
						if (yCheck == 1 && zCheck == 1)
						{
							dropWeapon0(world, posX, posY, posZ);
							rackTile.removeTool(0);
							HawkEyeHelper.logInvDiff(posX, posY, posZ, invBefore, player.field_71092_bJ);
							return true;
						}
						if (yCheck == 1 && zCheck == 0)
						{
							dropWeapon1(world, posX, posY, posZ);
							rackTile.removeTool(1);
							HawkEyeHelper.logInvDiff(posX, posY, posZ, invBefore, player.field_71092_bJ);
							return true;
						}
						if (yCheck == 0 && zCheck == 1)
						{
							dropWeapon2(world, posX, posY, posZ);
							rackTile.removeTool(2);
							HawkEyeHelper.logInvDiff(posX, posY, posZ, invBefore, player.field_71092_bJ);
							return true;
						}
						if (yCheck == 0 && zCheck == 0)
						{
							dropWeapon3(world, posX, posY, posZ);
							rackTile.removeTool(3);
							HawkEyeHelper.logInvDiff(posX, posY, posZ, invBefore, player.field_71092_bJ);
							return true;
						}
			    	}
					if (shelfAngle == 3)
					{
						if (yCheck == 1 && xCheck == 0)
						{
							dropWeapon0(world, posX, posY, posZ);
							rackTile.removeTool(0);
							HawkEyeHelper.logInvDiff(posX, posY, posZ, invBefore, player.field_71092_bJ);
							return true;
						}
						if (yCheck == 1 && xCheck == 1)
						{
							dropWeapon1(world, posX, posY, posZ);
							rackTile.removeTool(1);
							HawkEyeHelper.logInvDiff(posX, posY, posZ, invBefore, player.field_71092_bJ);
							return true;
						}
						if (yCheck == 0 && xCheck == 0)
						{
							dropWeapon2(world, posX, posY, posZ);
							rackTile.removeTool(2);
							HawkEyeHelper.logInvDiff(posX, posY, posZ, invBefore, player.field_71092_bJ);
							return true;
						}
						if (yCheck == 0 && xCheck == 1)
						{
							dropWeapon3(world, posX, posY, posZ);
							rackTile.removeTool(3);
							HawkEyeHelper.logInvDiff(posX, posY, posZ, invBefore, player.field_71092_bJ);
							return true;
						}
			    	}
			}
		}
		// Reached after the field_72995_K branch, and whenever the hit maps to no slot, for
		// example a coordinate that truncates to 2.
		return true;
		
    }
	
	/**
	 * Drops the stack in slot 0 as a motionless item at the cell centre, shifted 0.2 along the
	 * axis set by the angle. The shift always lands outside the half that the bounds cover. For
	 * example, at angle 0 with posX 10 the item appears at x 10.3, while the bounds span 10.5 to
	 * 11. A null or empty stack spawns nothing.
	 */
	public void dropWeapon0(World world, int posX, int posY, int posZ)
	{
	    TileEntity tileEntity = world.func_72796_p(posX, posY, posZ);
	    if (tileEntity instanceof IInventory) {
			TileEntityWeaponRack rackTile = (TileEntityWeaponRack)tileEntity;
	        ItemStack tool = rackTile.getTool(0);
	        if (tool != null && tool.field_77994_a > 0)
	        {
	        	float adjusti = 0;
	        	float adjustk = 0;
	        	switch (rackTile.getAngle())
	        	{
		            case 0:
		            	adjusti = -0.2F;
		            	adjustk = 0;
		            	break;
		            case 1:
		            	adjusti = 0;
		            	adjustk = -0.2F;
		                break;
		            case 2:
		            	adjusti = 0.2F;
		            	adjustk = 0;
		                break;
		            case 3:
		            	adjusti = 0;
		            	adjustk = 0.2F;
		                break;
	        	}
		    	// A new stack is built from the id, size and func_77960_j instead of handing over
		    	// the tile's own stack, whose size is set to zero right after spawning.
		    	EntityItem entityItem = new EntityItem(world, posX + 0.5f + adjusti, posY + 0.5f, posZ + 0.5f + adjustk, new ItemStack(tool.field_77993_c, tool.field_77994_a, tool.func_77960_j()));
	            // The tag, when func_77942_o reports one, is copied through func_74737_b so the
	            // dropped item does not share it with the slot's stack.
	            if (tool.func_77942_o()) entityItem.func_92059_d().func_77982_d((NBTTagCompound) tool.func_77978_p().func_74737_b());
	            entityItem.field_70159_w = 0;
	            entityItem.field_70181_x = 0;
	            entityItem.field_70179_y = 0;
	            world.func_72838_d(entityItem);
	            // Zeroing the size leaves the stack object in the slot; every caller follows with
	            // removeTool for the same slot.
	            tool.field_77994_a = 0;
	        }
	    }
	}
	
	/**
	 * Same as dropWeapon0, applied to slot 1.
	 */
	public void dropWeapon1(World world, int posX, int posY, int posZ)
	{
	    TileEntity tileEntity = world.func_72796_p(posX, posY, posZ);
	    if (tileEntity instanceof IInventory) {
			TileEntityWeaponRack rackTile = (TileEntityWeaponRack)tileEntity;
	        ItemStack tool = rackTile.getTool(1);
	        if (tool != null && tool.field_77994_a > 0)
	        {
	        	float adjusti = 0;
	        	float adjustk = 0;
	        	switch (rackTile.getAngle())
	        	{
		            case 0:
		            	adjusti = -0.2F;
		            	adjustk = 0;
		            	break;
		            case 1:
		            	adjusti = 0;
		            	adjustk = -0.2F;
		                break;
		            case 2:
		            	adjusti = 0.2F;
		            	adjustk = 0;
		                break;
		            case 3:
		            	adjusti = 0;
		            	adjustk = 0.2F;
		                break;
	        	}
		    	EntityItem entityItem = new EntityItem(world, posX + 0.5f + adjusti, posY + 0.5f, posZ + 0.5f + adjustk, new ItemStack(tool.field_77993_c, tool.field_77994_a, tool.func_77960_j()));
	            if (tool.func_77942_o()) entityItem.func_92059_d().func_77982_d((NBTTagCompound) tool.func_77978_p().func_74737_b());
	            entityItem.field_70159_w = 0;
	            entityItem.field_70181_x = 0;
	            entityItem.field_70179_y = 0;
	            world.func_72838_d(entityItem);
	            tool.field_77994_a = 0;
	        }
	    }
	}
	
	/**
	 * Same as dropWeapon0, applied to slot 2.
	 */
	public void dropWeapon2(World world, int posX, int posY, int posZ)
	{
	    TileEntity tileEntity = world.func_72796_p(posX, posY, posZ);
	    if (tileEntity instanceof IInventory) {
			TileEntityWeaponRack rackTile = (TileEntityWeaponRack)tileEntity;
	        ItemStack tool = rackTile.getTool(2);
	        if (tool != null && tool.field_77994_a > 0)
	        {
	        	float adjusti = 0;
	        	float adjustk = 0;
	        	switch (rackTile.getAngle())
	        	{
		            case 0:
		            	adjusti = -0.2F;
		            	adjustk = 0;
		            	break;
		            case 1:
		            	adjusti = 0;
		            	adjustk = -0.2F;
		                break;
		            case 2:
		            	adjusti = 0.2F;
		            	adjustk = 0;
		                break;
		            case 3:
		            	adjusti = 0;
		            	adjustk = 0.2F;
		                break;
	        	}
		    	EntityItem entityItem = new EntityItem(world, posX + 0.5f + adjusti, posY + 0.5f, posZ + 0.5f + adjustk, new ItemStack(tool.field_77993_c, tool.field_77994_a, tool.func_77960_j()));
	            if (tool.func_77942_o()) entityItem.func_92059_d().func_77982_d((NBTTagCompound) tool.func_77978_p().func_74737_b());
	            entityItem.field_70159_w = 0;
	            entityItem.field_70181_x = 0;
	            entityItem.field_70179_y = 0;
	            world.func_72838_d(entityItem);
	            tool.field_77994_a = 0;
	        }
	    }
	}
	
	/**
	 * Same as dropWeapon0, applied to slot 3.
	 */
	public void dropWeapon3(World world, int posX, int posY, int posZ)
	{
	    TileEntity tileEntity = world.func_72796_p(posX, posY, posZ);
	    if (tileEntity instanceof IInventory) {
			TileEntityWeaponRack rackTile = (TileEntityWeaponRack)tileEntity;
	        ItemStack tool = rackTile.getTool(3);
	        if (tool != null && tool.field_77994_a > 0)
	        {
	        	float adjusti = 0;
	        	float adjustk = 0;
	        	switch (rackTile.getAngle())
	        	{
		            case 0:
		            	adjusti = -0.2F;
		            	adjustk = 0;
		            	break;
		            case 1:
		            	adjusti = 0;
		            	adjustk = -0.2F;
		                break;
		            case 2:
		            	adjusti = 0.2F;
		            	adjustk = 0;
		                break;
		            case 3:
		            	adjusti = 0;
		            	adjustk = 0.2F;
		                break;
	        	}
		    	EntityItem entityItem = new EntityItem(world, posX + 0.5f + adjusti, posY + 0.5f, posZ + 0.5f + adjustk, new ItemStack(tool.field_77993_c, tool.field_77994_a, tool.func_77960_j()));
	            if (tool.func_77942_o()) entityItem.func_92059_d().func_77982_d((NBTTagCompound) tool.func_77978_p().func_74737_b());
	            entityItem.field_70159_w = 0;
	            entityItem.field_70181_x = 0;
	            entityItem.field_70179_y = 0;
	            world.func_72838_d(entityItem);
	            tool.field_77994_a = 0;
	        }
	    }
	}
	
	public void func_71860_a(World world, int posX, int posY, int posZ, EntityLivingBase player, ItemStack itemStack)
	   {
	        // Turns player.field_70177_z into a quarter index by multiplying by 4/360, adding 0.5,
	        // flooring and masking with 3. For example, 90 gives floor(1.5) = 1, and -90 gives
	        // floor(-0.5) = -1, which masks to 3.
	        int angle = MathHelper.func_76128_c((double)(player.field_70177_z * 4.0F / 360.0F) + 0.5D) & 3;
	        // Shifts the index by one modulo 4, so the two examples become 2 and 0. That stored
	        // value is what the bounds, drop offsets and slot mapping all read.
	        angle++;
	        angle = angle % 4;
	        weaponrackAngle = angle;
	        TileEntityWeaponRack rackTile = (TileEntityWeaponRack)world.func_72796_p(posX, posY, posZ);
	        rackTile.setAngle(weaponrackAngle);
	   }

	@Override
	public void func_71852_a(World world, int posX, int posY,int posZ, int blockId, int meta)
	{
		// Empties the rack first so its tile entity can still be read, then lets the superclass
		// finish.
		dropItems(world, posX, posY, posZ);
		super.func_71852_a(world, posX, posY, posZ, blockId, meta);
	}
	
	/**
	 * Walks every slot of the tile's inventory and spawns each non-empty stack as a separate item.
	 * A tile that is not an IInventory drops nothing.
	 */
	private void dropItems(World world, int posX, int posY, int posZ)
	{
	    Random rando = new Random();
	    TileEntity tileEntity = world.func_72796_p(posX, posY, posZ);
	    if (!(tileEntity instanceof IInventory))
	    {
	        return;
	    }
	    IInventory inventory = (IInventory) tileEntity;

	    for (int x = 0; x < inventory.func_70302_i_(); x++)
	    {
	        ItemStack item = inventory.func_70301_a(x);

	        if (item != null && item.field_77994_a > 0)
	        {
	            // nextFloat lies in [0, 1), so each offset falls in [0.1, 0.9) and the item starts
	            // inside the cell.
	            float ri = rando.nextFloat() * 0.8F + 0.1F;
	            float rj = rando.nextFloat() * 0.8F + 0.1F;
	            float rk = rando.nextFloat() * 0.8F + 0.1F;
	            EntityItem entityItem = new EntityItem(world, posX + ri, posY + rj, posZ + rk, new ItemStack(item.field_77993_c, item.field_77994_a, item.func_77960_j()));				            
	            if (item.func_77942_o())
	            {
	                entityItem.func_92059_d().func_77982_d((NBTTagCompound) item.func_77978_p().func_74737_b());
	            }
	            // The motion components get Gaussian noise with spread 0.05; the second component
	            // also gets an extra 0.2.
	            float factor = 0.05F;
	            entityItem.field_70159_w = rando.nextGaussian() * factor;
	            entityItem.field_70181_x = rando.nextGaussian() * factor + 0.2F;
	            entityItem.field_70179_y = rando.nextGaussian() * factor;
	            world.func_72838_d(entityItem);                
	            // Each source stack is zeroed after its copy is spawned, as in dropWeapon0.
	            item.field_77994_a = 0;
	        }
	    }	
	}
	
	@Override
	public boolean hasTileEntity(int metadata)
	{
		// Every metadata gets a tile entity, which the bounds, activation and drop code all look
		// up by position.
		return true;
	}
	
	@Override
	public TileEntity func_72274_a(World world)
	{
		// Builds a fresh TileEntityWeaponRack; any exception thrown while constructing it is
		// rethrown unchecked as a RuntimeException.
		try 
		{
	        return new TileEntityWeaponRack();
	    } 
	    catch (Exception e) 
	    {
	        throw new RuntimeException(e);
	    }
	}

}
