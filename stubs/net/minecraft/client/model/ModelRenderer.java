// Stand-in for the host class net.minecraft.client.model.ModelRenderer (Minecraft 1.6.4): not the game; it draws nothing.
package net.minecraft.client.model;

public class ModelRenderer
{
    public ModelRenderer(ModelBase model, int textureX, int textureY) {}

    public void func_78789_a(float x, float y, float z, int width, int height, int depth) {}

    public void func_78785_a(float scale) {}
}
