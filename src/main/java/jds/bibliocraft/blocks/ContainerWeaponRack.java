package jds.bibliocraft.blocks;

import jds.bibliocraft.items.ItemDrill;
import jds.bibliocraft.tileentities.TileEntityWeaponRack;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBow;
import net.minecraft.item.ItemHoe;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.item.ItemTool;

/**
 * GUI 4: the rack's four tool slots in two rows of two, above the player's inventory and hotbar.
 */
public class ContainerWeaponRack extends Container
{
	protected TileEntityWeaponRack tileEntity;

	public ContainerWeaponRack(InventoryPlayer inventoryPlayer, TileEntityWeaponRack te)
	{
		tileEntity = te;
		for (int i = 0; i < 4; i++)
		{
			// The rack slots take only what isItemTool accepts.
			func_75146_a(new Slot(te, i, 71 + (i % 2) * 18, 17 + (i / 2) * 18)
			{
				public boolean func_75214_a(ItemStack stack)
				{
					// The rule ignores the slot index, so checking only slot 0 in the shift-click
					// covers all four slots.
					return isItemTool(stack.func_77973_b(), stack);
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
	 * A shift-click: the stack moves from the rack into the player's inventory, or from there into the
	 * rack's slots if they take it (all share slot 0's rule). Null when nothing moved.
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
		if (slotIndex < 4 ? !func_75135_a(stack, 4, field_75151_b.size(), true)
			: !func_75139_a(0).func_75214_a(stack) || !func_75135_a(stack, 0, 4, false))
		{
			return null;
		}
		slot.func_75215_d(stack.field_77994_a > 0 ? stack : null);
		return moved;
	}

	/**
	 * Tools and weapons: the game's tools, swords, bows and hoes, and the drill.
	 */
	public static boolean isItemTool(Item item, ItemStack stack)
	{
		// Swords, bows and hoes are not ItemTool subclasses in the game, so each needs its own
		// test.
		return item instanceof ItemTool || item instanceof ItemSword || item instanceof ItemBow || item instanceof ItemHoe || item instanceof ItemDrill;
	}
}
