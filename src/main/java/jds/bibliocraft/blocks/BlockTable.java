/*
 * Defines a table block whose shape, lock, item slot, cloth, carpet and leg layout all live in the
 * TileEntityTable at the same coordinates, so nearly every method first fetches and casts that
 * tile. Placement and neighbor changes call checkNeighborTables, which compares the four
 * horizontal neighbors against Config.tableID and stores which legs, tops and sides to show;
 * func_71902_a later reads those leg flags back to size the bounding box. On the side where
 * field_72995_K is false, a right-click first takes a HawkEyeHelper inventory snapshot, then
 * either toggles the lock or routes by face: face 1 handles the item slot and cloth, other faces
 * take carpet or shift slot positions. Most of those paths end by logging the inventory difference
 * against that snapshot. Breaking the block spills every inventory slot as item entities.
 */
package jds.bibliocraft.blocks;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.HashMap;
import java.util.List;
import java.util.Random;

import jds.bibliocraft.BiblioCraft;
import jds.bibliocraft.ClientProxy;
import jds.bibliocraft.Config;
import jds.bibliocraft.HawkEyeHelper;
import jds.bibliocraft.items.ItemDrill;
import jds.bibliocraft.tileentities.TileEntityTable;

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
import net.minecraft.util.StatCollector;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeDirection;

public class BlockTable extends BlockContainer
{
	
    /**
     * Places the block in the mod's creative tab taken from BlockLoader.biblioTab.
     */
    public BlockTable(int blockID)
    {
        super(blockID, Material.field_76245_d); // wooden
        func_71884_a(field_71967_e);
        func_71849_a(BlockLoader.biblioTab);
    }
    
    /**
     * Returns 10000 while the tile reports locked and 3 otherwise, including when no tile exists
     * yet; the cast assumes any tile entity here is a TileEntityTable.
     */
    @Override
    public float func_71934_m(World world, int x, int y, int z)
    {
    	
    	TileEntityTable tile = (TileEntityTable)world.func_72796_p(x,y,z);
    	if (tile != null)
    	{
    		if (tile.isLocked())
    		{
    			return 10000F;
    		}
    	}
    	
    	return 3F;
    }

    /**
     * Only the top face reports solid; every other direction returns false.
     */
    public boolean isBlockSolidOnSide(World world, int x, int y, int z, ForgeDirection side)
    {
        return side == ForgeDirection.UP;
    }
    
    /**
     * The bounds are set on the shared block instance, so they must be recomputed for each
     * position before use. With no legs and no monoleg the box becomes a slab from 0.88 to 1.0 in
     * height; otherwise it is a full cube.
     */
    @Override
    public void func_71902_a(IBlockAccess blockAccess, int x, int y, int z)
    {
        TileEntityTable tile = (TileEntityTable)blockAccess.func_72796_p(x, y, z);
        if (tile != null)
        {
            boolean leg1 = tile.getLeg1();
            boolean leg2 = tile.getLeg2();
            boolean leg3 = tile.getLeg3();
            boolean leg4 = tile.getLeg4();
            boolean legMono = tile.getMonoleg();  
            // This case arises when checkNeighborTables clears every leg, for example a table with
            // tables on both its +x and -x sides.
            boolean allwrong = ((!leg1) && (!leg2) && (!leg3) && (!leg4) && (!legMono));
            if (allwrong)
            {
                this.func_71905_a(0.0F, 0.88F, 0.0F, 1.0F, 1.0F, 1.0F);
                return;
            }   
        }
        // Full-cube fallback, also used when there is no tile entity to read.
        this.func_71905_a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
    }
    
    @Override
    public void func_94332_a(IconRegister iconRegister)
    {
    	// One spruce-plank icon serves every side and every metadata value.
    	this.field_94336_cN = iconRegister.func_94245_a("planks_spruce");
    }
    
    /**
     * Metadata passes through unchanged, so each variant 0-3 listed below maps to itself.
     */
    @Override
    public int func_71899_b(int metadata)
    {
    	return metadata;
    }
	
