// Stand-in for the FML class cpw.mods.fml.client.registry.ClientRegistry (FML for Minecraft 1.6.4): not FML.
package cpw.mods.fml.client.registry;

import net.minecraft.client.renderer.tileentity.TileEntityRenderer;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;

public class ClientRegistry
{
    public static void bindTileEntitySpecialRenderer(Class<? extends TileEntity> tileClass, TileEntitySpecialRenderer renderer)
    {
        // Unlike FML, the renderer is not told of the dispatcher.
        TileEntityRenderer.field_76963_a.field_76966_m.put(tileClass, renderer);
    }
}
