// Stand-in for the host class net.minecraft.inventory.Container (Minecraft 1.6.4): not the game.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;

public abstract class Container
{
    public List field_75151_b = new ArrayList();

    protected Slot func_75146_a(Slot slot)
    {
        slot.field_75222_d = this.field_75151_b.size();
        this.field_75151_b.add(slot);
        return slot;
    }

    public Slot func_75139_a(int index)
    {
        return (Slot)this.field_75151_b.get(index);
    }

    public abstract boolean func_75145_c(EntityPlayer player);
}
