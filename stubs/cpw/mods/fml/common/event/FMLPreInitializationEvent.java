// Stand-in for the FML class cpw.mods.fml.common.event.FMLPreInitializationEvent (FML for Minecraft 1.6.4): not FML.
package cpw.mods.fml.common.event;

import java.io.File;

public class FMLPreInitializationEvent
{
    private final File configFile;

    public FMLPreInitializationEvent(File configFile)
    {
        this.configFile = configFile;
    }

    public File getSuggestedConfigurationFile()
    {
        return this.configFile;
    }
}
