/*
 * Keeps the state of a block tile with four item slots, a facing angle, a top flag, a lock flag
 * with a lockee string, and four show flags. Every slot write passes through func_70299_a, which
 * caps the stack at 64 and then makes the world call func_72845_h at the block; addStuff,
 * removeStuff and the removal overrides all reach it. Slots, angle, top and lock fields travel by
 * two paths that each rebuild the slot array from per-entry Slot bytes: func_70310_b and
 * func_70307_a for saving, and func_70319_e and onDataPacket for the packet. The show flags belong
 * to neither path.
 */
package jds.bibliocraft.tileentities;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.INetworkManager;
import net.minecraft.network.packet.Packet;
import net.minecraft.network.packet.Packet132TileEntityData;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;

public class TileEntityGenericShelf extends TileEntity implements IInventory
{
    /**
     * Four slots. func_70302_i_ returns this length, and both readers allocate a new array of that
     * same length, so changing the size here changes all of them.
     */
    private ItemStack[] shelfInventory = new ItemStack[4];
    /**
     * Saved and sent under the key genericShelfAngle; this class itself only stores and returns
     * it.
     */
    public int genericShelfAngle;
    /**
     * Stored under the key RendersTop in both NBT and the packet, not under the field's own name.
     */
    public boolean hasTop;
    /**
     * The four show flags are set and read only through setShowN/getShowN; func_70307_a and
     * onDataPacket leave them unchanged, and neither writer includes them.
     */
    public boolean show1 = false;
    public boolean show2 = false;
    public boolean show3 = false;
    public boolean show4 = false;
    /**
     * Lock flag and lockee are both saved and sent; setLocked makes the world call but setLockee
     * does not.
     */
    public boolean islocked = false;
    public String lockee = "";

    @Override
    public boolean canUpdate()
    {
        // Returning false opts this tile out of per-tick updates, so its state changes only
        // through setters, NBT loading or packets.
        return false;
    }

    /**
     * Show setters only assign the flag, with no world call, unlike setAngle, setTop and
     * setLocked.
     */
    public void setShow1(boolean show)
    {
        this.show1 = show;
    }
    public void setShow2(boolean show)
    {
        this.show2 = show;
    }
    public void setShow3(boolean show)
    {
        this.show3 = show;
    }
    public void setShow4(boolean show)
    {
        this.show4 = show;
    }
    public boolean getShow1()
    {
        return show1;
    }
    public boolean getShow2()
    {
        return show2;
    }
    public boolean getShow3()
    {
        return show3;
    }
    public boolean getShow4()
    {
        return show4;
    }

    @Override
    public int func_70302_i_()
    {
        // Always 4 here, since every reassignment of the array uses this same length.
        return this.shelfInventory.length;
    }

    @Override
    public ItemStack func_70301_a(int slot)
    {
        // No bounds check, so the slot must be 0 to 3 or Java throws
        // ArrayIndexOutOfBoundsException.
        return this.shelfInventory[slot];
    }

    @Override
    public void func_70299_a(int slot, ItemStack stack)
    {
        // The stack is stored first and then trimmed in place, so the caller's own object is
        // changed too: a stack whose field_77994_a is 70 is stored and cut to 64.
        this.shelfInventory[slot] = stack;

        if (stack != null && stack.field_77994_a > this.func_70297_j_())
        {
            stack.field_77994_a = this.func_70297_j_();
        }
        // Each slot change ends with this world call, so every helper that writes through this
        // method gets it as well.
        this.field_70331_k.func_72845_h(this.field_70329_l, this.field_70330_m, this.field_70327_n);
    }

    /**
     * Takes up to amount items from a slot. For example, a slot holding 3 with amount 5 takes the
     * first branch: the slot is emptied and the whole stack of 3 is returned. An empty slot
     * returns null.
     */
    @Override
    public ItemStack func_70298_a(int slot, int amount)
    {
        ItemStack stack = this.func_70301_a(slot);
        if (stack != null)
        {
            if (stack.field_77994_a <= amount)
            {
                this.func_70299_a(slot, null);
            }
            else
            {
                // With more items than requested, stack now refers to what func_77979_a returns,
                // while the array still holds the original object.
                stack = stack.func_77979_a(amount);
                if (stack.field_77994_a == 0)
                {
                    this.func_70299_a(slot, null);
                }
            }
        }
        return stack;
    }

