// Stand-in for the host class net.minecraft.client.model.ModelBase (Minecraft 1.6.4): not the game.
package net.minecraft.client.model;

public abstract class ModelBase
{
    public int field_78090_t = 64;
    public int field_78089_u = 32;
}
