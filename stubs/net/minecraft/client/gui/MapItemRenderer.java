// Stand-in for the host class net.minecraft.client.gui.MapItemRenderer (Minecraft 1.6.4): not the game.
// Draws nothing; every map it is asked to draw is recorded.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.storage.MapData;

public class MapItemRenderer
{
    public static final List<MapData> drawn = new ArrayList<MapData>();

    public void func_78319_a(EntityPlayer player, TextureManager textures, MapData data)
    {
        drawn.add(data);
    }
}
