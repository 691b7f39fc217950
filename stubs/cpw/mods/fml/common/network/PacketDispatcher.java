// Stand-in for the FML class cpw.mods.fml.common.network.PacketDispatcher (FML for Minecraft 1.6.4): not FML.
// There is no wire: the packet goes straight to the receiving side's handler with that side's player.
package cpw.mods.fml.common.network;

import cpw.mods.fml.relauncher.Side;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.packet.Packet;
import net.minecraft.network.packet.Packet250CustomPayload;
import net.minecraft.server.MinecraftServer;

public class PacketDispatcher
{
    /** From the client player to the server player of the same name in the server's overworld. */
    public static void sendPacketToServer(Packet packet)
    {
        String name = Minecraft.func_71410_x().field_71439_g.field_71092_bJ;
        for (Object o : MinecraftServer.func_71276_C().field_71305_c[0].field_73010_i)
        {
            if (((EntityPlayer)o).field_71092_bJ.equals(name))
            {
                NetworkRegistry.instance().receive((Packet250CustomPayload)packet, Side.SERVER, (Player)o);
                return;
            }
        }
    }

    /** From the server to the given player's client. */
    public static void sendPacketToPlayer(Packet packet, Player player)
    {
        // The player argument is ignored: the packet always goes to the one client player.
        NetworkRegistry.instance().receive((Packet250CustomPayload)packet, Side.CLIENT, Minecraft.func_71410_x().field_71439_g);
    }
}
