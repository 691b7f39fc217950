// Stand-in for the host class net.minecraft.client.model.ModelBase (Minecraft 1.6.4): not the game.
package net.minecraft.client.model;

public abstract class ModelBase
{
}
