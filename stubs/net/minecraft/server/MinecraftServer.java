// Stand-in for the host class net.minecraft.server.MinecraftServer (Minecraft 1.6.4): not the game.
// As a program it is the dedicated-server start: it loads the mods named on its command line on the
// server side with game folder run/, prints what they registered and exits.
package net.minecraft.server;

import java.io.File;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.relauncher.Side;
import net.minecraft.world.World;

public class MinecraftServer
{
    private static MinecraftServer field_71309_l;

    public final File gameDir;
    /**
     * This holds a single world, where the game keeps one per dimension.
     */
    public World[] field_71305_c = new World[] {new World(false)};

    public MinecraftServer(File gameDir)
    {
        this.gameDir = gameDir;
        field_71309_l = this;
    }

    public static MinecraftServer func_71276_C()
    {
        return field_71309_l;
    }

    public static void main(String[] args) throws Exception
    {
        MinecraftServer server = new MinecraftServer(new File("run"));
        for (String mod : args)
        {
            Loader.load(Class.forName(mod), Side.SERVER, server.gameDir);
        }
        Loader.printRegistered(System.out);
    }
}
