// Stand-in for the FML class cpw.mods.fml.common.FMLCommonHandler (FML for Minecraft 1.6.4): not FML.
package cpw.mods.fml.common;

import cpw.mods.fml.relauncher.Side;

public class FMLCommonHandler
{
    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();
    Side side = Side.SERVER;
    private Side effectiveSide;

    public static FMLCommonHandler instance()
    {
        return INSTANCE;
    }

    public Side getSide()
    {
        return this.side;
    }

    /** The side whose code is running: the loaded side, or the side a packet is being delivered to. */
    public Side getEffectiveSide()
    {
        // FML tells the effective side from the running thread instead.
        return this.effectiveSide != null ? this.effectiveSide : this.side;
    }

    public void setEffectiveSide(Side side)
    {
        this.effectiveSide = side;
    }
}
