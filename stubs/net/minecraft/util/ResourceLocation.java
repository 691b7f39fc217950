// Stand-in for the host class net.minecraft.util.ResourceLocation (Minecraft 1.6.4): not the game.
package net.minecraft.util;

public class ResourceLocation
{
    private final String domain;
    private final String path;

    public ResourceLocation(String domain, String path)
    {
        this.domain = domain;
        this.path = path;
    }

    public ResourceLocation(String location)
    {
        int colon = location.indexOf(':');
        // A colon at the very start still gives domain "minecraft" in the game; here it gives an
        // empty domain.
        this.domain = colon < 0 ? "minecraft" : location.substring(0, colon);
        this.path = colon < 0 ? location : location.substring(colon + 1);
    }

    public String func_110623_a() { return this.path; }
    public String func_110624_b() { return this.domain; }

    public boolean equals(Object o)
    {
        return o instanceof ResourceLocation && o.toString().equals(this.toString());
    }

    public int hashCode()
    {
        return this.toString().hashCode();
    }

    public String toString()
    {
        return this.domain + ":" + this.path;
    }
}
