// Stand-in for the host interface net.minecraft.util.Icon (Minecraft 1.6.4): not the game.
package net.minecraft.util;

public interface Icon
{
}
