// Stand-in for the host class net.minecraft.client.renderer.Tessellator (Minecraft 1.6.4): not the game; it draws nothing.
package net.minecraft.client.renderer;

public class Tessellator
{
    public static final Tessellator field_78398_a = new Tessellator();

    public void func_78382_b() {}
    public void func_78374_a(double x, double y, double z, double u, double v) {}
    public int func_78381_a() { return 0; }
}
