/*
 * One block id whose metadata, 0 to 3, chooses the tile entity createTileEntity builds and the
 * stack the creative list shows. Returning the metadata unchanged carries that choice over to the
 * dropped item. The block draws through the render id in ClientProxy.stuffRenderID rather than as
 * a plain cube. When it is broken, dropItems spills whatever inventory its tile entity holds
 * before the parent class finishes the removal.
 */
package jds.bibliocraft.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;
import java.util.Random;

import jds.bibliocraft.ClientProxy;
import jds.bibliocraft.tileentities.TileEntityCookieJar;
import jds.bibliocraft.tileentities.TileEntityDinnerPlate;
import jds.bibliocraft.tileentities.TileEntityDiscRack;
import jds.bibliocraft.tileentities.TileEntityMarkerPole;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/**
 * One block for several small things, chosen by metadata: 0 cookie jar, 1 marker pole, 2 dinner plate,
 * 3 disc rack.
 */
public class BlockCookieJar extends Block {
	public BlockCookieJar(int id)
	{
		super(id, Material.field_76245_d);
		this.func_71849_a(BlockLoader.biblioTab);
		this.func_71884_a(Block.field_71967_e);
	}

	public int func_71899_b(int meta)
	{
		return meta;
	}

	@SideOnly(Side.CLIENT)
	public void func_71879_a(int item, CreativeTabs tab, List subItems)
	{
		// Lists one stack per metadata 0 to 3, the same values createTileEntity handles.
		for (int meta = 0; meta <= 3; ++meta)
		{
			subItems.add(new ItemStack(this, 1, meta));
		}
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
		return ClientProxy.stuffRenderID;
	}

	public void func_71852_a(World world, int i, int j, int k, int blockId, int meta)
	{
		// Items drop before super removes the tile entity.
		dropItems(world, i, j, k);
		super.func_71852_a(world, i, j, k, blockId, meta);
	}

	private void dropItems(World world, int i, int j, int k)
	{
		// A fresh Random for each break is used only to scatter the drops.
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
					// Each coordinate is offset by 0.1 to 0.9 inside the block. A draw of 0.5
					// gives i + 0.5, the block's middle.
					EntityItem entityItem = new EntityItem(world, i + rand.nextFloat() * 0.8F + 0.1F, j + rand.nextFloat() * 0.8F + 0.1F, k + rand.nextFloat() * 0.8F + 0.1F,
							new ItemStack(item.field_77993_c, item.field_77994_a, item.func_77960_j()));
					if (item.func_77942_o())
					{
						entityItem.func_92059_d().func_77982_d((NBTTagCompound)item.func_77978_p().func_74737_b());
					}
					// Small Gaussian spread on each axis, with an extra 0.2 upward, so the items
					// pop out of the block rather than lie still.
					entityItem.field_70159_w = rand.nextGaussian() * 0.05F;
					entityItem.field_70181_x = rand.nextGaussian() * 0.05F + 0.2F;
					entityItem.field_70179_y = rand.nextGaussian() * 0.05F;
					world.func_72838_d(entityItem);
					// Zeroes the original stack so the inventory no longer holds what has just
					// been spawned into the world.
					item.field_77994_a = 0;
				}
			}
		}
	}

	public boolean hasTileEntity(int metadata)
	{
		// Every metadata gets a tile entity, so createTileEntity is always called.
		return true;
	}

	public TileEntity createTileEntity(World world, int metadata)
	{
		switch (metadata)
		{
		case 1:
			return new TileEntityMarkerPole();
		case 2:
			return new TileEntityDinnerPlate();
		case 3:
			return new TileEntityDiscRack();
		// Any metadata other than 1, 2 or 3, including 0 and anything above 3, gets a cookie jar.
		default:
			return new TileEntityCookieJar();
		}
	}
}
