// Stand-in for the host class net.minecraft.util.StatCollector (Minecraft 1.6.4): not the game.
// Reads assets/<domain>/lang/en_US.lang of every domain found on the class path, as the game reads its resource packs.
package net.minecraft.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

public class StatCollector
{
    private static Map<String, String> table;

    private static synchronized Map<String, String> table()
    {
        if (table == null)
        {
            table = new HashMap<String, String>();
            try
            {
                ClassLoader loader = StatCollector.class.getClassLoader();
                for (Enumeration<URL> roots = loader.getResources("assets"); roots.hasMoreElements();)
                {
                    URL root = roots.nextElement();
                    // Assets inside a jar are skipped here; the game also reads lang files from
                    // mod jars.
                    String[] domains = "file".equals(root.getProtocol()) ? new File(root.toURI()).list() : null;
                    for (String domain : domains == null ? new String[0] : domains)
                    {
                        // Only en_US is read; the game loads the selected language over it.
                        InputStream in = loader.getResourceAsStream("assets/" + domain + "/lang/en_US.lang");
                        if (in == null)
                        {
                            continue;
                        }
                        BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
                        for (String line; (line = reader.readLine()) != null;)
                        {
                            int eq = line.indexOf('=');
                            if (eq > 0 && !line.startsWith("#"))
                            {
                                table.put(line.substring(0, eq), line.substring(eq + 1));
                            }
                        }
                        reader.close();
                    }
                }
            }
            catch (Exception e)
            {
                System.err.println("StatCollector: " + e);
            }
        }
        return table;
    }

    public static String func_74838_a(String key)
    {
        String value = table().get(key);
        return value == null ? key : value;
    }
}
