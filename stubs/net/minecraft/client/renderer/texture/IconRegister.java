// Stand-in for the host interface net.minecraft.client.renderer.texture.IconRegister (Minecraft 1.6.4): not the game.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.Icon;

public interface IconRegister
{
    Icon func_94245_a(String name);
}
