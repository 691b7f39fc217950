package jds.bibliocraft.items;

import net.minecraft.item.Item;

/**
 * The drill: the blocks know it by its class, e.g. the map frame gives up its map to it.
 */
public class ItemDrill extends Item
{
	public ItemDrill(int id)
	{
		super(id);
	}
}
