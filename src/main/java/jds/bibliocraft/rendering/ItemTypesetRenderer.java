package jds.bibliocraft.rendering;

import net.minecraft.item.ItemStack;
import net.minecraftforge.client.IItemRenderer;

/**
 * The typeset's model is not part of this project: the renderer declines every render type, so the
 * host draws the item itself.
 */
public class ItemTypesetRenderer implements IItemRenderer
{
	/**
	 * With false for every type, renderItem is never called, so its empty body does nothing.
	 */
	@Override
	public boolean handleRenderType(ItemStack item, ItemRenderType type)
	{
		return false;
	}

	@Override
	public boolean shouldUseRenderHelper(ItemRenderType type, ItemStack item, ItemRendererHelper helper)
	{
		return false;
	}

	@Override
	public void renderItem(ItemRenderType type, ItemStack item, Object... data) {}
}
