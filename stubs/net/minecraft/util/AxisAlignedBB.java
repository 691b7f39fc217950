// Stand-in for the host class net.minecraft.util.AxisAlignedBB (Minecraft 1.6.4): not the game.
package net.minecraft.util;

public class AxisAlignedBB
{
    private static final AABBPool pool = new AABBPool();
    public double field_72340_a, field_72338_b, field_72339_c, field_72336_d, field_72337_e, field_72334_f;

    AxisAlignedBB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ)
    {
        this.field_72340_a = minX; this.field_72338_b = minY; this.field_72339_c = minZ;
        this.field_72336_d = maxX; this.field_72337_e = maxY; this.field_72334_f = maxZ;
    }

    public static AxisAlignedBB func_72330_a(double minX, double minY, double minZ, double maxX, double maxY, double maxZ)
    {
        return new AxisAlignedBB(minX, minY, minZ, maxX, maxY, maxZ);
    }

    public static AABBPool func_72332_a()
    {
        // The game gives each thread its own pool; this stub shares one pool across threads.
        return pool;
    }

    public boolean func_72326_a(AxisAlignedBB o)
    {
        return o.field_72336_d > this.field_72340_a && o.field_72340_a < this.field_72336_d
            && o.field_72337_e > this.field_72338_b && o.field_72338_b < this.field_72337_e
            && o.field_72334_f > this.field_72339_c && o.field_72339_c < this.field_72334_f;
    }
}
