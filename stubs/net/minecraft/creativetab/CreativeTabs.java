// Stand-in for the host class net.minecraft.creativetab.CreativeTabs (Minecraft 1.6.4 with Forge's constructor): not the game.
package net.minecraft.creativetab;

public class CreativeTabs
{
    public CreativeTabs(String label)
    {
    }

    public int func_78012_e()
    {
        return 1;
    }
}
