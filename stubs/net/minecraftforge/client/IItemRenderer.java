// Stand-in for the Forge interface net.minecraftforge.client.IItemRenderer (Forge for Minecraft 1.6.4): not Forge.
package net.minecraftforge.client;

import net.minecraft.item.ItemStack;

public interface IItemRenderer
{
    public enum ItemRenderType { ENTITY, EQUIPPED, EQUIPPED_FIRST_PERSON, INVENTORY }

    /**
     * No constants here; Forge defines helpers such as BLOCK_3D.
     */
    public enum ItemRendererHelper { }

    boolean handleRenderType(ItemStack item, ItemRenderType type);

    boolean shouldUseRenderHelper(ItemRenderType type, ItemStack item, ItemRendererHelper helper);

    void renderItem(ItemRenderType type, ItemStack item, Object... data);
}
