// Stand-in for the FML class cpw.mods.fml.client.registry.RenderingRegistry (FML for Minecraft 1.6.4): not FML.
package cpw.mods.fml.client.registry;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.renderer.entity.Render;

public class RenderingRegistry
{
    /** The game's own block render types end at 41. */
    private static int nextRenderId = 42;
    public static final Map<Class, Render> entityRenderers = new LinkedHashMap<Class, Render>();

    public static void reset()
    {
        nextRenderId = 42;
        entityRenderers.clear();
    }

    public static int getNextAvailableRenderId()
    {
        return nextRenderId++;
    }

    public static void registerEntityRenderingHandler(Class entityClass, Render renderer)
    {
        entityRenderers.put(entityClass, renderer);
    }
}
