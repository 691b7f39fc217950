/*
 * Holds one integer, direction, for a tile that does not tick. setDirection stores it and makes
 * the world call func_72845_h at the block. The value is saved to NBT under direction and sent in
 * the packet under the same key, so those paths must keep the key in step. The client render box
 * spans two units either way from the position fields.
 */
package jds.bibliocraft.tileentities;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.INetworkManager;
import net.minecraft.network.packet.Packet;
import net.minecraft.network.packet.Packet132TileEntityData;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;

public class TileEntityMarkerPole extends TileEntity
{
    /**
     * Any int is stored; no range check is made in setDirection or the readers.
     */
    public int direction = 0;

    public void setDirection(int dir)
    {
        this.direction = dir;
        this.field_70331_k.func_72845_h(this.field_70329_l, this.field_70330_m, this.field_70327_n);
    }

    @Override
    public boolean canUpdate()
    {
        return false;
    }

    public int getDirection()
    {
        return this.direction;
    }

    @Override
    public void func_70307_a(NBTTagCompound nbt)
    {
        super.func_70307_a(nbt);
        this.direction = nbt.func_74762_e("direction");
    }

    @Override
    public void func_70310_b(NBTTagCompound nbt)
    {
        super.func_70310_b(nbt);
        nbt.func_74768_a("direction", this.direction);
    }

    @Override
    public Packet func_70319_e()
    {
        NBTTagCompound dataTag = new NBTTagCompound();
        dataTag.func_74768_a("direction", this.direction);
        return new Packet132TileEntityData(this.field_70329_l, this.field_70330_m, this.field_70327_n, 1, dataTag);
    }

    @Override
    public void onDataPacket(INetworkManager manager, Packet132TileEntityData packet)
    {
        NBTTagCompound nbtData = packet.field_73331_e;
        // Copies the value with no world call afterwards.
        this.direction = nbtData.func_74762_e("direction");
    }

    @SideOnly(Side.CLIENT)
    public AxisAlignedBB getRenderBoundingBox()
    {
        // The box goes from position minus 2 to position plus 2 on each axis, so a block at x=10
        // spans x=8 to 12, 4 units wide.
        return AxisAlignedBB.func_72332_a().func_72299_a((double)this.field_70329_l-2, (double)this.field_70330_m-2, (double)this.field_70327_n-2,
                                                         (double)this.field_70329_l+2, (double)this.field_70330_m + 2, (double)this.field_70327_n + 2);
    }
}
