// Stand-in for the FML class cpw.mods.fml.common.event.FMLInitializationEvent (FML for Minecraft 1.6.4): not FML.
package cpw.mods.fml.common.event;

public class FMLInitializationEvent
{
}
