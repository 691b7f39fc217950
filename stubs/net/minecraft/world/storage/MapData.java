// Stand-in for the host class net.minecraft.world.storage.MapData (Minecraft 1.6.4): not the game.
package net.minecraft.world.storage;

public class MapData
{
    public final String field_76190_i;
    public int field_76201_a;
    public int field_76199_b;
    public byte field_76197_d = 3;

    public MapData(String name)
    {
        this.field_76190_i = name;
    }
}
