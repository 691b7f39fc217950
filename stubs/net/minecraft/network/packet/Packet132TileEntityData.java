// Stand-in for the host class net.minecraft.network.packet.Packet132TileEntityData (Minecraft 1.6.4): not the game.
package net.minecraft.network.packet;

import net.minecraft.nbt.NBTTagCompound;

public class Packet132TileEntityData extends Packet
{
    public int field_73334_a;
    public int field_73332_b;
    public int field_73333_c;
    public int field_73330_d;
    public NBTTagCompound field_73331_e;

    public Packet132TileEntityData(int x, int y, int z, int action, NBTTagCompound data)
    {
        this.field_73334_a = x;
        this.field_73332_b = y;
        this.field_73333_c = z;
        this.field_73330_d = action;
        this.field_73331_e = data;
    }
}
