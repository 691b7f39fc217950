// Stand-in for the host class net.minecraft.client.gui.inventory.GuiContainer (Minecraft 1.6.4): not the game.
package net.minecraft.client.gui.inventory;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.Container;

public abstract class GuiContainer extends GuiScreen
{
    protected int field_74194_b = 176;
    protected int field_74195_c = 166;

    public GuiContainer(Container container)
    {
    }

    public void func_73863_a(int mouseX, int mouseY, float partialTicks)
    {
        // Draws only the background layer, not the slots or foreground layer that the game also
        // draws.
        this.func_74185_a(partialTicks, mouseX, mouseY);
    }

    protected abstract void func_74185_a(float partialTicks, int mouseX, int mouseY);
}
