// Stand-in for the host class net.minecraft.item.Item (Minecraft 1.6.4): not the game.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.StatCollector;
import net.minecraft.world.World;

public class Item
{
    public static final Item[] field_77698_e = new Item[32000];

    public static final Item field_77716_q = new ItemSword(11).func_77655_b("swordIron");
    public static final Item field_77696_g = new ItemTool(1).func_77655_b("pickaxeIron");
    public static final Item field_77707_k = new ItemBow(5).func_77655_b("bow");
    public static final Item field_77703_o = new Item(9).func_77655_b("ingotIron");
    public static final Item field_77669_D = new Item(24).func_77655_b("stick");
    public static final Item field_77678_N = new ItemHoe(34).func_77655_b("hoeIron");
    public static final Item field_77759_aK = new Item(83).func_77655_b("paper");
    public static final Item field_77760_aL = new ItemBook(84).func_77655_b("book");
    public static final Item field_77750_aQ = new Item(89).func_77655_b("compass");
    public static final ItemMap field_77744_bd = (ItemMap)new ItemMap(102).func_77655_b("map");
    public static final Item field_77726_bs = new ItemPotion(117).func_77655_b("potion");
    public static final Item field_77729_bt = new Item(118).func_77655_b("glassBottle");
    public static final Item field_92105_bW = new ItemEnchantedBook(147).func_77655_b("enchantedBook");

    static
    {
        for (int id = 0; id < 256; ++id)
        {
            if (Block.field_71973_m[id] != null)
            {
                new ItemBlockWithMetadata(id - 256, Block.field_71973_m[id]);
            }
        }
    }

    private static final Item[] GAME_ITEMS = field_77698_e.clone();

    public final int field_77779_bT;
    private String field_77774_bZ = "";
    protected int field_77777_bU = 64;

    public Item(int id)
    {
        this.field_77779_bT = 256 + id;
        // A taken id throws here, where the game only logs a conflict and overwrites the entry.
        if (field_77698_e[256 + id] != null)
        {
            throw new IllegalArgumentException("Item " + (256 + id) + " is already taken by " + field_77698_e[256 + id]);
        }
        field_77698_e[256 + id] = this;
    }

    /** Empties the item registry but for the game's own items (a new load of the host). */
    public static void resetRegistry()
    {
        System.arraycopy(GAME_ITEMS, 0, field_77698_e, 0, GAME_ITEMS.length);
    }

    public Item func_77655_b(String name) { this.field_77774_bZ = name; return this; }
    public String func_77658_a() { return "item." + this.field_77774_bZ; }
    public String func_77667_c(ItemStack stack) { return this.func_77658_a(); }
    /**
     * The tab is ignored, where the game records it for the creative menu.
     */
    public Item func_77637_a(CreativeTabs tab) { return this; }
    public Item func_77625_d(int size) { this.field_77777_bU = size; return this; }
    public int func_77639_j() { return this.field_77777_bU; }
    public int func_77647_b(int damage) { return 0; }

    public String func_77628_j(ItemStack stack)
    {
        return StatCollector.func_74838_a(this.func_77667_c(stack) + ".name").trim();
    }

    public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
    {
        return false;
    }

    public void func_77663_a(ItemStack stack, World world, Entity holder, int slot, boolean held) {}

    public String toString()
    {
        return this.getClass().getSimpleName() + "[" + this.field_77779_bT + " " + this.func_77658_a() + "]";
    }
}
