package jds.bibliocraft.blocks;

import jds.bibliocraft.tileentities.TileEntityPotionShelf;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/**
 * GUI 2: the shelf's twelve slots in three rows of four, then the player's inventory and hotbar.
 */
public class ContainerPotionShelf extends Container
{
	protected TileEntityPotionShelf tileEntity;

	public ContainerPotionShelf(InventoryPlayer inventoryPlayer, TileEntityPotionShelf tile)
	{
		tileEntity = tile;
		for (int i = 0; i < 12; i++)
		{
			// A shelf slot takes only what the shelf itself accepts.
			func_75146_a(new Slot(tileEntity, i, 53 + (i % 4) * 18, 17 + (i / 4) * 18)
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
	 * A shift-click: the stack moves from the shelf into the player's inventory, or from there into the
	 * shelf's slots if they take it (all share slot 0's rule). Null when nothing moved.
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
		// Copied before the merge shrinks the stack in place, so the return value shows what was
		// there.
		ItemStack moved = stack.func_77946_l();
		if (slotIndex < 12 ? !func_75135_a(stack, 12, field_75151_b.size(), true)
			: !func_75139_a(0).func_75214_a(stack) || !func_75135_a(stack, 0, 12, false))
		{
			return null;
		}
		// A stack moved in full has size 0 and leaves its slot empty.
		slot.func_75215_d(stack.field_77994_a > 0 ? stack : null);
		return moved;
	}
}
