// Stand-in for the host class net.minecraft.client.renderer.tileentity.TileEntityRenderer (Minecraft 1.6.4): not the game.
package net.minecraft.client.renderer.tileentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.tileentity.TileEntity;

public class TileEntityRenderer
{
    public static TileEntityRenderer field_76963_a = new TileEntityRenderer();

    public Map<Class, TileEntitySpecialRenderer> field_76966_m = new HashMap<Class, TileEntitySpecialRenderer>();

    /**
     * A null tile throws here, unlike the game, which answers null.
     */
    public TileEntitySpecialRenderer func_76951_a(TileEntity tile)
    {
        for (Class type = tile.getClass(); type != null; type = type.getSuperclass())
        {
            TileEntitySpecialRenderer renderer = this.field_76966_m.get(type);
            if (renderer != null)
            {
                return renderer;
            }
        }
        return null;
    }
}
