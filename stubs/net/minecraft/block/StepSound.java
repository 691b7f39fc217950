// Stand-in for the host class net.minecraft.block.StepSound (Minecraft 1.6.4): not the game.
package net.minecraft.block;

public class StepSound
{
    public final String field_72538_a;

    public StepSound(String name)
    {
        this.field_72538_a = name;
    }
}
