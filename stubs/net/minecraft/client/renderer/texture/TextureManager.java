// Stand-in for the host class net.minecraft.client.renderer.texture.TextureManager (Minecraft 1.6.4): not the game.
// Loads a texture from the class path the first time it is bound, warns when it is missing, and remembers the last one bound.
package net.minecraft.client.renderer.texture;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.util.ResourceLocation;

public class TextureManager
{
    private final Set<ResourceLocation> loaded = new HashSet<ResourceLocation>();
    public ResourceLocation lastBound;

    public void func_110577_a(ResourceLocation location)
    {
        if (this.loaded.add(location))
        {
            String path = "assets/" + location.func_110624_b() + "/" + location.func_110623_a();
            if (TextureManager.class.getClassLoader().getResource(path) == null)
            {
                System.err.println("No texture file for " + location);
            }
        }
        this.lastBound = location;
    }
}
