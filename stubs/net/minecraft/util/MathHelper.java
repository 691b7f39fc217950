// Stand-in for the host class net.minecraft.util.MathHelper (Minecraft 1.6.4): not the game.
package net.minecraft.util;

public class MathHelper
{
    public static int func_76128_c(double value)
    {
        return (int)Math.floor(value);
    }
}