    @Override
    public ItemStack func_70304_b(int slot)
    {
        // Returns what the slot held and empties it; an empty slot returns null and makes no world
        // call.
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
        // This is the cap that func_70299_a applies to incoming stacks.
        return 64;
    }

    @Override
    public boolean func_70300_a(EntityPlayer player)
    {
        // True only while the world still holds this exact tile at the block and the player's
        // func_70092_e value to the block centre (each coordinate plus 0.5) is below 64.0.
        return this.field_70331_k.func_72796_p(this.field_70329_l, this.field_70330_m, this.field_70327_n) == this &&
               player.func_70092_e(this.field_70329_l + 0.5D, this.field_70330_m + 0.5D, this.field_70327_n + 0.5D) < 64.0D;
    }

    @Override
    public void func_70295_k_() {}

    @Override
    public void func_70305_f() {}

    @Override
    public void func_70307_a(NBTTagCompound nbt)
    {
        super.func_70307_a(nbt);
        NBTTagList tagList = nbt.func_74761_m("ShelfInventory");
        // The array is replaced by an empty one before filling, so any slot missing from the saved
        // list ends up null.
        this.shelfInventory = new ItemStack[this.func_70302_i_()];
        for (int i = 0; i < tagList.func_74745_c(); i++)
        {
            NBTTagCompound tag = (NBTTagCompound)tagList.func_74743_b(i);
            // Each entry carries the byte index written by func_70310_b; entries outside 0 to 3
            // are skipped rather than placed.
            byte slot = tag.func_74771_c("Slot");

            if (slot >= 0 && slot < this.shelfInventory.length)
            {
                this.shelfInventory[slot] = ItemStack.func_77949_a(tag);
            }
        }
        // These keys must stay identical to the ones func_70310_b writes, or the values load as
        // the NBT getters' defaults.
        this.genericShelfAngle = nbt.func_74762_e("genericShelfAngle");
        this.hasTop = nbt.func_74767_n("RendersTop");
        this.islocked = nbt.func_74767_n("locked");
        this.lockee = nbt.func_74779_i("lockee");
    }

    @Override
    public void func_70310_b(NBTTagCompound nbt)
    {
        super.func_70310_b(nbt);
        NBTTagList itemList = new NBTTagList();
        // Only occupied slots are written, each tagged with its index as a byte. For example,
        // items in slots 0 and 2 give a two-entry list with Slot 0 and Slot 2.
        for (int i = 0; i < this.shelfInventory.length; i++)
        {
            ItemStack stack = this.shelfInventory[i];
            if (stack != null)
            {
                NBTTagCompound tag = new NBTTagCompound();
                tag.func_74774_a("Slot", (byte)i);
                stack.func_77955_b(tag);
                itemList.func_74742_a(tag);
            }
        }
        // The save path uses ShelfInventory, while the packet path uses PotionInventory for the
        // same list, so each reader must use the key of its own path.
        nbt.func_74782_a("ShelfInventory", itemList);
        nbt.func_74768_a("genericShelfAngle", this.genericShelfAngle);
        nbt.func_74757_a("RendersTop", this.hasTop);
        nbt.func_74757_a("locked", this.islocked);
        nbt.func_74778_a("lockee", this.lockee);
    }

    @Override
    public String func_70303_b()
    {
        return "jds.tileentitygenericshelf";
    }

    public boolean checkSlot(int slot)
    {
        // True when the slot holds a stack; the same bounds rule as func_70301_a applies.
        if (this.func_70301_a(slot) != null)
        {
            return true;
        }
        return false;
    }

    public void setAngle(int angle)
    {
        this.genericShelfAngle = angle;
        this.field_70331_k.func_72845_h(this.field_70329_l, this.field_70330_m, this.field_70327_n);
    }

    public int getAngle()
    {
        return this.genericShelfAngle;
    }

    public ItemStack getInventoryStack(int slot)
    {
        // Returns the raw array entry, the same as func_70301_a and getStuff.
        return this.shelfInventory[slot];
    }

    public ItemStack getStuff(int slot)
    {
        return this.shelfInventory[slot];
    }

    public void removeStuff(int slot)
    {
        // Does nothing for an empty slot; otherwise it clears the slot through func_70299_a.
        if (this.shelfInventory[slot] != null)
        {
            this.func_70299_a(slot, null);
            this.field_70331_k.func_72845_h(this.field_70329_l, this.field_70330_m, this.field_70327_n);
        }
    }

