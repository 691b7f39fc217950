// Stand-in for the host class net.minecraft.client.main.Main (Minecraft 1.6.4): not the game.
// The client start: it loads the mods named on its command line on the client side with game folder run/,
// prints what they registered and exits. No window is opened.
package net.minecraft.client.main;

import java.io.File;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.relauncher.Side;

public class Main
{
    public static void main(String[] args) throws Exception
    {
        for (String mod : args)
        {
            Loader.load(Class.forName(mod), Side.CLIENT, new File("run"));
        }
        Loader.printRegistered(System.out);
    }
}
