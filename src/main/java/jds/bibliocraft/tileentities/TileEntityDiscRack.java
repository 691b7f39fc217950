/*
 * Gives a disc rack a nine-slot inventory plus three placement values: angle, vertAngle and
 * wallRotation. Each slot write passes through func_70299_a, which calls func_72845_h on the world
 * at the rack's position. The emptying paths of func_70298_a and func_70304_b go through it too.
 * One pair of private helpers writes and reads the same tag for the world save and the client
 * packet, so a new field needs changes only in writeState and readState.
 */
package jds.bibliocraft.tileentities;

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
 * Tile entity for a disc rack holding nine stacks, an angle, a vertical angle (1 wall, 2 ceiling)
 * and a wall rotation, saved to disk and mirrored to clients.
 */
public class TileEntityDiscRack extends TileEntity implements IInventory
{
    /**
     * Nine slots; func_70302_i_ returns this length, and readState reallocates to it.
     */
    private ItemStack[] rackInventory = new ItemStack[9];
    public int angle = 0;
    public int vertAngle = 0;
    public boolean wallRotation = false;

    public int getAngle()
    {
        return this.angle;
    }

    public int getVertAngle()
    {
        return this.vertAngle;
    }

    public boolean getWallRotation()
    {
        return this.wallRotation;
    }

    @Override
    public int func_70302_i_()
    {
        return this.rackInventory.length;
    }

    @Override
    public ItemStack func_70301_a(int slot)
    {
        // No bounds check is made: a slot outside 0..8 throws ArrayIndexOutOfBoundsException, and
        // an empty slot returns null.
        return this.rackInventory[slot];
    }

    @Override
    public void func_70299_a(int slot, ItemStack stack)
    {
        // Stores the reference as given, then calls func_72845_h on field_70331_k at the rack's
        // coordinates, so field_70331_k must already be set when this runs.
        this.rackInventory[slot] = stack;
        this.field_70331_k.func_72845_h(this.field_70329_l, this.field_70330_m, this.field_70327_n);
    }

    @Override
    public ItemStack func_70298_a(int slot, int amount)
    {
        // When field_77994_a is at most amount, the whole stack is returned and the slot is
        // emptied through func_70299_a. Otherwise the slot keeps its stack and the part from
        // func_77979_a(amount) is returned. A null slot returns null.
        ItemStack stack = this.func_70301_a(slot);
        if (stack != null)
        {
            if (stack.field_77994_a <= amount)
            {
                this.func_70299_a(slot, null);
            }
            else
            {
                stack = stack.func_77979_a(amount);
            }
        }
        return stack;
    }

    @Override
    public ItemStack func_70304_b(int slot)
    {
        // Returns the slot's stack and clears it; on an empty slot it returns null and makes no
        // world call.
        ItemStack stack = this.func_70301_a(slot);
        if (stack != null)
        {
            this.func_70299_a(slot, null);
        }
        return stack;
    }

    @Override
    public int func_70297_j_()
    {
        // The limit of 64 per slot is only reported to callers; nothing in this class enforces it.
        return 64;
    }

    @Override
    public boolean func_70300_a(EntityPlayer player)
    {
        // True only while the world still holds this object at these coordinates and the player's
        // func_70092_e value to the block centre is under 64.0.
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
        return "jds.tileentitydiscrack";
    }

    @Override
    public boolean func_94042_c()
    {
        return false;
    }

    @Override
    public boolean func_94041_b(int slot, ItemStack stack)
    {
        // Any stack is accepted into any slot.
        return true;
    }

    private void readState(NBTTagCompound nbt)
    {
        this.angle = nbt.func_74762_e("angle");
        this.vertAngle = nbt.func_74762_e("vertAngle");
        // Read with the same key that writeState uses for the flag, next to the two integer
        // angles.
        this.wallRotation = nbt.func_74767_n("wallRotation");
        NBTTagList tagList = nbt.func_74761_m("RackInventory");
        // A fresh array empties every slot first, so slots absent from the tag do not keep stale
        // stacks.
        this.rackInventory = new ItemStack[this.func_70302_i_()];
        for (int i = 0; i < tagList.func_74745_c(); i++)
        {
            NBTTagCompound tag = (NBTTagCompound)tagList.func_74743_b(i);
            byte slot = tag.func_74771_c("Slot");
            // Slot bytes outside 0..8, negative ones included, are skipped instead of indexing out
            // of range.
            if (slot >= 0 && slot < this.rackInventory.length)
            {
                this.rackInventory[slot] = ItemStack.func_77949_a(tag);
            }
        }
    }

    private void writeState(NBTTagCompound nbt)
    {
        nbt.func_74768_a("angle", this.angle);
        nbt.func_74768_a("vertAngle", this.vertAngle);
        nbt.func_74757_a("wallRotation", this.wallRotation);
        NBTTagList itemList = new NBTTagList();
        for (int i = 0; i < this.rackInventory.length; i++)
        {
            // Only filled slots are listed, each with its index in a Slot byte, so nine slots fit
            // easily within a byte.
            if (this.rackInventory[i] != null)
            {
                NBTTagCompound tag = new NBTTagCompound();
                tag.func_74774_a("Slot", (byte)i);
                this.rackInventory[i].func_77955_b(tag);
                itemList.func_74742_a(tag);
            }
        }
        nbt.func_74782_a("RackInventory", itemList);
    }

    @Override
    public void func_70307_a(NBTTagCompound nbt)
    {
        super.func_70307_a(nbt);
        this.readState(nbt);
    }

    @Override
    public void func_70310_b(NBTTagCompound nbt)
    {
        super.func_70310_b(nbt);
        this.writeState(nbt);
    }

    @Override
    public Packet func_70319_e()
    {
        NBTTagCompound dataTag = new NBTTagCompound();
        this.writeState(dataTag);
        // The packet holds the coordinates and the writeState tag without the base fields from
        // super; onDataPacket applies it through readState.
        return new Packet132TileEntityData(this.field_70329_l, this.field_70330_m, this.field_70327_n, 1, dataTag);
    }

    @Override
    public void onDataPacket(INetworkManager manager, Packet132TileEntityData packet)
    {
        this.readState(packet.field_73331_e);
    }

    @Override
    public boolean canUpdate()
    {
        return false;
    }
}
