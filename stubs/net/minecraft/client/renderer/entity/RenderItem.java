// Stand-in for the host class net.minecraft.client.renderer.entity.RenderItem (Minecraft 1.6.4 with Forge's hooks): not the game.
// Draws nothing; every item stack it is asked to draw is recorded.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

public class RenderItem extends Render
{
    public static final List<ItemStack> drawn = new ArrayList<ItemStack>();
    public static boolean field_82407_g;

    public void func_77014_a(EntityItem item, double x, double y, double z, float yaw, float partialTicks)
    {
        drawn.add(item.func_92059_d());
    }

    public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks)
    {
        this.func_77014_a((EntityItem)entity, x, y, z, yaw, partialTicks);
    }

    protected ResourceLocation func_110775_a(Entity entity)
    {
        return null;
    }

    public boolean shouldBob() { return true; }
    public boolean shouldSpreadItems() { return true; }
    /**
     * Always 1 here; Forge's count grows with the stack size.
     */
    public byte getMiniBlockCount(ItemStack stack) { return 1; }
    public byte getMiniItemCount(ItemStack stack) { return 1; }
}
