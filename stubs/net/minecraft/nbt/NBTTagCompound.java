// Stand-in for the host class net.minecraft.nbt.NBTTagCompound (Minecraft 1.6.4): not the game.
// A value read under the wrong type gives that type's empty value, as in the game.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class NBTTagCompound extends NBTBase
{
    /**
     * The game keeps tags in a HashMap, so its write order need not follow insertion order as it
     * does here.
     */
    private final Map<String, Object> values = new LinkedHashMap<String, Object>();

    private <T> T get(String key, Class<T> type, T empty)
    {
        Object value = this.values.get(key);
        return type.isInstance(value) ? type.cast(value) : empty;
    }

    public void func_74768_a(String key, int value) { this.values.put(key, value); }
    public int func_74762_e(String key) { return this.get(key, Integer.class, 0); }
    public void func_74774_a(String key, byte value) { this.values.put(key, value); }
    public byte func_74771_c(String key) { return this.get(key, Byte.class, (byte)0); }
    public void func_74777_a(String key, short value) { this.values.put(key, value); }
    public short func_74765_d(String key) { return this.get(key, Short.class, (short)0); }
    public void func_74776_a(String key, float value) { this.values.put(key, value); }
    public float func_74760_g(String key) { return this.get(key, Float.class, 0.0F); }
    public void func_74778_a(String key, String value) { this.values.put(key, value); }
    public String func_74779_i(String key) { return this.get(key, String.class, ""); }
    public void func_74757_a(String key, boolean value) { this.values.put(key, (byte)(value ? 1 : 0)); }
    public boolean func_74767_n(String key) { return this.func_74771_c(key) != 0; }
    public void func_74782_a(String key, NBTBase tag) { this.values.put(key, tag); }
    /**
     * Values are stored as plain Java objects here, so a key set as a number or string gives null,
     * where the game returns the matching tag.
     */
    public NBTBase func_74781_a(String key) { return this.get(key, NBTBase.class, null); }
    public NBTTagCompound func_74775_l(String key) { return this.get(key, NBTTagCompound.class, new NBTTagCompound()); }
    public NBTTagList func_74761_m(String key) { return this.get(key, NBTTagList.class, new NBTTagList()); }
    public boolean func_74764_b(String key) { return this.values.containsKey(key); }

    public NBTBase func_74737_b()
    {
        NBTTagCompound copy = new NBTTagCompound();
        for (Map.Entry<String, Object> e : this.values.entrySet())
        {
            Object value = e.getValue();
            copy.values.put(e.getKey(), value instanceof NBTBase ? ((NBTBase)value).func_74737_b() : value);
        }
        return copy;
    }

    void write(DataOutput out) throws IOException
    {
        out.writeInt(this.values.size());
        for (Map.Entry<String, Object> e : this.values.entrySet())
        {
            out.writeUTF(e.getKey());
            writeValue(e.getValue(), out);
        }
    }

    void read(DataInput in) throws IOException
    {
        for (int n = in.readInt(); n > 0; --n)
        {
            String key = in.readUTF();
            this.values.put(key, readValue(in));
        }
    }

    public boolean equals(Object o)
    {
        return o instanceof NBTTagCompound && ((NBTTagCompound)o).values.equals(this.values);
    }

    public int hashCode()
    {
        return this.values.hashCode();
    }
}
