/*
 * Keeps sixteen book slots and an angle on a tile entity. One pair of private helpers, writeState
 * and readState, serves both the world save and the client update packet, so both use the same
 * keys. Reading replaces the whole slot array before filling it, so slots absent from the tag come
 * back empty. The tile entity asks not to be ticked.
 */
package jds.bibliocraft.tileentities;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.INetworkManager;
import net.minecraft.network.packet.Packet;
import net.minecraft.network.packet.Packet132TileEntityData;
import net.minecraft.tileentity.TileEntity;

/**
 * Tile entity for a bookcase holding sixteen books and an angle, saved to disk and mirrored to
 * clients.
 */
public class TileEntityBookcase extends TileEntity
{
    private ItemStack[] books = new ItemStack[16];
    public int angle = 0;
    /**
     * The slot whose name the renderer shows for one frame, -1 for none; never saved or sent.
     */
    public int showText = -1;

    public int getAngle()
    {
        return this.angle;
    }

    public ItemStack getBook(int slot)
    {
        // No bounds check is made: a slot outside 0..15 throws ArrayIndexOutOfBoundsException, and
        // an empty slot returns null.
        return this.books[slot];
    }

    /**
     * One entry per slot: 1 where a book is held, 0 where the slot is empty.
     */
    public int[] getCheckedBooks()
    {
        // For example, books only in slots 0 and 3 give 1, 0, 0, 1 followed by twelve zeros.
        int[] checked = new int[this.books.length];
        for (int i = 0; i < this.books.length; i++)
        {
            checked[i] = this.books[i] != null ? 1 : 0;
        }
        return checked;
    }

    public void setShowText(int slot)
    {
        this.showText = slot;
    }

    public int getShowText()
    {
        return this.showText;
    }

    private void readState(NBTTagCompound nbt)
    {
        this.angle = nbt.func_74762_e("angle");
        NBTTagList tagList = nbt.func_74761_m("Books");
        // A fresh array clears every slot first, so a slot missing from the list ends up null
        // rather than keeping its old stack.
        this.books = new ItemStack[this.books.length];
        for (int i = 0; i < tagList.func_74745_c(); i++)
        {
            NBTTagCompound tag = (NBTTagCompound)tagList.func_74743_b(i);
            byte slot = tag.func_74771_c("Slot");
            // Slot bytes outside 0..15, including negative bytes, are skipped rather than indexing
            // out of range.
            if (slot >= 0 && slot < this.books.length)
            {
                this.books[slot] = ItemStack.func_77949_a(tag);
            }
        }
    }

    private void writeState(NBTTagCompound nbt)
    {
        nbt.func_74768_a("angle", this.angle);
        NBTTagList itemList = new NBTTagList();
        for (int i = 0; i < this.books.length; i++)
        {
            // Empty slots are left out of the list; the Slot byte keeps each book at its index
            // when read back.
            if (this.books[i] != null)
            {
                NBTTagCompound tag = new NBTTagCompound();
                tag.func_74774_a("Slot", (byte)i);
                this.books[i].func_77955_b(tag);
                itemList.func_74742_a(tag);
            }
        }
        nbt.func_74782_a("Books", itemList);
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
        // The packet carries the block coordinates and the same tag as the save, without the base
        // fields that super writes; onDataPacket reads it back through readState.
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
