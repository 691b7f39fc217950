// Stand-in for the Forge enum net.minecraftforge.common.ForgeDirection (Forge for Minecraft 1.6.4): not Forge.
package net.minecraftforge.common;

public enum ForgeDirection
{
    /**
     * UP has ordinal 0 here but 1 in Forge, whose enum starts with DOWN.
     */
    UP
}
