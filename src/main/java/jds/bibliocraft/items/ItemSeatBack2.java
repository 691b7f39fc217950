package jds.bibliocraft.items;

import net.minecraft.item.Item;

/**
 * Seat back of type 2: put on a seat by clicking it.
 */
public class ItemSeatBack2 extends Item
{
	public ItemSeatBack2(int id)
	{
		// Takes only the id; ItemLoader sets the name and tab.
		super(id);
	}
}
