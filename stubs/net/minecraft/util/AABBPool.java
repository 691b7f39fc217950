// Stand-in for the host class net.minecraft.util.AABBPool (Minecraft 1.6.4): not the game; it makes a new box each time.
package net.minecraft.util;

public class AABBPool
{
    public AxisAlignedBB func_72299_a(double minX, double minY, double minZ, double maxX, double maxY, double maxZ)
    {
        return new AxisAlignedBB(minX, minY, minZ, maxX, maxY, maxZ);
    }
}
