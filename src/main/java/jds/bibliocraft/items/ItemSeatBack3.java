package jds.bibliocraft.items;

import net.minecraft.item.Item;

/**
 * Seat back of type 3: put on a seat by clicking it.
 */
public class ItemSeatBack3 extends Item
{
	public ItemSeatBack3(int id)
	{
		// Takes only the id; ItemLoader sets the name and tab.
		super(id);
	}
}
