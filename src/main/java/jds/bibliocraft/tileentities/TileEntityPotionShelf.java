/*
 * Keeps a twelve-slot inventory plus an angle, a lock flag, a lockee string and a showPotText
 * number for a block tile that never ticks. Slot writes go through func_70299_a, which caps stacks
 * at 64 and makes the world call func_72845_h; addPotion and the removal overrides all use it.
 * Slots, angle and lock fields are saved by func_70310_b and read by func_70307_a, and the same
 * keys, including PotionInventory, are used by func_70319_e and onDataPacket. Each reader rebuilds
 * the slot array from per-entry Slot bytes. func_94041_b decides which items a slot accepts
 * through Config.testPotionValidity.
 */
package jds.bibliocraft.tileentities;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import jds.bibliocraft.Config;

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
import net.minecraft.util.AxisAlignedBB;

public class TileEntityPotionShelf extends TileEntity implements IInventory
{
    /**
     * Twelve slots; both readers allocate a new array of func_70302_i_ length, which is this
     * array's length.
     */
    private ItemStack[] potionInventory = new ItemStack[12];
    public int potionshelfAngle;
    public boolean islocked = false;
    public String lockee = "";
    /**
     * Set and read only through its accessors; neither NBT nor the packet carries it, and
     * setShowPotText makes no world call.
     */
    public int showPotText = 0;

    @Override
    public boolean canUpdate()
    {
        return false;
    }

    @Override
    public int func_70302_i_()
    {
        return this.potionInventory.length;
    }

    @Override
    public ItemStack func_70301_a(int slot)
    {
        // No bounds check, so the slot must be 0 to 11.
        return this.potionInventory[slot];
    }

    @Override
    public void func_70299_a(int slot, ItemStack stack)
    {
        // Stored before trimming, so the caller's stack object is cut too; a count of 70 becomes
        // 64.
        this.potionInventory[slot] = stack;

        if (stack != null && stack.field_77994_a > this.func_70297_j_())
        {
            stack.field_77994_a = this.func_70297_j_();
        }
        this.field_70331_k.func_72845_h(this.field_70329_l, this.field_70330_m, this.field_70327_n);
    }

    @Override
    public ItemStack func_70298_a(int slot, int amount)
    {
        // For example, a slot holding 3 with amount 5 is emptied and returns all 3; an empty slot
        // returns null.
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
        // Returns the old contents and empties the slot; an empty slot returns null without a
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
        return 64;
    }

    @Override
    public boolean func_70300_a(EntityPlayer player)
    {
        // Usable only while the world still has this tile at the block and the player's
        // func_70092_e value to the block centre is under 64.0.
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
        NBTTagList tagList = nbt.func_74761_m("PotionInventory");
        // The array is replaced before filling, so slots missing from the list load as null.
        this.potionInventory = new ItemStack[this.func_70302_i_()];
        for (int i = 0; i < tagList.func_74745_c(); i++)
        {
            NBTTagCompound tag = (NBTTagCompound)tagList.func_74743_b(i);
            // Entries whose Slot byte lies outside 0 to 11 are ignored.
            byte slot = tag.func_74771_c("Slot");

            if (slot >= 0 && slot < this.potionInventory.length)
            {
                this.potionInventory[slot] = ItemStack.func_77949_a(tag);
            }
        }
        // The key potionshelfAngle must match func_70310_b and the packet methods.
        this.potionshelfAngle= nbt.func_74762_e("potionshelfAngle");
        this.islocked = nbt.func_74767_n("locked");
        this.lockee = nbt.func_74779_i("lockee");
    }

    @Override
    public void func_70310_b(NBTTagCompound nbt)
    {
        super.func_70310_b(nbt);
        NBTTagList itemList = new NBTTagList();
        // Only filled slots are written; for example, potions in slots 1 and 11 give two entries
        // tagged Slot 1 and Slot 11.
        for (int i = 0; i < this.potionInventory.length; i++)
        {
            ItemStack stack = this.potionInventory[i];
            if (stack != null)
            {
                NBTTagCompound tag = new NBTTagCompound();
                tag.func_74774_a("Slot", (byte)i);
                stack.func_77955_b(tag);
                itemList.func_74742_a(tag);
            }
        }
        nbt.func_74782_a("PotionInventory", itemList);
        nbt.func_74768_a("potionshelfAngle", this.potionshelfAngle);
        nbt.func_74757_a("locked", this.islocked);
        nbt.func_74778_a("lockee", this.lockee);
    }

    @Override
    public String func_70303_b()
    {
        return "jds.tileentitypotionshelf";
    }

    public boolean checkSlot(int slot)
    {
        // True when the slot is occupied; slots outside 0 to 11 throw.
        if (this.func_70301_a(slot) != null)
        {
            return true;
        }
        return false;
    }

