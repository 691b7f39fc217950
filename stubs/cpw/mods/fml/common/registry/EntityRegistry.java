// Stand-in for the FML class cpw.mods.fml.common.registry.EntityRegistry (FML for Minecraft 1.6.4): not FML.
package cpw.mods.fml.common.registry;

import java.util.ArrayList;
import java.util.List;

public class EntityRegistry
{
    /** One line a registered entity: name, id, class, tracking range, update frequency, velocity updates. */
    public static final List<String> registered = new ArrayList<String>();

    public static void registerModEntity(Class entityClass, String name, int id, Object mod, int trackingRange, int updateFrequency, boolean sendsVelocityUpdates)
    {
        // FML registers without this constructor check.
        try
        {
            entityClass.getConstructor(net.minecraft.world.World.class);
        }
        catch (NoSuchMethodException e)
        {
            throw new IllegalArgumentException(entityClass + " has no (World) constructor: the client could not spawn it");
        }
        registered.add(name + " #" + id + " " + entityClass.getName() + " range " + trackingRange + " every " + updateFrequency + " velocity " + sendsVelocityUpdates);
    }
}
