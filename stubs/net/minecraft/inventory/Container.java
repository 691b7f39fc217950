// Stand-in for the host class net.minecraft.inventory.Container (Minecraft 1.6.4): not the game.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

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

    /** A shift-click on the slot. By default the slot's stack is answered and stays where it is; containers override this. */
    public ItemStack func_82846_b(EntityPlayer player, int slotIndex)
    {
        return this.func_75139_a(slotIndex).func_75211_c();
    }

    /**
     * Moves the stack into the slots from start to end (exclusive), backwards when reverse: first onto
     * stacks of the same item, up to the item's stack limit, then whole into the first empty slot, whose
     * rule is not asked, as in the host. True when anything moved.
     */
    protected boolean func_75135_a(ItemStack stack, int start, int end, boolean reverse)
    {
        boolean moved = false;
        for (int pass = 0; pass < 2; ++pass)
        {
            for (int n = 0; n < end - start && stack.field_77994_a > 0; ++n)
            {
                Slot slot = this.func_75139_a(reverse ? end - 1 - n : start + n);
                ItemStack held = slot.func_75211_c();
                // Damage must always match here; the game compares it only for items with
                // subtypes.
                if (pass == 0 && held != null && held.field_77993_c == stack.field_77993_c && held.func_77960_j() == stack.func_77960_j()
                    && held.field_77994_a < stack.func_77976_d()
                    && (held.field_77990_d == null ? stack.field_77990_d == null : held.field_77990_d.equals(stack.field_77990_d)))
                {
                    int part = Math.min(stack.field_77994_a, stack.func_77976_d() - held.field_77994_a);
                    held.field_77994_a += part;
                    stack.field_77994_a -= part;
                    moved = true;
                }
                else if (pass == 1 && held == null)
                {
                    // Slot changes are not signalled here, unlike the game.
                    slot.func_75215_d(stack.func_77946_l());
                    stack.field_77994_a = 0;
                    moved = true;
                }
            }
        }
        return moved;
    }
}
