// Stand-in for the host class net.minecraft.client.settings.GameSettings (Minecraft 1.6.4): not the game.
package net.minecraft.client.settings;

public class GameSettings
{
    public boolean field_74347_j = true;
}