	@SideOnly(Side.CLIENT)
	@Override
	public void func_71879_a(int item, CreativeTabs tab, List subItems)
	{
		// Four variants, metadata 0 through 3 inclusive.
		for (int meta=0; meta<=3; meta++)
		{
			subItems.add(new ItemStack(this, 1, meta));
		}
		
	}

    /**
     * Light comes from the block-indexed array entry for whatever stack the tile holds as its case
     * stack; an empty case gives 0.
     */
    @Override
    public int getLightValue(IBlockAccess world, int x, int y, int z)
    {
        TileEntityTable table = (TileEntityTable)world.func_72796_p(x, y, z);
        if (table != null)
        {
            ItemStack stack = table.getCaseStack();
            // IDs of 4096 or more are skipped before they are used to index Block.field_71984_q.
            if (stack != null && stack.field_77993_c < 4096)
            {
                return Block.field_71984_q[stack.field_77993_c];
            }   
        }
        return 0;
    }
    
    /**
     * The bounds are reshaped for this position first, so the boxes the superclass adds match this
     * table's own leg layout rather than whichever table set them last.
     */
    @Override
    public void func_71871_a(World world, int x, int y, int z, AxisAlignedBB axisAlignedBB, List list, Entity entity)
    {
        func_71902_a(world, x, y, z);
        super.func_71871_a(world, x, y, z, axisAlignedBB, list, entity);
    }
    
    @Override
    public boolean func_71886_c()
    {
        return false;
    }
    
    @Override
    public boolean func_71926_d()
    {
        return false;
    }

    /**
     * The render ID comes from ClientProxy, so drawing is handled by the mod's own renderer.
     */
    @Override
    public int func_71857_b()
    {
        return ClientProxy.tableRenderID;
    }

