// Stand-in for the Forge class net.minecraftforge.common.Property (Forge for Minecraft 1.6.4): not Forge.
package net.minecraftforge.common;

public class Property
{
    /**
     * Only text is kept, where Forge's Property also holds name and type.
     */
    private String value;

    Property(String value)
    {
        this.value = value;
    }

    public String getString() { return this.value; }

    public int getInt(int fallback)
    {
        try
        {
            return Integer.parseInt(this.value.trim());
        }
        catch (NumberFormatException e)
        {
            return fallback;
        }
    }

    public boolean getBoolean(boolean fallback)
    {
        String v = this.value.trim();
        return "true".equalsIgnoreCase(v) ? true : "false".equalsIgnoreCase(v) ? false : fallback;
    }
}
