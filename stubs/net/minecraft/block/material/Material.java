// Stand-in for the host class net.minecraft.block.material.Material (Minecraft 1.6.4): not the game.
package net.minecraft.block.material;

public class Material
{
    public static final Material field_76245_d = new Material();
}
