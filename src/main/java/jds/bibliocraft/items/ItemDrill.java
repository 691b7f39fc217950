package jds.bibliocraft.items;

import net.minecraft.item.Item;

/**
 * The drill: the blocks know it by its class, e.g. the map frame gives up its map to it. A tool, it
 * stacks to one.
 */
public class ItemDrill extends Item
{
	public ItemDrill(int id)
	{
		super(id);
		// Maximum stack size of one, so each drill is its own stack.
		func_77625_d(1);
	}
}