    /**
     * Fills a slot only when it is empty and reports whether it did; an occupied slot is left
     * untouched and false is returned. A null stack passed for an empty slot stores null and still
     * returns true.
     */
    public boolean addStuff(int slot, ItemStack stack)
    {
        if (this.shelfInventory[slot] == null)
        {
            this.func_70299_a(slot, stack);
            this.field_70331_k.func_72845_h(this.field_70329_l, this.field_70330_m, this.field_70327_n);
            return true;
        }
        return false;
    }

    public void setTop(boolean noblock)
    {
        // Stores the flag exactly as given, then makes the world call at the block.
        this.hasTop = noblock;
        this.field_70331_k.func_72845_h(this.field_70329_l, this.field_70330_m, this.field_70327_n);
    }

    public boolean getTop()
    {
        return this.hasTop;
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

    public void setLockee(String lockeeperson)
    {
        // Only assigns the string; no world call follows, unlike setLocked.
        this.lockee = lockeeperson;
    }

    @Override
    public Packet func_70319_e()
    {
        // The packet carries angle, RendersTop, the lock fields and the occupied slots, but not
        // the show flags; onDataPacket reads back these same keys.
        NBTTagCompound dataTag = new NBTTagCompound();
        dataTag.func_74768_a("genericShelfAngle", this.genericShelfAngle);
        dataTag.func_74757_a("RendersTop", this.hasTop);
        dataTag.func_74757_a("locked", this.islocked);
        dataTag.func_74778_a("lockee", this.lockee);
        NBTTagList itemList = new NBTTagList();
        for (int i = 0; i < this.shelfInventory.length; i++)
        {
            ItemStack stack = this.shelfInventory[i];
            if (stack != null)
            {
                NBTTagCompound tag = new NBTTagCompound();
                tag.func_74774_a("Slot", (byte)i);
                stack.func_77955_b(tag);
                itemList.func_74742_a(tag);
            }
        }
        // The list goes under PotionInventory here, which matches onDataPacket but not the
        // ShelfInventory key used for saving.
        dataTag.func_74782_a("PotionInventory", itemList);
        return new Packet132TileEntityData(this.field_70329_l, this.field_70330_m, this.field_70327_n, 1, dataTag);
    }

    @Override
    public void onDataPacket(INetworkManager manager, Packet132TileEntityData packet)
    {
        // Fields are copied first, then a fresh slot array is filled from the list, so any slot
        // absent from the packet becomes empty.
        NBTTagCompound nbtData = packet.field_73331_e;
        this.genericShelfAngle = nbtData.func_74762_e("genericShelfAngle");
        this.hasTop = nbtData.func_74767_n("RendersTop");
        this.islocked = nbtData.func_74767_n("locked");
        this.lockee = nbtData.func_74779_i("lockee");
        NBTTagList tagList = nbtData.func_74761_m("PotionInventory");
        this.shelfInventory = new ItemStack[this.func_70302_i_()];
        for (int i = 0; i < tagList.func_74745_c(); i++)
        {
            NBTTagCompound tag = (NBTTagCompound)tagList.func_74743_b(i);
            byte slot = tag.func_74771_c("Slot");

            if (slot >= 0 && slot < this.shelfInventory.length)
            {
                this.shelfInventory[slot] = ItemStack.func_77949_a(tag);
            }
        }
        // After all fields are replaced, makes the world call func_72969_x at the block.
        this.field_70331_k.func_72969_x(this.field_70329_l, this.field_70330_m, this.field_70327_n);
    }

	@Override
	public boolean func_94042_c() {
		return false;
	}

	@Override
	public boolean func_94041_b(int slot, ItemStack stack) {
		// Accepts every stack for every slot; no item check is made here.
		return true;
	}

    @SideOnly(Side.CLIENT)
    public AxisAlignedBB getRenderBoundingBox()
    {
        // Renders are culled to the single block cube.
        return AxisAlignedBB.func_72332_a().func_72299_a((double)this.field_70329_l, (double)this.field_70330_m, (double)this.field_70327_n,
                                                         (double)this.field_70329_l + 1, (double)this.field_70330_m + 1, (double)this.field_70327_n + 1);
    }
}
