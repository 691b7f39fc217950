// Stand-in for the host class net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer (Minecraft 1.6.4): not the game.
package net.minecraft.client.renderer.tileentity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

public abstract class TileEntitySpecialRenderer
{
    public abstract void func_76894_a(TileEntity tile, double x, double y, double z, float partialTicks);

    protected void func_110628_a(ResourceLocation location)
    {
        Minecraft.func_71410_x().field_71446_o.func_110577_a(location);
    }

    public FontRenderer func_76895_b()
    {
        return Minecraft.func_71410_x().field_71466_p;
    }
}
