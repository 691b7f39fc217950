// Stand-in for the host class net.minecraft.client.renderer.entity.Render (Minecraft 1.6.4): not the game.
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public abstract class Render
{
    public abstract void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks);

    protected abstract ResourceLocation func_110775_a(Entity entity);

    /**
     * Ignored here, unlike the game.
     */
    public void func_76976_a(RenderManager manager)
    {
    }
}
