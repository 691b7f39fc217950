// Stand-in for the host class net.minecraft.network.packet.Packet (Minecraft 1.6.4): not the game.
// An item stack goes on a data stream in the stand-in's own form: id (short, -1 for none), size, damage, then its tag.
package net.minecraft.network.packet;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTBase;

public abstract class Packet
{
    public static void func_73270_a(ItemStack stack, DataOutput out) throws IOException
    {
        if (stack == null)
        {
            out.writeShort(-1);
            return;
        }
        out.writeShort(stack.field_77993_c);
        out.writeByte(stack.field_77994_a);
        out.writeShort(stack.func_77960_j());
        // Unlike the game, this always sends a present tag, uncompressed, behind a flag.
        out.writeBoolean(stack.field_77990_d != null);
        if (stack.field_77990_d != null)
        {
            NBTBase.writeCompound(stack.field_77990_d, out);
        }
    }

    public static ItemStack func_73276_c(DataInput in) throws IOException
    {
        short id = in.readShort();
        if (id < 0)
        {
            return null;
        }
        ItemStack stack = new ItemStack(id, in.readByte(), in.readShort());
        if (in.readBoolean())
        {
            stack.field_77990_d = NBTBase.readCompound(in);
        }
        return stack;
    }
}
