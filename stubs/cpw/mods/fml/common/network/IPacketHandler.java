// Stand-in for the FML interface cpw.mods.fml.common.network.IPacketHandler (FML for Minecraft 1.6.4): not FML.
package cpw.mods.fml.common.network;

import net.minecraft.network.INetworkManager;
import net.minecraft.network.packet.Packet250CustomPayload;

public interface IPacketHandler
{
    void onPacketData(INetworkManager manager, Packet250CustomPayload packet, Player player);
}
