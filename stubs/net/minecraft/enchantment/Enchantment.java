// Stand-in for the host class net.minecraft.enchantment.Enchantment (Minecraft 1.6.4 with Forge's addition): not the game.
package net.minecraft.enchantment;

import net.minecraft.item.ItemStack;
import net.minecraft.util.StatCollector;

public abstract class Enchantment
{
    public static final Enchantment[] field_77331_b = new Enchantment[256];

    public final int field_77352_x;
    public EnumEnchantmentType field_77351_y;
    protected String field_77350_z;

    /**
     * The weight argument is ignored here, whereas the game keeps it as the enchantment's weight.
     */
    protected Enchantment(int id, int weight, EnumEnchantmentType type)
    {
        if (field_77331_b[id] != null)
        {
            throw new IllegalArgumentException("Enchantment id " + id + " is already in use");
        }
        this.field_77352_x = id;
        this.field_77351_y = type;
        field_77331_b[id] = this;
    }

    public int func_77325_b() { return 1; }
    public int func_77321_a(int level) { return 1 + level * 10; }
    public int func_77317_b(int level) { return this.func_77321_a(level) + 5; }

    public Enchantment func_77322_b(String name)
    {
        this.field_77350_z = name;
        return this;
    }

    public String func_77320_a()
    {
        return "enchantment." + this.field_77350_z;
    }

    public String func_77316_c(int level)
    {
        return StatCollector.func_74838_a(this.func_77320_a()) + " " + StatCollector.func_74838_a("enchantment.level." + level);
    }

    public boolean canApplyAtEnchantingTable(ItemStack stack)
    {
        return this.field_77351_y.func_77557_a(stack.func_77973_b());
    }
}
