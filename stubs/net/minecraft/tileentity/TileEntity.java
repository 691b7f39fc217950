// Stand-in for the host class net.minecraft.tileentity.TileEntity (Minecraft 1.6.4 with Forge's additions): not the game.
package net.minecraft.tileentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.INetworkManager;
import net.minecraft.network.packet.Packet;
import net.minecraft.network.packet.Packet132TileEntityData;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;

public class TileEntity
{
    private static final Map<String, Class> nameToClass = new HashMap<String, Class>();
    private static final Map<Class, String> classToName = new HashMap<Class, String>();
    public static final AxisAlignedBB INFINITE_EXTENT_AABB = AxisAlignedBB.func_72330_a(Double.NEGATIVE_INFINITY, Double.NEGATIVE_INFINITY, Double.NEGATIVE_INFINITY,
                                                                                       Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY);

    public World field_70331_k;
    public int field_70329_l;
    public int field_70330_m;
    public int field_70327_n;

    public static void func_70306_a(Class type, String name)
    {
        if (nameToClass.containsKey(name))
        {
            throw new IllegalArgumentException("Tile entity name " + name + " is already in use");
        }
        nameToClass.put(name, type);
        classToName.put(type, name);
    }

    /** The registered tile entity names (the start prints them). */
    public static Map<String, Class> registered()
    {
        return nameToClass;
    }

    public static void resetRegistry()
    {
        nameToClass.clear();
        classToName.clear();
    }

    /** Makes the tile named by the tag's "id" and loads it, as the host does when a chunk is read. */
    public static TileEntity func_70317_c(NBTTagCompound nbt)
    {
        try
        {
            TileEntity tile = (TileEntity)nameToClass.get(nbt.func_74779_i("id")).newInstance();
            tile.func_70307_a(nbt);
            return tile;
        }
        catch (Exception e)
        {
            return null;
        }
    }

    public void func_70307_a(NBTTagCompound nbt)
    {
        this.field_70329_l = nbt.func_74762_e("x");
        this.field_70330_m = nbt.func_74762_e("y");
        this.field_70327_n = nbt.func_74762_e("z");
    }

    public void func_70310_b(NBTTagCompound nbt)
    {
        String name = classToName.get(this.getClass());
        if (name == null)
        {
            throw new RuntimeException(this.getClass() + " was never registered, so it cannot be saved");
        }
        nbt.func_74778_a("id", name);
        nbt.func_74768_a("x", this.field_70329_l);
        nbt.func_74768_a("y", this.field_70330_m);
        nbt.func_74768_a("z", this.field_70327_n);
    }

    /**
     * The game caches the metadata and the block after the first lookup; this stub asks the world
     * every time.
     */
    public int func_70322_n()
    {
        return this.field_70331_k.func_72805_g(this.field_70329_l, this.field_70330_m, this.field_70327_n);
    }

    public Block func_70311_o()
    {
        return Block.field_71973_m[this.field_70331_k.func_72798_a(this.field_70329_l, this.field_70330_m, this.field_70327_n)];
    }

    public Packet func_70319_e()
    {
        return null;
    }

    public void onDataPacket(INetworkManager net, Packet132TileEntityData packet) {}

    public boolean canUpdate()
    {
        return true;
    }

    public AxisAlignedBB getRenderBoundingBox()
    {
        // Forge's version sizes the box from the block and uses the infinite box only as a
        // fallback; this stub always gives the infinite one.
        return INFINITE_EXTENT_AABB;
    }
}
