/*
 * Defines an enchantment of the armor_head type. Its name comes from the enchant.reading
 * translation key, and canApplyAtEnchantingTable accepts only ItemBook stacks.
 */
package jds.bibliocraft;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnumEnchantmentType;
import net.minecraft.item.ItemBook;
import net.minecraft.item.ItemStack;
import net.minecraft.util.StatCollector;

public class EnchantmentReading extends Enchantment{
	public EnchantmentReading(int id, int weight){
		super(id, weight, EnumEnchantmentType.armor_head);
		func_77322_b(StatCollector.func_74838_a("enchant.reading"));
	}
	
	/**
	 * Level 1 gives 10, and each further level adds 20. func_77317_b adds 50 to the parent class's
	 * version of this method, not to this override.
	 */
	public int func_77321_a(int level){
		return 10 + 20 * (level -1); 
	}
	
	public int func_77317_b(int level){
		return super.func_77321_a(level) + 50; 
	}
	
	public int func_77325_b(){
		return 1;
	}
	public boolean canApplyAtEnchantingTable(ItemStack stack){
	      return stack.func_77973_b() instanceof ItemBook;
	}
    public String func_77320_a()
    {
        return StatCollector.func_74838_a("enchant.reading");
    }
}
