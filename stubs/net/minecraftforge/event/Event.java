// Stand-in for the Forge class net.minecraftforge.event.Event (Forge for Minecraft 1.6.4): not Forge.
package net.minecraftforge.event;

/**
 * Empty here; Forge's Event carries cancel and result state.
 */
public class Event
{
}
