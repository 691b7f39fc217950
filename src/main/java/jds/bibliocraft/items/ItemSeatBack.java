package jds.bibliocraft.items;

import net.minecraft.item.Item;

/**
 * Seat back of type 1: put on a seat by clicking it.
 */
public class ItemSeatBack extends Item
{
	public ItemSeatBack(int id)
	{
		// Takes only the id; ItemLoader sets the name and tab.
		super(id);
	}
}
