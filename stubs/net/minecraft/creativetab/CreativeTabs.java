// Stand-in for the host class net.minecraft.creativetab.CreativeTabs (Minecraft 1.6.4 with Forge's constructor): not the game.
package net.minecraft.creativetab;

public class CreativeTabs
{
    private final String field_78034_o;

    public CreativeTabs(String label)
    {
        this.field_78034_o = label;
    }

    public String func_78013_b()
    {
        return this.field_78034_o;
    }

    public int func_78012_e()
    {
        return 1;
    }
}
