// Stand-in for the FML class cpw.mods.fml.common.Loader (FML for Minecraft 1.6.4): not FML.
// Does with an @Mod class what FML does: makes it, fills @Mod.Instance and @SidedProxy, registers the
// @NetworkMod channels, then calls the @Mod.EventHandler methods for pre-init, init and post-init,
// leaving out @SideOnly methods of the other side.
package cpw.mods.fml.common;

import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.IPacketHandler;
import cpw.mods.fml.common.network.NetworkMod;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.EntityRegistry;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;
import net.minecraft.block.Block;
import net.minecraft.client.renderer.tileentity.TileEntityRenderer;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.client.MinecraftForgeClient;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.EventBus;

public class Loader
{
    private static final Set<String> loaded = new HashSet<String>();

    /**
     * True only for the modid of the class given to the latest load call, since load clears the
     * set first; FML answers for every mod it found and loaded.
     */
    public static boolean isModLoaded(String modid)
    {
        return loaded.contains(modid);
    }

    /** Loads one mod on the given side with the given game folder; what an earlier load registered is forgotten first. */
    public static Object load(Class<?> modClass, Side side, File gameDir) throws Exception
    {
        reset();
        FMLCommonHandler.instance().side = side;
        Mod mod = modClass.getAnnotation(Mod.class);
        // FML finds @Mod classes by scanning the mods folder and class path; here the one class
        // passed in is the only mod, made with its no-argument constructor.
        Object instance = modClass.newInstance();
        for (Field f : modClass.getDeclaredFields())
        {
            Mod.Instance inst = f.getAnnotation(Mod.Instance.class);
            SidedProxy proxy = f.getAnnotation(SidedProxy.class);
            if (inst != null && (inst.value().isEmpty() || inst.value().equals(mod.modid())))
            {
                f.set(null, instance);
            }
            if (proxy != null)
            {
                f.set(null, Class.forName(side == Side.CLIENT ? proxy.clientSide() : proxy.serverSide()).newInstance());
            }
        }
        NetworkMod network = modClass.getAnnotation(NetworkMod.class);
        if (network != null)
        {
            IPacketHandler handler = network.packetHandler().newInstance();
            for (String channel : network.channels())
            {
                NetworkRegistry.instance().registerChannel(handler, channel);
            }
        }
        loaded.add(mod.modid());
        File config = new File(new File(gameDir, "config"), mod.modid() + ".cfg");
        // Handlers for other FML events, such as server starting, are never called here, unlike
        // FML.
        for (Object event : new Object[] {new FMLPreInitializationEvent(config), new FMLInitializationEvent(), new FMLPostInitializationEvent()})
        {
            for (Method m : modClass.getMethods())
            {
                SideOnly only = m.getAnnotation(SideOnly.class);
                if (m.isAnnotationPresent(Mod.EventHandler.class) && m.getParameterTypes()[0] == event.getClass()
                    && (only == null || only.value() == side))
                {
                    m.invoke(instance, event);
                }
            }
        }
        return instance;
    }

    private static void reset()
    {
        loaded.clear();
        Block.resetRegistry();
        Item.resetRegistry();
        for (int i = 0; i < Enchantment.field_77331_b.length; ++i)
        {
            if (Enchantment.field_77331_b[i] != null && !Enchantment.field_77331_b[i].getClass().getName().startsWith("net.minecraft."))
            {
                Enchantment.field_77331_b[i] = null;
            }
        }
        TileEntity.resetRegistry();
        GameRegistry.reset();
        EntityRegistry.registered.clear();
        NetworkRegistry.instance().channels.clear();
        NetworkRegistry.instance().guiHandlers.clear();
        MinecraftForge.EVENT_BUS = new EventBus();
        MinecraftForgeClient.itemRenderers.clear();
        TileEntityRenderer.field_76963_a.field_76966_m.clear();
        RenderingRegistry.reset();
    }

    /** Prints what the loaded mod registered with the host. */
    public static void printRegistered(PrintStream out)
    {
        Side side = FMLCommonHandler.instance().getSide();
        out.println("Mods loaded on the " + side + " side: " + loaded);
        for (Map.Entry<String, Block> e : GameRegistry.blocks.entrySet())
        {
            out.println("block " + e.getValue().field_71990_ca + " " + e.getKey() + " (" + e.getValue().getClass().getName() + ")");
        }
        for (Item item : Item.field_77698_e)
        {
            if (item != null && !(item instanceof ItemBlock) && !item.getClass().getName().startsWith("net.minecraft."))
            {
                out.println("item " + item.field_77779_bT + " " + item.func_77658_a() + " (" + item.getClass().getName() + ")");
            }
        }
        for (Enchantment ench : Enchantment.field_77331_b)
        {
            if (ench != null)
            {
                out.println("enchantment " + ench.field_77352_x + " " + ench.func_77320_a() + " (" + ench.getClass().getName() + ")");
            }
        }
        for (Map.Entry<String, Class> e : TileEntity.registered().entrySet())
        {
            out.println("tile entity " + e.getKey() + " (" + e.getValue().getName() + ")");
        }
        for (String entity : EntityRegistry.registered)
        {
            out.println("entity " + entity);
        }
        for (Object handler : NetworkRegistry.instance().guiHandlers.values())
        {
            out.println("gui handler " + handler.getClass().getName());
        }
        for (Map.Entry<String, IPacketHandler> e : NetworkRegistry.instance().channels.entrySet())
        {
            out.println("channel " + e.getKey() + " -> " + e.getValue().getClass().getName());
        }
        for (String recipe : GameRegistry.recipes)
        {
            out.println("recipe " + recipe);
        }
        for (Map.Entry<Class, ?> e : TileEntityRenderer.field_76963_a.field_76966_m.entrySet())
        {
            out.println("tile renderer " + e.getKey().getSimpleName() + " -> " + e.getValue().getClass().getName());
        }
        for (Map.Entry<Integer, ?> e : MinecraftForgeClient.itemRenderers.entrySet())
        {
            out.println("item renderer " + e.getKey() + " -> " + e.getValue().getClass().getName());
        }
        for (Map.Entry<Class, ?> e : RenderingRegistry.entityRenderers.entrySet())
        {
            out.println("entity renderer " + e.getKey().getSimpleName() + " -> " + e.getValue().getClass().getName());
        }
        for (Object listener : MinecraftForge.EVENT_BUS.listeners())
        {
            out.println("event listener " + listener.getClass().getName());
        }
    }
}
