// Stand-in for the Forge class net.minecraftforge.common.MinecraftForge (Forge for Minecraft 1.6.4): not Forge.
package net.minecraftforge.common;

import net.minecraftforge.event.EventBus;

public class MinecraftForge
{
    public static EventBus EVENT_BUS = new EventBus();
}
