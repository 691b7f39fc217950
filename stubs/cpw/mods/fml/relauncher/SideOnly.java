// Stand-in for the FML annotation cpw.mods.fml.relauncher.SideOnly (FML for Minecraft 1.6.4): not FML.
package cpw.mods.fml.relauncher;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SideOnly
{
    Side value();
}
