// Stand-in for the host class net.minecraft.client.gui.Gui (Minecraft 1.6.4): not the game.
package net.minecraft.client.gui;

public class Gui
{
    /**
     * Draws nothing, unlike the game.
     */
    public static void func_73734_a(int left, int top, int right, int bottom, int color) {}

    public void func_73732_a(FontRenderer font, String text, int x, int y, int color)
    {
        font.func_85187_a(text, x - font.func_78256_a(text) / 2, y, color, true);
    }
}
