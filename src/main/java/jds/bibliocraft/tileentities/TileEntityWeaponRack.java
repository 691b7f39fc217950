/*
 * Keeps up to four tool stacks for one rack block, along with an angle, a lock flag and the lock
 * owner's name. Single-slot changes all go through func_70299_a, which stores the stack and then
 * calls the world at this tile's position; addTool, removeTool and both removal overrides lead
 * into it. The save override writes the filled slots as a list tagged by slot index, plus the
 * other three fields. The load override rebuilds the whole array from that list, and the
 * description packet reuses the save override, so clients get the full state through onDataPacket.
 */
package jds.bibliocraft.tileentities;

import jds.bibliocraft.blocks.ContainerWeaponRack;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.INetworkManager;
import net.minecraft.network.packet.Packet;
import net.minecraft.network.packet.Packet132TileEntityData;
import net.minecraft.tileentity.TileEntity;

/**
 * Tile entity for a weapon rack: four tool slots (0 upper-first, 1 upper-second, 2 lower-first,
 * 3 lower-second), the angle, and the lock with its owner, saved to disk and mirrored to clients.
 */
public class TileEntityWeaponRack extends TileEntity implements IInventory
{
    /**
     * Indexed by slot number, with null for an empty slot; the load override swaps in a new array
     * rather than clearing this one.
     */
    private ItemStack[] toolInventory = new ItemStack[4];
    public int rackAngle;
    public boolean islocked = false;
    public String lockee = "";

    @Override
    public boolean canUpdate()
    {
        // The tile has no tick work: every change arrives through a setter, the load override or a
        // packet.
        return false;
    }

    /**
     * Takes the stack only into an empty slot.
     */
    public boolean addTool(int slot, ItemStack tool)
    {
        // Slot must be 0 to 3 or the array access throws. An occupied slot refuses the stack and
        // stays unchanged, so the caller must check the result to know whether the tool was taken.
        if (this.toolInventory[slot] != null)
        {
            return false;
        }
        this.func_70299_a(slot, tool);
        return true;
    }

    public void removeTool(int slot)
    {
        // Clears the slot without handing back the stack; func_70304_b returns it instead.
        this.func_70299_a(slot, null);
    }

    public ItemStack getTool(int slot)
    {
        return this.toolInventory[slot];
    }

    public void setAngle(int angle)
    {
        this.rackAngle = angle;
        this.field_70331_k.func_72845_h(this.field_70329_l, this.field_70330_m, this.field_70327_n);
    }

    public int getAngle()
    {
        return this.rackAngle;
    }

    public boolean isLocked()
    {
        return this.islocked;
    }

    public void setLocked(boolean locked)
    {
        this.islocked = locked;
        this.field_70331_k.func_72845_h(this.field_70329_l, this.field_70330_m, this.field_70327_n);
    }

    public String getLockee()
    {
        return this.lockee;
    }

    /**
     * Unlike setLocked and setAngle, this setter makes no world call after the change.
     */
    public void setLockee(String lockeeperson)
    {
        this.lockee = lockeeperson;
    }

    @Override
    public int func_70302_i_()
    {
        // Always 4, the size of the array the load override recreates.
        return this.toolInventory.length;
    }

    @Override
    public ItemStack func_70301_a(int slot)
    {
        return this.toolInventory[slot];
    }

    @Override
    public void func_70299_a(int slot, ItemStack stack)
    {
        this.toolInventory[slot] = stack;
        this.field_70331_k.func_72845_h(this.field_70329_l, this.field_70330_m, this.field_70327_n);
    }

    /**
     * The amount is ignored, so even a request for 0 empties the slot.
     */
    @Override
    public ItemStack func_70298_a(int slot, int amount)
    {
        // Each slot holds one tool, so any decrease takes the whole stack.
        return this.func_70304_b(slot);
    }

