// Stand-in for the host class net.minecraft.nbt.NBTTagList (Minecraft 1.6.4): not the game.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase
{
    private final List<NBTBase> tags = new ArrayList<NBTBase>();

    public void func_74742_a(NBTBase tag)
    {
        this.tags.add(tag);
    }

    public NBTBase func_74743_b(int index)
    {
        return this.tags.get(index);
    }

    public int func_74745_c()
    {
        return this.tags.size();
    }

    public NBTBase func_74737_b()
    {
        NBTTagList copy = new NBTTagList();
        for (NBTBase tag : this.tags)
        {
            copy.tags.add(tag.func_74737_b());
        }
        return copy;
    }

    void write(DataOutput out) throws IOException
    {
        out.writeInt(this.tags.size());
        for (NBTBase tag : this.tags)
        {
            writeValue(tag, out);
        }
    }

    void read(DataInput in) throws IOException
    {
        for (int n = in.readInt(); n > 0; --n)
        {
            this.tags.add((NBTBase)readValue(in));
        }
    }

    /**
     * Unlike the game, this compares no element type or name.
     */
    public boolean equals(Object o)
    {
        return o instanceof NBTTagList && ((NBTTagList)o).tags.equals(this.tags);
    }

    public int hashCode()
    {
        return this.tags.hashCode();
    }
}
