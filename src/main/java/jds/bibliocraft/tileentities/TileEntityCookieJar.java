/*
 * Stores one integer, the cookie count, under the key "cookies". The same key is written to the
 * world save and to the update packet, and both are read back from it. The tile entity asks not to
 * be ticked.
 */
package jds.bibliocraft.tileentities;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.INetworkManager;
import net.minecraft.network.packet.Packet;
import net.minecraft.network.packet.Packet132TileEntityData;
import net.minecraft.tileentity.TileEntity;

/**
 * Tile entity holding the number of cookies in a jar, saved to disk and mirrored to clients.
 */
public class TileEntityCookieJar extends TileEntity
{
    public int cookies = 0;

    public int getCookies()
    {
        return this.cookies;
    }

    @Override
    public void func_70307_a(NBTTagCompound nbt)
    {
        super.func_70307_a(nbt);
        this.cookies = nbt.func_74762_e("cookies");
    }

    @Override
    public void func_70310_b(NBTTagCompound nbt)
    {
        super.func_70310_b(nbt);
        nbt.func_74768_a("cookies", this.cookies);
    }

    @Override
    public Packet func_70319_e()
    {
        NBTTagCompound dataTag = new NBTTagCompound();
        // Only the count is sent, not the base fields that the save adds through super, because
        // onDataPacket reads nothing else.
        dataTag.func_74768_a("cookies", this.cookies);
        return new Packet132TileEntityData(this.field_70329_l, this.field_70330_m, this.field_70327_n, 1, dataTag);
    }

    @Override
    public void onDataPacket(INetworkManager manager, Packet132TileEntityData packet)
    {
        this.cookies = packet.field_73331_e.func_74762_e("cookies");
    }

    @Override
    public boolean canUpdate()
    {
        return false;
    }
}
