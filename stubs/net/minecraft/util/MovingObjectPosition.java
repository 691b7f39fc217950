// Stand-in for the host class net.minecraft.util.MovingObjectPosition (Minecraft 1.6.4): not the game.
package net.minecraft.util;

public class MovingObjectPosition
{
    public int field_72311_b, field_72312_c, field_72309_d;
    public Vec3 field_72307_f;

    public MovingObjectPosition(int x, int y, int z, int side, Vec3 hit)
    {
        // Unlike the game, this keeps no side and no hit type.
        this.field_72311_b = x;
        this.field_72312_c = y;
        this.field_72309_d = z;
        this.field_72307_f = hit;
    }
}
