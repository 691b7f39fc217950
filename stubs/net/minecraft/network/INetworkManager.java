// Stand-in for the host interface net.minecraft.network.INetworkManager (Minecraft 1.6.4): not the game.
package net.minecraft.network;

public interface INetworkManager
{
}
