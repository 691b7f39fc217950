// Stand-in for the FML class cpw.mods.fml.common.network.NetworkRegistry (FML for Minecraft 1.6.4): not FML.
package cpw.mods.fml.common.network;

import java.util.LinkedHashMap;
import java.util.Map;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;
import net.minecraft.network.packet.Packet250CustomPayload;

public class NetworkRegistry
{
    private static final NetworkRegistry INSTANCE = new NetworkRegistry();
    public final Map<String, IPacketHandler> channels = new LinkedHashMap<String, IPacketHandler>();
    public final Map<Object, IGuiHandler> guiHandlers = new LinkedHashMap<Object, IGuiHandler>();

    public static NetworkRegistry instance()
    {
        return INSTANCE;
    }

    public void registerChannel(IPacketHandler handler, String channel)
    {
        this.channels.put(channel, handler);
    }

    public void registerGuiHandler(Object mod, IGuiHandler handler)
    {
        this.guiHandlers.put(mod, handler);
    }

    public IGuiHandler getGuiHandler(Object mod)
    {
        return this.guiHandlers.get(mod);
    }

    /** Hands a packet to its channel's handler as the receiving side would, with that side's player. */
    void receive(Packet250CustomPayload packet, Side side, Player player)
    {
        IPacketHandler handler = this.channels.get(packet.field_73630_a);
        if (handler == null)
        {
            System.err.println("No handler for channel " + packet.field_73630_a);
            return;
        }
        FMLCommonHandler.instance().setEffectiveSide(side);
        try
        {
            // The manager is always null here, unlike FML, which passes the connection's network
            // manager.
            handler.onPacketData(null, packet, player);
        }
        finally
        {
            FMLCommonHandler.instance().setEffectiveSide(null);
        }
    }
}
