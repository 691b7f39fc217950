// Stand-in for the host class net.minecraft.client.Minecraft (Minecraft 1.6.4): not the game; no window, no loop.
package net.minecraft.client;

import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.settings.GameSettings;

public class Minecraft
{
    private static Minecraft field_71432_P;

    public TextureManager field_71446_o = new TextureManager();
    public FontRenderer field_71466_p = new FontRenderer();
    public GameSettings field_71474_y = new GameSettings();
    public EntityClientPlayerMP field_71439_g;
    public GuiScreen field_71462_r;

    public static Minecraft func_71410_x()
    {
        if (field_71432_P == null)
        {
            field_71432_P = new Minecraft();
        }
        return field_71432_P;
    }

    public static boolean func_71375_t()
    {
        return func_71410_x().field_71474_y.field_74347_j;
    }

    public void func_71373_a(GuiScreen screen)
    {
        this.field_71462_r = screen;
        if (screen != null)
        {
            // Sizes every screen at a fixed 427 by 240, where the game passes the scaled size of
            // the window.
            screen.func_73872_a(this, 427, 240);
        }
    }
}
