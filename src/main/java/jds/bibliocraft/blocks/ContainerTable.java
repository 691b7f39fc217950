package jds.bibliocraft.blocks;

import jds.bibliocraft.tileentities.TileEntityTable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/**
 * GUI 9: the table's item on top and its cloth side by side, above the player's inventory and hotbar.
 * The carpet (slot 2) lies on the floor and stays out of it.
 */
public class ContainerTable extends Container
{
	protected TileEntityTable tileEntity;

	public ContainerTable(InventoryPlayer inventoryPlayer, TileEntityTable tile)
	{
		tileEntity = tile;
		for (int i = 0; i < 2; i++)
		{
			// A table slot takes only what the table itself accepts.
			func_75146_a(new Slot(tile, i, 71 + i * 18, 35)
			{
				public boolean func_75214_a(ItemStack stack)
				{
					return tileEntity.func_94041_b(field_75222_d, stack);
				}
			});
		}
		for (int i = 0; i < 27; i++)
		{
			func_75146_a(new Slot(inventoryPlayer, i + 9, 8 + (i % 9) * 18, 84 + (i / 9) * 18));
		}
		for (int i = 0; i < 9; i++)
		{
			func_75146_a(new Slot(inventoryPlayer, i, 8 + i * 18, 142));
		}
	}

	@Override
	public boolean func_75145_c(EntityPlayer player)
	{
		return tileEntity.func_70300_a(player);
	}

	/**
	 * A shift-click: the stack moves from the table into the player's inventory, or from there into the
	 * table's slots. Null when nothing moved.
	 */
	@Override
	public ItemStack func_82846_b(EntityPlayer player, int slotIndex)
	{
		Slot slot = func_75139_a(slotIndex);
		ItemStack stack = slot.func_75211_c();
		if (stack == null)
		{
			return null;
		}
		// Copied before the merges shrink the stack in place, so the return value shows what was
		// there.
		ItemStack moved = stack.func_77946_l();
		// From the player's inventory onto the top, then what is left to the cloth slot only if that takes it; both are tried.
		if (slotIndex < 2 ? !func_75135_a(stack, 2, field_75151_b.size(), true)
			: !func_75135_a(stack, 0, 1, false) & !(func_75139_a(1).func_75214_a(stack) && func_75135_a(stack, 1, 2, false)))
		{
			return null;
		}
		// A stack merged away entirely, size 0, leaves its slot empty.
		slot.func_75215_d(stack.field_77994_a > 0 ? stack : null);
		return moved;
	}
}
