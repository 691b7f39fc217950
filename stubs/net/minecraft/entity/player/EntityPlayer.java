// Stand-in for the host class net.minecraft.entity.player.EntityPlayer (Minecraft 1.6.4 with FML's openGui): not the game.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import cpw.mods.fml.common.network.IGuiHandler;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.Player;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public abstract class EntityPlayer extends EntityLivingBase implements Player
{
    public InventoryPlayer field_71071_by = new InventoryPlayer();
    public String field_71092_bJ;
    public Container field_71070_bA;
    /** Every chat line this player was sent, in order. */
    public final List<String> chat = new ArrayList<String>();

    public EntityPlayer(World world, String name)
    {
        super(world);
        this.field_71092_bJ = name;
    }

    public String func_70023_ak()
    {
        return this.field_71092_bJ;
    }

    /** A tick of the player: each stack in the main inventory gets its item's update, the held one told so, as the host's inventory does. */
    public void func_70071_h_()
    {
        for (int i = 0; i < this.field_71071_by.field_70462_a.length; ++i)
        {
            ItemStack stack = this.field_71071_by.field_70462_a[i];
            if (stack != null)
            {
                stack.func_77973_b().func_77663_a(stack, this.field_70170_p, this, i, i == this.field_71071_by.field_70461_c);
            }
        }
    }

    public ItemStack func_70694_bm()
    {
        return this.field_71071_by.func_70448_g();
    }

    /**
     * Records the raw line; the game treats it as a translation key.
     */
    public void func_71035_c(String line)
    {
        this.chat.add(line);
        System.out.println("[chat to " + this.field_71092_bJ + "] " + line);
    }

    /** FML's openGui: the server element becomes the open container; on a client world the client element is shown. */
    public void openGui(Object mod, int id, World world, int x, int y, int z)
    {
        IGuiHandler handler = NetworkRegistry.instance().getGuiHandler(mod);
        if (world.field_72995_K)
        {
            Minecraft.func_71410_x().func_71373_a((GuiScreen)handler.getClientGuiElement(id, this, world, x, y, z));
        }
        else
        {
            Object container = handler.getServerGuiElement(id, this, world, x, y, z);
            if (container != null)
            {
                this.field_71070_bA = (Container)container;
            }
        }
    }
}
