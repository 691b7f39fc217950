// Stand-in for the host class net.minecraft.block.StepSound (Minecraft 1.6.4): not the game.
package net.minecraft.block;

public class StepSound
{
}
