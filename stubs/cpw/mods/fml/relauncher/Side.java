// Stand-in for the FML enum cpw.mods.fml.relauncher.Side (FML for Minecraft 1.6.4): not FML.
package cpw.mods.fml.relauncher;

public enum Side
{
    CLIENT, SERVER
}