    /**
     * Returns true in most cases. It returns false on both sides when a drill is held, and on the
     * server when a drill is used on face 1.
     */
    public boolean func_71903_a(World world, int x, int y, int z, EntityPlayer player, int face, float hitX, float hitY, float hitZ)
    {
        if (!world.field_72995_K) 
        {
            // Snapshot taken before any change so every later logInvDiff call can record what this
            // click altered.
            HashMap invBefore = HawkEyeHelper.parseBlockInventory(x,y,z);
        	
            //region check locked
            String playername = player.func_70023_ak();
            TileEntityTable tabletile = (TileEntityTable)world.func_72796_p(x, y, z);
            boolean islocked = false;
            // Stays empty when no tile entity exists, leaving islocked false.
            String lockeename = "";
            if (tabletile != null)
            {
                islocked = tabletile.isLocked();
                lockeename = tabletile.getLockee();
            }
            ItemStack playerhand = player.func_70694_bm();
            // A held item whose func_77977_a name contains "BiblioCreativeLock" toggles the lock.
            // An unlocked table becomes locked to this player, the lock holder unlocks it, and
            // anyone else only gets a message. This path returns without logging.
            if ((playerhand != null) && (playerhand.func_77977_a().contains("BiblioCreativeLock")) && (tabletile != null))
            {
                if (islocked)
                {
                    if (playername.equals(lockeename))
                    {
                        tabletile.setLocked(false);
                        player.func_71035_c(StatCollector.func_74838_a("lock.unlocked"));
                    }
                    else
                    {
                        player.func_71035_c(StatCollector.func_74838_a("lock.notowner"));
                    }
                }
                else
                {
                    tabletile.setLocked(true);
                    tabletile.setLockee(playername);
                    player.func_71035_c(StatCollector.func_74838_a("lock.locked"));
                }
                return true;
            }
            else
            {
                // Another player on a locked table gets no interaction, only a log entry.
                if ((islocked) && (!playername.equals(lockeename)))
                {
                    HawkEyeHelper.logInvDiff(x, y, z, invBefore, player.field_71092_bJ);
                    return true;
                }
            }
            //endregion
            if (face == 1)
            {
                if (player.func_70093_af())//crouching - gui
                {
                    player.openGui(BiblioCraft.instance, 9, world, x, y, z);
                    return true;
                }     

                if (tabletile != null)
                {
                    if (playerhand != null)
                    {  
                        // For an item with ID 171, setTableCloth's result is read as follows: -1
                        // leaves the hand untouched, 0 empties the held slot, and any other value
                        // becomes the new stack size. For example, a held stack of 5 with a result
                        // of 4 leaves 4 in hand.
                        if (playerhand.field_77993_c == 171)
                        {
                            int additem = tabletile.setTableCloth(playerhand);
                            if (additem != -1)
                            {
                                if (additem == 0)
                                {
                                    // Writes straight into the inventory array at the selected
                                    // index field_70461_c, rather than changing the stack in
                                    // place.
                                    player.field_71071_by.field_70462_a[player.field_71071_by.field_70461_c] = null;
                                }
                                else
                                {
                                    playerhand.field_77994_a = additem;
                                    player.field_71071_by.field_70462_a[player.field_71071_by.field_70461_c] = playerhand;
                                }
                            }	
                            HawkEyeHelper.logInvDiff(x, y, z, invBefore, player.field_71092_bJ);    
                            return true;
                        }

                        //prevent players from sticking the drill on the table
                        Item drilltest = playerhand.func_77973_b();
                        // A held drill knocks off the cloth instead of being placed. Slot 1 is
                        // dropped and then cleared, and false is returned, matching the
                        // client-side drill check below.
                        if ((drilltest != null) && (drilltest instanceof ItemDrill))
                        {
                            dropTableItem(world, x, y, z, 1);
                            tabletile.setTableCloth(null);
                            HawkEyeHelper.logInvDiff(x, y, z, invBefore, player.field_71092_bJ);
                            return false;
                        }    
                    }

                    // Placement is only tried while the slot is empty; on success the entire held
                    // stack is taken from the player.
                    if ((playerhand != null) && (!tabletile.isSlotFull()))
                    {
                        boolean placeditem = tabletile.setTableSlot(playerhand);
                        if (placeditem)
                        {
                            player.field_71071_by.field_70462_a[player.field_71071_by.field_70461_c] = null;
                            HawkEyeHelper.logInvDiff(x, y, z, invBefore, player.field_71092_bJ);
                            return true;
                        }	
                    }
                    // Reached with a full slot whether the hand is empty or placement was skipped,
                    // so clicking an occupied top always pops its item off. dropTableItem spawns
                    // the item and zeroes its count, then setTableSlot(null) empties the slot.
                    if (tabletile.isSlotFull())
                    {
                        dropTableItem(world, x, y, z, 0);
                        tabletile.setTableSlot(null);
                        HawkEyeHelper.logInvDiff(x, y, z, invBefore, player.field_71092_bJ);
                        return true;                		
                    }
                }                 
            }
            else
            {
                if (playerhand != null)
                {
                    if (playerhand.field_77993_c == 171)
                    {
                        // Same -1 / 0 / new-count contract as the cloth branch, but the stack goes
                        // to setCarpet.
                        int additem = tabletile.setCarpet(playerhand);
                        if (additem != -1)
                        {
                            if (additem == 0)
                            {
                                player.field_71071_by.field_70462_a[player.field_71071_by.field_70461_c] = null;
                            }
                            else
                            {
                                playerhand.field_77994_a = additem;
                                player.field_71071_by.field_70462_a[player.field_71071_by.field_70461_c] = playerhand;
                            }
                        }	
                        HawkEyeHelper.logInvDiff(x, y, z, invBefore, player.field_71092_bJ);
                        return true;
                    }
                }
                if (playerhand != null)
                {
                    if (tabletile != null)
                    {
                        // Tools are recognised by substrings of the stack's lowercased toString
                        // text, not by type.
                        String itemname = playerhand.toString().toLowerCase();
                        if ((itemname.contains("measure")) || (itemname.contains("wrench")) || (itemname.contains("screwdriver")) || (itemname.contains("crowbar")) || (itemname.contains("bibliodrill")))
                        {
                            // Faces 2 and 3 cycle slotX and faces 4 and 5 cycle slotY through 0,
                            // 1, 2, 3 and back to 0. Any value outside 0-2, such as 3, resets to
                            // 0.
                            if ((face == 2) || (face == 3))
                            {
                                int slotX = tabletile.getSlotX();
                                switch(slotX)
                                {
                                    case 0:
                                        tabletile.setSlotX(1);
                                        break;
                                    case 1:
                                        tabletile.setSlotX(2);
                                        break;
                                    case 2:
                                        tabletile.setSlotX(3);
                                        break;
                                    default:
                                        tabletile.setSlotX(0);
                                        break;
                                }
                            }
                            if ((face == 4) || (face == 5))
                            {
                                int slotY = tabletile.getSlotY();
                                switch(slotY)
                                {
                                    case 0:
                                        tabletile.setSlotY(1);
                                        break;
                                    case 1:
                                        tabletile.setSlotY(2);
                                        break;
                                    case 2:
                                        tabletile.setSlotY(3);
                                        break;
                                    default:
                                        tabletile.setSlotY(0);
                                        break;
                                }
                            }
                        }
                    }
                }
            }
            // Logs any path that fell through without returning, including clicks that changed
            // nothing.
            HawkEyeHelper.logInvDiff(x, y, z, invBefore, player.field_71092_bJ);
        	
        }
        
        // With field_72995_K true, only the drill check runs, so the client returns false for a
        // held drill and true otherwise.
        if (world.field_72995_K)
        {
            ItemStack inhand = player.func_70694_bm();
            if (inhand != null)
            {
                Item item = inhand.func_77973_b();
                if (item != null)
                {
                    if (item instanceof ItemDrill)//check for drill on client
                    { 
                        return false; 
                    }
                }    
            }
        }	
        return true;
    }

