package jds.bibliocraft.tileentities;

import jds.bibliocraft.items.ItemSeatBack;
import jds.bibliocraft.items.ItemSeatBack2;
import jds.bibliocraft.items.ItemSeatBack3;
import jds.bibliocraft.items.ItemSeatBack4;
import jds.bibliocraft.items.ItemSeatBack5;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.INetworkManager;
import net.minecraft.network.packet.Packet;
import net.minecraft.network.packet.Packet132TileEntityData;
import net.minecraft.tileentity.TileEntity;

/**
 * Tile entity of a seat: slot 0 holds the cover (a carpet), slot 1 the back. It also keeps the angle,
 * whether someone sits on it, and its links to the seats north, south, east and west.
 */
public class TileEntitySeat extends TileEntity implements IInventory
{
    /** North is k-1, south k+1, east i+1 and west i-1; side ^ 1 is the opposite side. */
    private static final int[][] SIDES = {{0, -1}, {0, 1}, {1, 0}, {-1, 0}};
    private ItemStack[] inventory = new ItemStack[2];
    /**
     * Indexed in SIDES order: north, south, east, west.
     */
    private boolean[] connects = new boolean[4];
    private boolean hasSitter = false;
    private int angle = 0;
    /** The back's type, 1 to 5 by its item, or 0 without a back. Follows slot 1. */
    public int hasBack = 0;

    /**
     * Each add takes one item, only into an empty slot. Returns -1 when rejected, else the count left in
     * the hand (0 when it is emptied).
     */
    public int addSeatCover(ItemStack stack)
    {
        return this.addPart(0, stack);
    }

    public int addSeatBack(ItemStack stack)
    {
        return this.addPart(1, stack);
    }

    private int addPart(int slot, ItemStack stack)
    {
        if (this.inventory[slot] != null)
        {
            return -1;
        }
        // Only one item is split off, and the return is what stays in the hand.
        this.func_70299_a(slot, stack.func_77979_a(1));
        return stack.field_77994_a;
    }

    public void removeCover()
    {
        this.func_70299_a(0, null);
    }

    public void removeBack()
    {
        this.func_70299_a(1, null);
    }

    public int getHasBack()
    {
        return this.hasBack;
    }

    private static int backType(ItemStack stack)
    {
        Item item = stack == null ? null : stack.func_77973_b();
        // A null stack and any other item both give 0.
        return item instanceof ItemSeatBack ? 1 : item instanceof ItemSeatBack2 ? 2 : item instanceof ItemSeatBack3 ? 3
            : item instanceof ItemSeatBack4 ? 4 : item instanceof ItemSeatBack5 ? 5 : 0;
    }

    /** The cover's colour, 0 to 15 as the carpet's metadata; 0 without a cover. */
    public int getSeatColor()
    {
        return this.inventory[0] == null ? 0 : this.inventory[0].func_77960_j();
    }

    public int getBackWoodType()
    {
        return this.inventory[1] == null ? 0 : this.inventory[1].func_77960_j();
    }

    /** Only vanilla woods exist in this project. */
    public int getModWoodType()
    {
        return 0;
    }

    public int getAngle()
    {
        return this.angle;
    }

    /**
     * Set when the seat is placed: it links with each neighbouring seat that faces the same way, on both
     * tiles. BlockSeat.breakConnectsFix undoes this when a seat is broken.
     */
    public void setAngle(int ang)
    {
        this.angle = ang;
        for (int side = 0; side < 4; side++)
        {
            // Neighbours are looked up on the same y level only.
            TileEntity tile = this.field_70331_k.func_72796_p(this.field_70329_l + SIDES[side][0], this.field_70330_m, this.field_70327_n + SIDES[side][1]);
            if (tile instanceof TileEntitySeat && ((TileEntitySeat)tile).angle == ang)
            {
                // side ^ 1 turns 0 into 1 and 2 into 3, so each tile records the link from its own
                // side. Links are only ever set here, never cleared.
                this.connects[side] = true;
                ((TileEntitySeat)tile).setConnect(side ^ 1, true);
            }
        }
        // One update after all four sides, whatever changed.
        this.field_70331_k.func_72845_h(this.field_70329_l, this.field_70330_m, this.field_70327_n);
    }

    public boolean getHasSitter()
    {
        return this.hasSitter;
    }

    public void setSitter(boolean sitter)
    {
        this.hasSitter = sitter;
        // The seat's redstone level follows this flag, so the neighbours are told to read it again.
        this.field_70331_k.func_72898_h(this.field_70329_l, this.field_70330_m, this.field_70327_n, this.field_70331_k.func_72798_a(this.field_70329_l, this.field_70330_m, this.field_70327_n));
    }

    public boolean getNorthConnect()
    {
        return this.connects[0];
    }

    public boolean getSouthConnect()
    {
        return this.connects[1];
    }

    public boolean getEastConnect()
    {
        return this.connects[2];
    }

    public boolean getWestConnect()
    {
        return this.connects[3];
    }

    public void setNorthConnect(boolean connect)
    {
        this.setConnect(0, connect);
    }

