// Stand-in for the Forge class net.minecraftforge.common.Configuration (Forge for Minecraft 1.6.4): not Forge.
// Own plain format: one "category.key=value" line a setting.
package net.minecraftforge.common;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Map;
import java.util.TreeMap;

public class Configuration
{
    public static final String CATEGORY_GENERAL = "general";
    public static final String CATEGORY_BLOCK = "block";
    public static final String CATEGORY_ITEM = "item";

    private final File file;
    private final Map<String, Property> properties = new TreeMap<String, Property>();

    public Configuration(File file)
    {
        this.file = file;
        this.load();
    }

    public void load()
    {
        if (!this.file.exists())
        {
            return;
        }
        try
        {
            BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(this.file), "UTF-8"));
            for (String line; (line = reader.readLine()) != null;)
            {
                int eq = line.indexOf('=');
                // Lines with no '=' after at least one character, or starting with '#', are
                // skipped, where Forge reads its own braced, typed format.
                if (eq > 0 && !line.startsWith("#"))
                {
                    this.properties.put(line.substring(0, eq).trim(), new Property(line.substring(eq + 1)));
                }
            }
            reader.close();
        }
        catch (IOException e)
        {
            // Forge's Configuration prints a read error and goes on with defaults rather than
            // throwing.
            throw new RuntimeException("Cannot read " + this.file, e);
        }
    }

    public Property get(String category, String key, String defaultValue)
    {
        String name = category + "." + key;
        Property property = this.properties.get(name);
        if (property == null)
        {
            property = new Property(defaultValue);
            this.properties.put(name, property);
        }
        return property;
    }

    public Property get(String category, String key, int defaultValue) { return this.get(category, key, String.valueOf(defaultValue)); }
    public Property get(String category, String key, boolean defaultValue) { return this.get(category, key, String.valueOf(defaultValue)); }
    public Property getBlock(String key, int defaultId) { return this.get(CATEGORY_BLOCK, key, defaultId); }
    public Property getItem(String key, int defaultId) { return this.get(CATEGORY_ITEM, key, defaultId); }

    public void save()
    {
        try
        {
            if (this.file.getParentFile() != null)
            {
                this.file.getParentFile().mkdirs();
            }
            Writer out = new OutputStreamWriter(new FileOutputStream(this.file), "UTF-8");
            for (Map.Entry<String, Property> e : this.properties.entrySet())
            {
                out.write(e.getKey() + "=" + e.getValue().getString() + "\n");
            }
            out.close();
        }
        catch (IOException e)
        {
            throw new RuntimeException("Cannot write " + this.file, e);
        }
    }
}