    public void setAngle(int angle)
    {
        this.potionshelfAngle = angle;
        this.field_70331_k.func_72845_h(this.field_70329_l, this.field_70330_m, this.field_70327_n);
    }

    public int getAngle()
    {
        return this.potionshelfAngle;
    }

    public ItemStack getPotion(int slot)
    {
        return this.potionInventory[slot];
    }

    public void setShowPotText(int pottext)
    {
        this.showPotText = pottext;
    }

    public int getShowPotText()
    {
        return this.showPotText;
    }

    /**
     * Handles both placing and clearing depending on pot. Case 1: pot is non-null and the slot is
     * empty, so pot is stored and the result is true. Case 2: pot is null and the slot is full, so
     * the slot is cleared.
     */
    public boolean addPotion(ItemStack pot, int slot)
    {
        if (pot == null && this.func_70301_a(slot) != null)
        {
            this.func_70299_a(slot, null);
            // Clearing still returns false, so false does not mean that nothing changed.
            return false;
        }
        else if (pot != null && this.func_70301_a(slot) == null)
        {
        	this.func_70299_a(slot, pot);
            return true;
        }
        // Reached when both pot and the slot are empty, or when pot is non-null but the slot is
        // taken; nothing changes.
        return false;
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
        // Only assigns the string, with no world call, unlike setLocked.
        this.lockee = lockeeperson;
    }

    @Override
    public Packet func_70319_e()
    {
        // The packet uses the same keys as the save path, so onDataPacket and func_70307_a read
        // identical layouts.
        NBTTagCompound dataTag = new NBTTagCompound();
        dataTag.func_74768_a("potionshelfAngle", this.potionshelfAngle);
        dataTag.func_74757_a("locked", this.islocked);
        dataTag.func_74778_a("lockee", this.lockee);
        NBTTagList itemList = new NBTTagList();
        for (int i = 0; i < this.potionInventory.length; i++)
        {
            ItemStack stack = this.potionInventory[i];
            if (stack != null)
            {
                NBTTagCompound tag = new NBTTagCompound();
                tag.func_74774_a("Slot", (byte)i);
                stack.func_77955_b(tag);
                itemList.func_74742_a(tag);
            }
        }
        dataTag.func_74782_a("PotionInventory", itemList);
        return new Packet132TileEntityData(this.field_70329_l, this.field_70330_m, this.field_70327_n, 1, dataTag);
    }

    @Override
    public void onDataPacket(INetworkManager manager, Packet132TileEntityData packet)
    {
        NBTTagCompound nbtData = packet.field_73331_e;
        // Unlike the generic shelf's handler, this one makes no world call after copying the
        // fields.
        this.potionshelfAngle = nbtData.func_74762_e("potionshelfAngle");
        this.islocked = nbtData.func_74767_n("locked");
        this.lockee = nbtData.func_74779_i("lockee");
        NBTTagList tagList = nbtData.func_74761_m("PotionInventory");
        this.potionInventory = new ItemStack[this.func_70302_i_()];
        for (int i = 0; i < tagList.func_74745_c(); i++)
        {
            NBTTagCompound tag = (NBTTagCompound)tagList.func_74743_b(i);
            byte slot = tag.func_74771_c("Slot");

            if (slot >= 0 && slot < this.potionInventory.length)
            {
                this.potionInventory[slot] = ItemStack.func_77949_a(tag);
            }
        }
    }

	@Override
	public boolean func_94042_c() 
	{
		return false;
	}

	@Override
	public boolean func_94041_b(int slot, ItemStack stack) 
	{
	    // Whether an item is accepted is decided by the Config check on the stack's unlocalized name and
	    // display name, the same strings BlockPotionShelf passes when a potion is placed by hand.
	    Item stackitem = stack.func_77973_b();
	    // A stack whose func_77973_b result is null is rejected before any name lookup.
	    if (stackitem != null)
	    {
	    	String stackName = stack.func_77977_a();
	    	String displayName = stack.func_82833_r();
	    	boolean valid = Config.testPotionValidity(stackName, displayName, stackitem);
	        if (valid)
	        {
	        	return true;
	        }
	    }
        return false;
	}
	
    @SideOnly(Side.CLIENT)
    public AxisAlignedBB getRenderBoundingBox()
    {
        // The render box is the block's own unit cube, from the position fields to each plus 1.
        return AxisAlignedBB.func_72332_a().func_72299_a((double)this.field_70329_l, (double)this.field_70330_m, (double)this.field_70327_n,
                                                         (double)this.field_70329_l + 1, (double)this.field_70330_m + 1, (double)this.field_70327_n + 1);
    }
}
