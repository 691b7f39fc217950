// Stand-in for the host class net.minecraft.nbt.NBTBase (Minecraft 1.6.4): not the game.
// Tags are written to a data stream in the stand-in's own plain form.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public abstract class NBTBase
{
    public abstract NBTBase func_74737_b();

    abstract void write(DataOutput out) throws IOException;

    abstract void read(DataInput in) throws IOException;

    /** Writes a value of a compound or list: a type letter, then the value. */
    static void writeValue(Object value, DataOutput out) throws IOException
    {
        // This stub knows only int, byte, short, float, string, compound and list values; the
        // game's NBT also has long, double and byte- and int-array tags.
        if (value instanceof Integer) { out.writeByte('I'); out.writeInt((Integer)value); }
        else if (value instanceof Byte) { out.writeByte('B'); out.writeByte((Byte)value); }
        else if (value instanceof Short) { out.writeByte('S'); out.writeShort((Short)value); }
        else if (value instanceof Float) { out.writeByte('F'); out.writeFloat((Float)value); }
        else if (value instanceof String) { out.writeByte('T'); out.writeUTF((String)value); }
        else if (value instanceof NBTTagCompound) { out.writeByte('C'); ((NBTBase)value).write(out); }
        else { out.writeByte('[');  ((NBTBase)value).write(out); }
    }

    static Object readValue(DataInput in) throws IOException
    {
        switch (in.readByte())
        {
            case 'I': return in.readInt();
            case 'B': return in.readByte();
            case 'S': return in.readShort();
            case 'F': return in.readFloat();
            case 'T': return in.readUTF();
            case 'C': NBTTagCompound tag = new NBTTagCompound(); tag.read(in); return tag;
            default: NBTTagList list = new NBTTagList(); list.read(in); return list;
        }
    }

    public static void writeCompound(NBTTagCompound tag, DataOutput out) throws IOException
    {
        tag.write(out);
    }

    public static NBTTagCompound readCompound(DataInput in) throws IOException
    {
        NBTTagCompound tag = new NBTTagCompound();
        tag.read(in);
        return tag;
    }
}
