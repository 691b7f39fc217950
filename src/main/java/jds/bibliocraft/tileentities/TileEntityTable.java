/*
 * Holds a table's three item slots, its shape flags, the two slot values and the lock, saves them
 * to NBT and mirrors them to clients. Changes made through func_70299_a or the shape, slot-value
 * and lock setters go through update, which marks the block so the server resends the description
 * packet. writeTable builds both that packet and the save, and readTable reads both back, so a key
 * added to one must be added to the other. setLegs, setTops and setExposeSides only store what the
 * caller passes; nothing here works out the shape.
 */
package jds.bibliocraft.tileentities;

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
 * Tile entity for a table: slot 0 is the item on top, slot 1 the cloth and slot 2 the carpet, plus
 * the legs, top pieces and exposed sides that neighbouring tables decide, the item's turns and the lock.
 */
public class TileEntityTable extends TileEntity implements IInventory
{
    private ItemStack[] tableInventory = new ItemStack[3];
    // Legs 1..4 and the single centre leg (index 4); a new table stands alone.
    private boolean[] legs = {false, false, false, false, true};
    /**
     * All four top pieces start present and no side starts exposed, so a table that is placed but
     * never updated draws as a whole top.
     */
    private boolean[] tops = {true, true, true, true};
    private boolean[] sides = new boolean[4];
    public int slotX = 0;
    public int slotY = 0;
    public boolean islocked = false;
    public String lockee = "";

    /**
     * Forge skips per-tick updates for this tile; all changes come from calls and packets.
     */
    @Override
    public boolean canUpdate()
    {
        return false;
    }

    @Override
    public int func_70302_i_()
    {
        return this.tableInventory.length;
    }

    @Override
    public ItemStack func_70301_a(int slot)
    {
        return this.tableInventory[slot];
    }

    @Override
    public void func_70299_a(int slot, ItemStack stack)
    {
        this.tableInventory[slot] = stack;
        this.update();
    }

    /**
     * Splits off the amount when the slot holds more than that; otherwise it empties the slot and
     * returns the whole stack, or null from an empty slot. For example, 5 items with amount 2
     * returns 2 and leaves 3, while amount 5 or more clears the slot.
     */
    @Override
    public ItemStack func_70298_a(int slot, int amount)
    {
        ItemStack stack = this.tableInventory[slot];
        if (stack != null && stack.field_77994_a > amount)
        {
            return stack.func_77979_a(amount);
        }
        this.func_70299_a(slot, null);
        return stack;
    }

    @Override
    public ItemStack func_70304_b(int slot)
    {
        ItemStack stack = this.tableInventory[slot];
        this.tableInventory[slot] = null;
        return stack;
    }

    @Override
    public String func_70303_b()
    {
        return "jds.tileentitytable";
    }

    @Override
    public boolean func_94042_c()
    {
        return false;
    }

    /**
     * Applies to every slot, though setTableCloth and setCarpet only ever put one carpet into
     * theirs.
     */
    @Override
    public int func_70297_j_()
    {
        return 64;
    }

    /**
     * The tile must still be the one at its position, and the player must be within 8 blocks of
     * the block's centre, since 64 is a squared distance.
     */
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

    /**
     * Slot 0 takes any item; the cloth and carpet slots only take items with ID 171.
     */
    @Override
    public boolean func_94041_b(int slot, ItemStack stack)
    {
        return slot == 0 || stack.field_77993_c == 171;
    }

    /**
     * Marking the block for update is what makes the server send the description packet again, so
     * setters that skip this do not reach clients on their own.
     */
    private void update()
    {
        this.field_70331_k.func_72845_h(this.field_70329_l, this.field_70330_m, this.field_70327_n);
    }

    /**
     * The whole stack goes into an empty top slot (true); null clears it.
     */
    public boolean setTableSlot(ItemStack stack)
    {
        // An occupied slot refuses a new stack, but null always gets through and clears it. A
        // clear returns false, the same as a refusal.
        if (stack != null && this.tableInventory[0] != null)
        {
            return false;
        }
        this.func_70299_a(0, stack);
        return stack != null;
    }

