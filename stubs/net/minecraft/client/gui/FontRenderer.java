// Stand-in for the host class net.minecraft.client.gui.FontRenderer (Minecraft 1.6.4): not the game.
// Draws nothing; every string it is asked to draw is recorded.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class FontRenderer
{
    public static final List<String> drawn = new ArrayList<String>();

    /**
     * Six per character, unlike the game's glyph widths.
     */
    public int func_78256_a(String text)
    {
        return text == null ? 0 : text.length() * 6;
    }

    public int func_85187_a(String text, int x, int y, int color, boolean shadow)
    {
        drawn.add(text);
        return x + this.func_78256_a(text);
    }
}
