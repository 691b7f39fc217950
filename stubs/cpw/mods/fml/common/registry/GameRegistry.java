// Stand-in for the FML class cpw.mods.fml.common.registry.GameRegistry (FML for Minecraft 1.6.4): not FML.
package cpw.mods.fml.common.registry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

public class GameRegistry
{
    public static final Map<String, Block> blocks = new LinkedHashMap<String, Block>();
    /** One line a recipe: the output, then what it is made of. */
    public static final List<String> recipes = new ArrayList<String>();

    public static void reset()
    {
        blocks.clear();
        recipes.clear();
    }

    public static void registerBlock(Block block, Class<? extends ItemBlock> itemClass, String name)
    {
        int itemId = block.field_71990_ca - 256;
        try
        {
            itemClass.getConstructor(int.class, Block.class).newInstance(itemId, block);
        }
        catch (Exception e)
        {
            throw new RuntimeException("Cannot make the item of block " + name, e);
        }
        blocks.put(name, block);
    }

    public static void registerTileEntity(Class<? extends TileEntity> tileClass, String name)
    {
        TileEntity.func_70306_a(tileClass, name);
    }

    public static void addRecipe(ItemStack output, Object... params)
    {
        // Only records a text line; FML adds the recipe to the game's crafting manager, so the
        // recipe is never craftable in this stub.
        recipes.add(output + " <- shaped " + describe(params));
    }

    public static void addShapelessRecipe(ItemStack output, Object... params)
    {
        recipes.add(output + " <- shapeless " + describe(params));
    }

    private static String describe(Object[] params)
    {
        if (params.length == 0)
        {
            throw new IllegalArgumentException("A recipe needs ingredients");
        }
        return Arrays.deepToString(params);
    }
}
