// Stand-in for the Forge class net.minecraftforge.client.event.DrawBlockHighlightEvent (Forge for Minecraft 1.6.4): not Forge.
package net.minecraftforge.client.event;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.MovingObjectPosition;
import net.minecraftforge.event.Event;

public class DrawBlockHighlightEvent extends Event
{
    public final EntityPlayer player;
    public final MovingObjectPosition target;

    /**
     * Drops subID, currentItem and partialTicks, which Forge keeps as fields.
     */
    public DrawBlockHighlightEvent(EntityPlayer player, MovingObjectPosition target, int subID, ItemStack currentItem, float partialTicks)
    {
        this.player = player;
        this.target = target;
    }
}
