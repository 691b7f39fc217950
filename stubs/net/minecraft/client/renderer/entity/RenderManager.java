// Stand-in for the host class net.minecraft.client.renderer.entity.RenderManager (Minecraft 1.6.4): not the game.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.EntityLivingBase;

public class RenderManager
{
    public static RenderManager field_78727_a = new RenderManager();

    public TextureManager field_78724_e = Minecraft.func_71410_x().field_71446_o;
    public ItemRenderer field_78721_f = new ItemRenderer();
    public GameSettings field_78733_k = Minecraft.func_71410_x().field_71474_y;
    /**
     * Never set in this stub, where the game fills it each frame with the viewing entity.
     */
    public EntityLivingBase field_78734_h;
}
