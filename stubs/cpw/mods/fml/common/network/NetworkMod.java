// Stand-in for the FML annotation cpw.mods.fml.common.network.NetworkMod (FML for Minecraft 1.6.4): not FML.
package cpw.mods.fml.common.network;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface NetworkMod
{
    boolean clientSideRequired() default false;
    boolean serverSideRequired() default false;
    /**
     * FML also offers per-side packet handler specs, absent here.
     */
    String[] channels() default {};
    Class<? extends IPacketHandler> packetHandler() default IPacketHandler.class;
}