    public void setSouthConnect(boolean connect)
    {
        this.setConnect(1, connect);
    }

    public void setEastConnect(boolean connect)
    {
        this.setConnect(2, connect);
    }

    public void setWestConnect(boolean connect)
    {
        this.setConnect(3, connect);
    }

    private void setConnect(int side, boolean connect)
    {
        this.connects[side] = connect;
        this.field_70331_k.func_72845_h(this.field_70329_l, this.field_70330_m, this.field_70327_n);
    }

    @Override
    public int func_70302_i_()
    {
        return this.inventory.length;
    }

    @Override
    public ItemStack func_70301_a(int slot)
    {
        return this.inventory[slot];
    }

    @Override
    public void func_70299_a(int slot, ItemStack stack)
    {
        this.inventory[slot] = stack;
        // hasBack is recomputed on every slot change, slot 0 included, so it cannot drift from
        // slot 1.
        this.hasBack = backType(this.inventory[1]);
        this.field_70331_k.func_72845_h(this.field_70329_l, this.field_70330_m, this.field_70327_n);
    }

    /** A slot holds one item, so any amount takes it all. */
    @Override
    public ItemStack func_70298_a(int slot, int amount)
    {
        return this.func_70304_b(slot);
    }

    @Override
    public ItemStack func_70304_b(int slot)
    {
        // The slot is always set, even when empty, so an update follows every call.
        ItemStack stack = this.inventory[slot];
        this.func_70299_a(slot, null);
        return stack;
    }

    @Override
    public int func_70297_j_()
    {
        return 1;
    }

    @Override
    public String func_70303_b()
    {
        return "jds.tileentityseat";
    }

    @Override
    public boolean func_94042_c()
    {
        return false;
    }

    @Override
    public boolean func_70300_a(EntityPlayer player)
    {
        return this.field_70331_k.func_72796_p(this.field_70329_l, this.field_70330_m, this.field_70327_n) == this &&
               player.func_70092_e(this.field_70329_l + 0.5D, this.field_70330_m + 0.5D, this.field_70327_n + 0.5D) < 64.0D;
    }

    @Override
    public void func_70295_k_() {}

    @Override
    public void func_70305_f() {}

    @Override
    public boolean func_94041_b(int slot, ItemStack stack)
    {
        // Slot 0 takes only item id 171, slot 1 only one of the five back items.
        return slot == 0 ? stack.field_77993_c == 171 : backType(stack) > 0;
    }

    @Override
    public boolean canUpdate()
    {
        return false;
    }

    /** The saved state and the description packet hold the same tag. */
    private void writeSeat(NBTTagCompound nbt)
    {
        NBTTagList itemList = new NBTTagList();
        for (int i = 0; i < this.inventory.length; i++)
        {
            if (this.inventory[i] != null)
            {
                NBTTagCompound tag = new NBTTagCompound();
                tag.func_74774_a("Slot", (byte)i);
                this.inventory[i].func_77955_b(tag);
                itemList.func_74742_a(tag);
            }
        }
        nbt.func_74782_a("SeatInventory", itemList);
        nbt.func_74768_a("angle", this.angle);
        nbt.func_74757_a("sitter", this.hasSitter);
        for (int side = 0; side < 4; side++)
        {
            nbt.func_74757_a("connect" + side, this.connects[side]);
        }
    }

    private void readSeat(NBTTagCompound nbt)
    {
        NBTTagList tagList = nbt.func_74761_m("SeatInventory");
        // A fresh array, so slots absent from the tag come back empty. The tag's Slot byte must be
        // 0 or 1.
        this.inventory = new ItemStack[2];
        for (int i = 0; i < tagList.func_74745_c(); i++)
        {
            NBTTagCompound tag = (NBTTagCompound)tagList.func_74743_b(i);
            this.inventory[tag.func_74771_c("Slot")] = ItemStack.func_77949_a(tag);
        }
        // hasBack is not saved; it is derived again from slot 1 after loading.
        this.hasBack = backType(this.inventory[1]);
        this.angle = nbt.func_74762_e("angle");
        this.hasSitter = nbt.func_74767_n("sitter");
        for (int side = 0; side < 4; side++)
        {
            // Keys connect0 to connect3 follow the SIDES order.
            this.connects[side] = nbt.func_74767_n("connect" + side);
        }
    }

    @Override
    public void func_70307_a(NBTTagCompound nbt)
    {
        super.func_70307_a(nbt);
        this.readSeat(nbt);
    }

    @Override
    public void func_70310_b(NBTTagCompound nbt)
    {
        super.func_70310_b(nbt);
        this.writeSeat(nbt);
    }

    @Override
    public Packet func_70319_e()
    {
        NBTTagCompound dataTag = new NBTTagCompound();
        this.writeSeat(dataTag);
        return new Packet132TileEntityData(this.field_70329_l, this.field_70330_m, this.field_70327_n, 1, dataTag);
    }

    @Override
    public void onDataPacket(INetworkManager manager, Packet132TileEntityData packet)
    {
        this.readSeat(packet.field_73331_e);
    }
}
