// Stand-in for the host class net.minecraft.item.ItemMap (Minecraft 1.6.4): not the game.
package net.minecraft.item;

import net.minecraft.world.World;
import net.minecraft.world.storage.MapData;

public class ItemMap extends Item
{
    public ItemMap(int id)
    {
        super(id);
    }

    /** The map named by the stack's damage; a server world makes it, centred on 0,0, the first time it is asked for. */
    public MapData func_77873_a(ItemStack stack, World world)
    {
        String name = "map_" + stack.func_77960_j();
        MapData data = (MapData)world.func_72943_a(MapData.class, name);
        if (data == null && !world.field_72995_K)
        {
            // Unlike the game, this draws no new map number.
            data = new MapData(name);
            world.func_72823_a(name, data);
        }
        return data;
    }
}
