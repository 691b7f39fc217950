// Stand-in for the Forge class net.minecraftforge.client.MinecraftForgeClient (Forge for Minecraft 1.6.4): not Forge.
package net.minecraftforge.client;

import java.util.Map;
import java.util.TreeMap;

import net.minecraft.item.ItemStack;

public class MinecraftForgeClient
{
    public static final Map<Integer, IItemRenderer> itemRenderers = new TreeMap<Integer, IItemRenderer>();

    public static void registerItemRenderer(int itemID, IItemRenderer renderer)
    {
        itemRenderers.put(itemID, renderer);
    }

    /** The custom renderer for the stack, or null when the host draws the item itself. */
    public static IItemRenderer getItemRenderer(ItemStack item, IItemRenderer.ItemRenderType type)
    {
        IItemRenderer renderer = itemRenderers.get(item.field_77993_c);
        return renderer != null && renderer.handleRenderType(item, type) ? renderer : null;
    }
}
