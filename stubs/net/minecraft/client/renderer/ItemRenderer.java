// Stand-in for the host class net.minecraft.client.renderer.ItemRenderer (Minecraft 1.6.4): not the game.
package net.minecraft.client.renderer;

import net.minecraft.client.gui.MapItemRenderer;

public class ItemRenderer
{
    public MapItemRenderer field_78449_f = new MapItemRenderer();
}