    public int setTableCloth(ItemStack stack)
    {
        return this.addCarpet(1, stack);
    }

    public int setCarpet(ItemStack stack)
    {
        return this.addCarpet(2, stack);
    }

    /**
     * One carpet of the stack goes into the empty place and the count left in hand is returned;
     * -1 when the place is taken. Null clears the place.
     */
    private int addCarpet(int slot, ItemStack stack)
    {
        // Clearing also returns -1, so callers cannot tell it apart from a refusal by the result.
        if (stack == null)
        {
            this.func_70299_a(slot, null);
            return -1;
        }
        if (this.tableInventory[slot] != null)
        {
            return -1;
        }
        // splitStack takes one carpet out of the caller's stack, so the returned size is what
        // stays in hand. For example, a hand of 3 stores one carpet and returns 2.
        this.func_70299_a(slot, stack.func_77979_a(1));
        return stack.field_77994_a;
    }

    public ItemStack getCaseStack()
    {
        return this.tableInventory[0];
    }

    public boolean isSlotFull()
    {
        return this.tableInventory[0] != null;
    }

    public boolean isClothSlotFull()
    {
        return this.tableInventory[1] != null;
    }

    public boolean isCarpetFull()
    {
        return this.tableInventory[2] != null;
    }

    public int getClothMetaData()
    {
        // -1 marks an empty slot, as 0 is a real metadata value.
        return this.isClothSlotFull() ? this.tableInventory[1].func_77960_j() : -1;
    }

    public int getCarpetMetaData()
    {
        return this.isCarpetFull() ? this.tableInventory[2].func_77960_j() : -1;
    }

    public boolean getHasMap()
    {
        // Compares item IDs, so any stack of the map item counts, whatever its damage or tag.
        return this.isSlotFull() && this.tableInventory[0].field_77993_c == Item.field_77744_bd.field_77779_bT;
    }

    public void setLegs(boolean l1, boolean l2, boolean l3, boolean l4, boolean mono)
    {
        this.legs = new boolean[] {l1, l2, l3, l4, mono};
        this.update();
    }

    public void setTops(boolean t1, boolean t2, boolean t3, boolean t4)
    {
        this.tops = new boolean[] {t1, t2, t3, t4};
        this.update();
    }

    public void setExposeSides(boolean e1, boolean e2, boolean e3, boolean e4)
    {
        this.sides = new boolean[] {e1, e2, e3, e4};
        this.update();
    }

    public boolean getLeg1()
    {
        return this.legs[0];
    }

    public boolean getLeg2()
    {
        return this.legs[1];
    }

    public boolean getLeg3()
    {
        return this.legs[2];
    }

    public boolean getLeg4()
    {
        return this.legs[3];
    }

    public boolean getMonoleg()
    {
        return this.legs[4];
    }

    public boolean getTop1()
    {
        return this.tops[0];
    }

    public boolean getTop2()
    {
        return this.tops[1];
    }

    public boolean getTop3()
    {
        return this.tops[2];
    }

    public boolean getTop4()
    {
        return this.tops[3];
    }

    public boolean getExpSide1()
    {
        return this.sides[0];
    }

    public boolean getExpSide2()
    {
        return this.sides[1];
    }

    public boolean getExpSide3()
    {
        return this.sides[2];
    }

    public boolean getExpSide4()
    {
        return this.sides[3];
    }

    public int getSlotX()
    {
        return this.slotX;
    }

    public void setSlotX(int x)
    {
        this.slotX = x;
        this.update();
    }

    public int getSlotY()
    {
        return this.slotY;
    }

    public void setSlotY(int y)
    {
        this.slotY = y;
        this.update();
    }

    public boolean isLocked()
    {
        return this.islocked;
    }

    public void setLocked(boolean locked)
    {
        this.islocked = locked;
        this.update();
    }

