// Stand-in for the FML interface cpw.mods.fml.common.network.Player (FML for Minecraft 1.6.4): not FML.
package cpw.mods.fml.common.network;

public interface Player
{
}
