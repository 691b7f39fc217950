// Stand-in for the host enum net.minecraft.util.EnumMovingObjectType (Minecraft 1.6.4): not the game.
package net.minecraft.util;

public enum EnumMovingObjectType
{
    TILE, ENTITY
}
