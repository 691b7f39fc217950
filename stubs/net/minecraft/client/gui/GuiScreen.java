// Stand-in for the host class net.minecraft.client.gui.GuiScreen (Minecraft 1.6.4): not the game.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class GuiScreen extends Gui
{
    public int field_73880_f;
    public int field_73881_g;
    protected FontRenderer field_73886_k;

    /**
     * Never calls the screen's init method, which the game does once it has stored the size.
     */
    public void func_73872_a(Minecraft mc, int width, int height)
    {
        this.field_73886_k = mc.field_71466_p;
        this.field_73880_f = width;
        this.field_73881_g = height;
    }

    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {}
}
