package jds.bibliocraft.items;

import net.minecraft.item.Item;

/**
 * Seat back of type 5: put on a seat by clicking it.
 */
public class ItemSeatBack5 extends Item
{
	public ItemSeatBack5(int id)
	{
		// Takes only the id; ItemLoader sets the name and tab.
		super(id);
	}
}