    /**
     * Slot 0 holds the table item and slot 1 the cloth. Any other slot value, or an empty slot,
     * drops nothing.
     */
    private void dropTableItem(World world, int x, int y, int z, int slot)
    {
        TileEntity tileEntity = world.func_72796_p(x,y,z);
        
        if (tileEntity instanceof IInventory)
        {
            IInventory inventory = (IInventory)tileEntity;
            TileEntityTable tableTile = (TileEntityTable)tileEntity;
            
            ItemStack stuff = null;
            
            if ((tableTile.isSlotFull()) && (slot == 0))
            {
                stuff = inventory.func_70301_a(0);
            }   
            
            if ((tableTile.isClothSlotFull()) && (slot == 1))
            {
                stuff = inventory.func_70301_a(1);
            }
            if ((stuff != null) && (stuff.field_77994_a > 0))
            {
                EntityItem entityItem;
                // The spawned stack copies ID, count and damage. Below, the tag is copied with
                // func_74737_b so the entity does not share the tile's compound.
                entityItem = new EntityItem(world, x+0.5F, y+1.4F, z+0.5F, new ItemStack(stuff.field_77993_c, stuff.field_77994_a, stuff.func_77960_j()) );
                if (stuff.func_77942_o())
                {
                    entityItem.func_92059_d().func_77982_d((NBTTagCompound)stuff.func_77978_p().func_74737_b());
                }
                // Zero motion with a spawn point of block center plus 1.4 up keeps the drop
                // resting above the table instead of scattering.
                entityItem.field_70159_w = 0.0D;
                entityItem.field_70181_x = 0.0D;
                entityItem.field_70179_y = 0.0D;
                world.func_72838_d(entityItem);
                // The source stack is zeroed rather than removed, so callers clear the slot
                // themselves afterwards.
                stuff.field_77994_a = 0;
            }  
        }
    }
    
    /**
     * On placement the tile gets its leg and top layout from the current neighbors before
     * world.func_72898_h is called with this block's ID.
     */
    @Override
    public void func_71860_a(World world, int x, int y, int z, EntityLivingBase player, ItemStack itemStack)
    {
        TileEntityTable table = (TileEntityTable)world.func_72796_p(x, y, z);
        if (table != null)
        {
            checkNeighborTables(world, x, y, z, table);
            world.func_72898_h(x, y, z, this.field_71990_ca);
        }
    }
    
