// Stand-in for the host class net.minecraft.network.packet.Packet250CustomPayload (Minecraft 1.6.4): not the game.
package net.minecraft.network.packet;

public class Packet250CustomPayload extends Packet
{
    public String field_73630_a;
    public byte[] field_73629_c;

    public Packet250CustomPayload(String channel, byte[] data)
    {
        // Unlike the game, this sets no length and allows any size.
        this.field_73630_a = channel;
        this.field_73629_c = data;
    }
}