    @Override
    public ItemStack func_70304_b(int slot)
    {
        ItemStack stack = this.toolInventory[slot];
        // Only a filled slot is cleared, so an empty slot returns null without the world call.
        if (stack != null)
        {
            this.func_70299_a(slot, null);
        }
        return stack;
    }

    @Override
    public int func_70297_j_()
    {
        return 1;
    }

    @Override
    public boolean func_70300_a(EntityPlayer player)
    {
        // Compared with ==, so a different tile now at the same position fails; the distance is
        // measured to the block centre, each coordinate plus 0.5.
        return this.field_70331_k.func_72796_p(this.field_70329_l, this.field_70330_m, this.field_70327_n) == this &&
               player.func_70092_e(this.field_70329_l + 0.5D, this.field_70330_m + 0.5D, this.field_70327_n + 0.5D) < 64.0D;
    }

    @Override
    public void func_70295_k_() {}

    @Override
    public void func_70305_f() {}

    @Override
    public String func_70303_b()
    {
        return "jds.tileentityweaponrack";
    }

    @Override
    public boolean func_94042_c()
    {
        return false;
    }

    @Override
    public boolean func_94041_b(int slot, ItemStack stack)
    {
        // Acceptance depends only on the stack, never on the slot number; the stack must be
        // non-null because func_77973_b is called on it.
        return ContainerWeaponRack.isItemTool(stack.func_77973_b(), stack);
    }

    @Override
    public void func_70307_a(NBTTagCompound nbt)
    {
        super.func_70307_a(nbt);
        NBTTagList tagList = nbt.func_74761_m("ToolInventory");
        // A fresh four-slot array means any slot missing from the saved list loads as empty.
        this.toolInventory = new ItemStack[4];
        for (int i = 0; i < tagList.func_74745_c(); i++)
        {
            NBTTagCompound tag = (NBTTagCompound)tagList.func_74743_b(i);
            byte slot = tag.func_74771_c("Slot");
            // Slot bytes outside 0 to 3 are skipped instead of throwing; for example, a tag with
            // Slot 5 is ignored.
            if (slot >= 0 && slot < this.toolInventory.length)
            {
                this.toolInventory[slot] = ItemStack.func_77949_a(tag);
            }
        }
        this.rackAngle = nbt.func_74762_e("rackAngle");
        this.islocked = nbt.func_74767_n("locked");
        this.lockee = nbt.func_74779_i("lockee");
    }

    @Override
    public void func_70310_b(NBTTagCompound nbt)
    {
        super.func_70310_b(nbt);
        NBTTagList itemList = new NBTTagList();
        for (int i = 0; i < this.toolInventory.length; i++)
        {
            // Empty slots are left out of the list; the load override's fresh array restores them
            // as null.
            if (this.toolInventory[i] != null)
            {
                NBTTagCompound tag = new NBTTagCompound();
                // The byte cast is exact because the index is at most 3.
                tag.func_74774_a("Slot", (byte)i);
                this.toolInventory[i].func_77955_b(tag);
                itemList.func_74742_a(tag);
            }
        }
        nbt.func_74782_a("ToolInventory", itemList);
        nbt.func_74768_a("rackAngle", this.rackAngle);
        nbt.func_74757_a("locked", this.islocked);
        nbt.func_74778_a("lockee", this.lockee);
    }

    @Override
    public Packet func_70319_e()
    {
        // The description packet carries the whole saved state.
        NBTTagCompound dataTag = new NBTTagCompound();
        // Reusing the save override makes the packet match the disk format, so a field added there
        // reaches clients with no change here.
        this.func_70310_b(dataTag);
        return new Packet132TileEntityData(this.field_70329_l, this.field_70330_m, this.field_70327_n, 1, dataTag);
    }

    @Override
    public void onDataPacket(INetworkManager manager, Packet132TileEntityData packet)
    {
        // Runs the full load, so the client's four slots, angle and lock fields are all replaced;
        // slots absent from the packet become null.
        this.func_70307_a(packet.field_73331_e);
    }
}