    /**
     * True only when the ID equals Config.tableID.
     */
    public boolean checkBlockID(int blockid, boolean bopwood, boolean forestrywoods, boolean naturawoods, boolean ebxlwoods, boolean highlandwood)
    {
        boolean istable = false;

        if (blockid == Config.tableID)
        {
            istable = true;
        }

        return istable;
    }
    
    /**
     * Neighbors are checked at +x, -x, +z and -z. With none of them a table, only the monoleg and
     * all four tops are set.
     */
    public void checkNeighborTables(World world, int x, int y, int z, TileEntityTable table)
    {
        int blockid1 = world.func_72798_a(x+1, y, z);
        int blockid2 = world.func_72798_a(x-1, y, z);
        int blockid3 = world.func_72798_a(x, y, z+1);
        int blockid4 = world.func_72798_a(x, y, z-1);
        boolean bopwood = Loader.isModLoaded("BiblioWoodsBoP");
        boolean forestrywoods = Loader.isModLoaded("BiblioWoodsForestry");
        boolean naturawoods = Loader.isModLoaded("BiblioWoodsNatura");
        boolean ebxlwoods = Loader.isModLoaded("BiblioWoodsEBXL");
        boolean highlandwoods = Loader.isModLoaded("BiblioWoodsHighlands");
        
        if (!(checkBlockID(blockid1, bopwood, forestrywoods, naturawoods, ebxlwoods, highlandwoods))
            && !(checkBlockID(blockid2, bopwood, forestrywoods, naturawoods, ebxlwoods, highlandwoods))
            && !(checkBlockID(blockid3, bopwood, forestrywoods, naturawoods, ebxlwoods, highlandwoods))
            && !(checkBlockID(blockid4, bopwood, forestrywoods, naturawoods, ebxlwoods, highlandwoods)))
        {
            table.setLegs(false, false, false, false, true);
            table.setTops(true, true, true, true);
        }
        else
        {
            // Every leg and top starts on, and each adjacent table clears the two corners on its
            // side: +x clears 1 and 2, -x clears 3 and 4, +z clears 2 and 3, and -z clears 1 and
            // 4.
            boolean l1 = true;
            boolean l2 = true;
            boolean l3 = true;
            boolean l4 = true;

            boolean t1 = true;
            boolean t2 = true;
            boolean t3 = true;
            boolean t4 = true;

            // The monoleg stays off whenever any neighbor is a table, so a table joined on
            // opposite sides ends with no legs at all.
            boolean ml = false;

            // A side is marked exposed only when no table lies on it. Example: with tables at +x
            // and +z, legs 1, 2 and 3 are cleared, leaving leg 4 standing, and only sides 2 and 4
            // are exposed.
            boolean expside1 = false;
            boolean expside2 = false;
            boolean expside3 = false;
            boolean expside4 = false;

            if (checkBlockID(blockid1, bopwood, forestrywoods, naturawoods, ebxlwoods, highlandwoods))
            {
                l1 = false;
                l2 = false;
                t1 = false;
                t2 = false;
            }
            else
            {
                expside1 = true;
            }

            if (checkBlockID(blockid2, bopwood, forestrywoods, naturawoods, ebxlwoods,highlandwoods))
            {
                l3 = false;
                l4 = false;
                t3 = false;
                t4 = false;
            }

            else
            {
                expside2 = true;
            }

            if (checkBlockID(blockid3, bopwood, forestrywoods, naturawoods, ebxlwoods, highlandwoods))
            {
                l2 = false;
                l3 = false;
                t2 = false;
                t3 = false;
            }

            else
            {
                expside3 = true;
            }

            if (checkBlockID(blockid4, bopwood, forestrywoods, naturawoods, ebxlwoods, highlandwoods))
            {
                l1 = false;
                l4 = false;
                t1 = false;
                t4 = false;
            }

            else
            {
                expside4 = true;
            }

            table.setLegs(l1, l2, l3, l4, ml);
            table.setTops(t1, t2, t3, t4);
            table.setExposeSides(expside1, expside2, expside3, expside4);
        }   
    }

