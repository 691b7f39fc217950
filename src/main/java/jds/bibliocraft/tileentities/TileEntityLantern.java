/*
 * Stores an angle and a style integer for a block tile that does not tick. setAngle and setStyle
 * each assign their value and then make the world call func_72845_h at the block. The values go to
 * NBT in func_70310_b, come back in func_70307_a, and are sent and received under the same two
 * keys by func_70319_e and onDataPacket. Its client render box is the block's own unit cube.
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

public class TileEntityLantern extends TileEntity
{

    public int angle = 0;
    public int style = 0;

    public void setAngle(int ang)
    {
        // Any int is accepted; nothing limits the angle to a range.
        this.angle = ang;
        this.field_70331_k.func_72845_h(this.field_70329_l, this.field_70330_m, this.field_70327_n);
    }

    public void setStyle(int style)
    {
        this.style = style;
        this.field_70331_k.func_72845_h(this.field_70329_l, this.field_70330_m, this.field_70327_n);
    }

    public int getAngle()
    {
        return this.angle;
    }

    public int getStyle()
    {
        return this.style;
    }

    @Override
    public void func_70307_a(NBTTagCompound nbt)
    {
        super.func_70307_a(nbt);
        this.angle = nbt.func_74762_e("angle");
        this.style = nbt.func_74762_e("style");
    }

    @Override
    public void func_70310_b(NBTTagCompound nbt)
    {
        super.func_70310_b(nbt);
        nbt.func_74768_a("angle", this.angle);
        nbt.func_74768_a("style", this.style);
    }

    @Override
    public Packet func_70319_e()
    {
        NBTTagCompound dataTag = new NBTTagCompound();
        dataTag.func_74768_a("angle", this.angle);
        dataTag.func_74768_a("style", this.style);
        return new Packet132TileEntityData(this.field_70329_l, this.field_70330_m, this.field_70327_n, 1, dataTag);
    }

    @Override
    public void onDataPacket(INetworkManager manager, Packet132TileEntityData packet)
    {
        NBTTagCompound nbtData = packet.field_73331_e;
        // Replaces both fields from the packet with no world call afterwards.
        this.angle = nbtData.func_74762_e("angle");
        this.style = nbtData.func_74762_e("style");
    }

    @Override
    public boolean canUpdate()
    {
        return false;
    }

    @SideOnly(Side.CLIENT)
    public AxisAlignedBB getRenderBoundingBox()
    {
        // The box is the block's own unit cube: a block at x=5 spans x=5 to 6, narrower than the
        // lamp's box.
        return AxisAlignedBB.func_72332_a().func_72299_a((double)this.field_70329_l, (double)this.field_70330_m, (double)this.field_70327_n,
                                                         (double)this.field_70329_l + 1, (double)this.field_70330_m + 1, (double)this.field_70327_n + 1);
    }
}
