/*
 * Stores a single book name for a machine block and keeps three copies of it in step. The save
 * override writes it under the key "bookname" and the load override reads that key back. The
 * description packet carries the same key to clients, where onDataPacket copies it in. setBookname
 * changes the field, then calls the world at this tile's own coordinates.
 */
package jds.bibliocraft.tileentities;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.INetworkManager;
import net.minecraft.network.packet.Packet;
import net.minecraft.network.packet.Packet132TileEntityData;
import net.minecraft.tileentity.TileEntity;

/**
 * Tile entity holding the name of the book being typeset, saved to disk and mirrored to clients.
 */
public class TileEntityTypeMachine extends TileEntity
{
    public String bookname = "";

    public void setBookname(String name)
    {
        this.bookname = name;
        // Marks the block for resend so clients receive the new name.
        this.field_70331_k.func_72845_h(this.field_70329_l, this.field_70330_m, this.field_70327_n);
    }

    public String getBookname()
    {
        return this.bookname;
    }

    @Override
    public void func_70307_a(NBTTagCompound nbt)
    {
        super.func_70307_a(nbt);
        this.bookname = nbt.func_74779_i("bookname");
    }

    @Override
    public void func_70310_b(NBTTagCompound nbt)
    {
        super.func_70310_b(nbt);
        nbt.func_74778_a("bookname", this.bookname);
    }

    @Override
    public Packet func_70319_e()
    {
        NBTTagCompound dataTag = new NBTTagCompound();
        dataTag.func_74778_a("bookname", this.bookname);
        return new Packet132TileEntityData(this.field_70329_l, this.field_70330_m, this.field_70327_n, 1, dataTag);
    }

    @Override
    public void onDataPacket(INetworkManager manager, Packet132TileEntityData packet)
    {
        // Only the name travels in the packet, so the client replaces just this one field.
        this.bookname = packet.field_73331_e.func_74779_i("bookname");
    }
}