    public String getLockee()
    {
        return this.lockee;
    }

    public void setLockee(String lockeeperson)
    {
        this.lockee = lockeeperson;
    }

    /**
     * Everything the table holds, as saved and as sent in the description packet.
     */
    private void writeTable(NBTTagCompound nbt)
    {
        NBTTagList itemList = new NBTTagList();
        // Empty slots are left out. Each entry carries its slot index as a byte, so readTable can
        // put items back in place.
        for (int i = 0; i < this.tableInventory.length; i++)
        {
            if (this.tableInventory[i] != null)
            {
                NBTTagCompound tag = new NBTTagCompound();
                tag.func_74774_a("Slot", (byte)i);
                this.tableInventory[i].func_77955_b(tag);
                itemList.func_74742_a(tag);
            }
        }
        nbt.func_74782_a("TableInventory", itemList);
        // Five leg flags (leg0 to leg4, the last being the centre leg), but only four tops and
        // four sides.
        for (int i = 0; i < 5; i++)
        {
            nbt.func_74757_a("leg" + i, this.legs[i]);
        }
        for (int i = 0; i < 4; i++)
        {
            nbt.func_74757_a("top" + i, this.tops[i]);
            nbt.func_74757_a("expside" + i, this.sides[i]);
        }
        nbt.func_74768_a("slotX", this.slotX);
        nbt.func_74768_a("slotY", this.slotY);
        nbt.func_74757_a("locked", this.islocked);
        nbt.func_74778_a("lockee", this.lockee);
    }

    private void readTable(NBTTagCompound nbt)
    {
        NBTTagList tagList = nbt.func_74761_m("TableInventory");
        // A fresh array means a slot absent from the tag ends up empty instead of keeping an old
        // item.
        this.tableInventory = new ItemStack[this.tableInventory.length];
        for (int i = 0; i < tagList.func_74745_c(); i++)
        {
            NBTTagCompound tag = (NBTTagCompound)tagList.func_74743_b(i);
            byte slot = tag.func_74771_c("Slot");
            // Entries whose slot index is outside 0..2 are skipped, not stored.
            if (slot >= 0 && slot < this.tableInventory.length)
            {
                this.tableInventory[slot] = ItemStack.func_77949_a(tag);
            }
        }
        // Missing keys read as false, 0 or the empty string, so a tag without leg keys clears the
        // centre leg that a new table starts with.
        for (int i = 0; i < 5; i++)
        {
            this.legs[i] = nbt.func_74767_n("leg" + i);
        }
        for (int i = 0; i < 4; i++)
        {
            this.tops[i] = nbt.func_74767_n("top" + i);
            this.sides[i] = nbt.func_74767_n("expside" + i);
        }
        this.slotX = nbt.func_74762_e("slotX");
        this.slotY = nbt.func_74762_e("slotY");
        this.islocked = nbt.func_74767_n("locked");
        this.lockee = nbt.func_74779_i("lockee");
    }

    @Override
    public void func_70307_a(NBTTagCompound nbt)
    {
        super.func_70307_a(nbt);
        this.readTable(nbt);
    }

    @Override
    public void func_70310_b(NBTTagCompound nbt)
    {
        super.func_70310_b(nbt);
        this.writeTable(nbt);
    }

    @Override
    public Packet func_70319_e()
    {
        NBTTagCompound dataTag = new NBTTagCompound();
        this.writeTable(dataTag);
        // Action 1 marks the packet for this tile; onDataPacket reads its tag with readTable.
        return new Packet132TileEntityData(this.field_70329_l, this.field_70330_m, this.field_70327_n, 1, dataTag);
    }

    @Override
    public void onDataPacket(INetworkManager manager, Packet132TileEntityData packet)
    {
        this.readTable(packet.field_73331_e);
        // The state is read first, so the world call on the same position already sees the new
        // items and flags.
        this.field_70331_k.func_72969_x(this.field_70329_l, this.field_70330_m, this.field_70327_n);
    }
}