    /**
     * The layout is recomputed only when the reported neighbor ID is a table ID, after which
     * world.func_72845_h is called for this position.
     */
    @Override
    public void func_71863_a(World world, int x, int y, int z, int neighborBlockId)
    {
        boolean bopwood = Loader.isModLoaded("BiblioWoodsBoP");
        boolean forestrywoods = Loader.isModLoaded("BiblioWoodsForestry");
        boolean naturawoods = Loader.isModLoaded("BiblioWoodsNatura");
        boolean ebxlwoods = Loader.isModLoaded("BiblioWoodsEBXL");
        boolean highlandwoods = Loader.isModLoaded("BiblioWoodsHighlands");
        if (checkBlockID(neighborBlockId, bopwood, forestrywoods, naturawoods, ebxlwoods, highlandwoods))
        {
        	
            TileEntityTable tabletile = (TileEntityTable)world.func_72796_p(x, y, z);
            if (tabletile != null)
            {
                checkNeighborTables(world, x, y, z, tabletile);
                world.func_72845_h(x, y, z);
            }
        }
    }
    
    /**
     * Items are dropped before the superclass call, so the inventory is read first.
     */
    @Override
    public void func_71852_a(World world, int x, int y, int z, int blockId, int meta)
    {
        dropItems(world, x, y, z);
        super.func_71852_a(world, x, y, z, blockId, meta);
    }

    private void dropItems(World world, int x, int y, int z)
    {
        // A fresh Random per call, used only for spawn offsets and velocities.
        Random rando = new Random();

        TileEntity tileEntity = world.func_72796_p(x,y,z);
        if (tileEntity instanceof IInventory)
        {
            IInventory inventory = (IInventory)tileEntity;
            // Every slot the inventory reports is visited. Null and empty stacks are skipped.
            for (int slot = 0; slot < inventory.func_70302_i_(); slot++)
            {
                ItemStack item = inventory.func_70301_a(slot);

                if (item != null && item.field_77994_a > 0)
                {
                    // Each offset lies in 0.1-0.9 of the block, so a nextFloat of 0.5 gives 0.5
                    // and the item spawns mid-block on that axis.
                    float ri = rando.nextFloat() * 0.8F + 0.1F;
                    float rj = rando.nextFloat() * 0.8F + 0.1F;
                    float rk = rando.nextFloat() * 0.8F + 0.1F;

                    EntityItem entityItem = new EntityItem(world, x + ri, y + rj, z + rk, new ItemStack(item.field_77993_c, item.field_77994_a, item.func_77960_j()));

                    if (item.func_77942_o())
                    {
                        entityItem.func_92059_d().func_77982_d((NBTTagCompound)item.func_77978_p().func_74737_b());
                    }

                    float factor = 0.05F;
                    // Gaussian spread scaled by 0.05 on every axis, with a fixed 0.2 added upward
                    // so drops pop out of the block.
                    entityItem.field_70159_w = rando.nextGaussian() * factor;
                    entityItem.field_70181_x = rando.nextGaussian() * factor + 0.2F;
                    entityItem.field_70179_y = rando.nextGaussian() * factor;
                    world.func_72838_d(entityItem);
                    // Zeroing the source count keeps later reads of this inventory from seeing the
                    // stack as still present.
                    item.field_77994_a = 0;
                }
            }
        }
    }
    /**
     * Every metadata value carries a tile entity, which the casts throughout this block rely on.
     */
    @Override
    public boolean hasTileEntity(int metadata)
    {
        return true;
    }
    /**
     * Each call creates a new TileEntityTable; any exception is rethrown wrapped in a
     * RuntimeException.
     */
    @Override
    public TileEntity func_72274_a(World world)
    {
        try
        {
            return new TileEntityTable();
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }
    }
}
