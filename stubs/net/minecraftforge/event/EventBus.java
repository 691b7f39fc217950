// Stand-in for the Forge class net.minecraftforge.event.EventBus (Forge for Minecraft 1.6.4): not Forge.
// Keeps its listeners and calls their @ForgeSubscribe methods whose parameter takes the posted event.
package net.minecraftforge.event;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus
{
    private final List<Object> listeners = new ArrayList<Object>();

    public void register(Object listener)
    {
        this.listeners.add(listener);
    }

    public List<Object> listeners()
    {
        return this.listeners;
    }

    public boolean post(Event event)
    {
        for (Object listener : new ArrayList<Object>(this.listeners))
        {
            for (Method m : listener.getClass().getMethods())
            {
                if (m.isAnnotationPresent(ForgeSubscribe.class) && m.getParameterTypes().length == 1
                    && m.getParameterTypes()[0].isInstance(event))
                {
                    try
                    {
                        m.invoke(listener, event);
                    }
                    catch (Exception e)
                    {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
        // Always false here; Forge returns whether the event was cancelled.
        return false;
    }
}
