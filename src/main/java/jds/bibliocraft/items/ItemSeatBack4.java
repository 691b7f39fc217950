package jds.bibliocraft.items;

import net.minecraft.item.Item;

/**
 * Seat back of type 4: put on a seat by clicking it.
 */
public class ItemSeatBack4 extends Item
{
	public ItemSeatBack4(int id)
	{
		// Takes only the id; ItemLoader sets the name and tab.
		super(id);
	}
}
