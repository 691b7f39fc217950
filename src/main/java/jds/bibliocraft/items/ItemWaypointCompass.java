package jds.bibliocraft.items;

import net.minecraft.entity.Entity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/**
 * A compass that points to the waypoint stored in its stack, set from a map frame's pin.
 */
public class ItemWaypointCompass extends Item
{
	public ItemWaypointCompass(int id)
	{
		super(id);
	}

	/**
	 * Stores the target in the stack's NBT and returns the stack.
	 */
	public ItemStack writeNBT(ItemStack compass, int x, int z, String name)
	{
		// Existing tags are reused, so other data on the stack survives. Only these three keys are
		// overwritten.
		NBTTagCompound tags = compass.func_77942_o() ? compass.func_77978_p() : new NBTTagCompound();
		tags.func_74768_a("XCoord", x);
		tags.func_74768_a("ZCoord", z);
		tags.func_74778_a("WaypointName", name);
		// Needed when the compound was newly made.
		compass.func_77982_d(tags);
		return compass;
	}

	/**
	 * While held on the client, keeps "needleAngle" (read by ItemCompassRenderer) as the turn,
	 * in degrees as glRotatef takes it about the up axis, from the holder's facing to the target.
	 */
	@Override
	public void func_77663_a(ItemStack stack, World world, Entity holder, int slot, boolean held)
	{
		// Runs only while held and on the client. A stack with no tags gets no angle.
		if (held && world.field_72995_K && stack.func_77942_o())
		{
			NBTTagCompound tags = stack.func_77978_p();
			// The yaw that would face the target (yaw 0 faces +z, 90 faces -x).
			double bearing = Math.toDegrees(Math.atan2(holder.field_70165_t - tags.func_74762_e("XCoord"), tags.func_74762_e("ZCoord") - holder.field_70161_v));
			// Worked example: facing +z (yaw 0) with the target due +x, the bearing is -90, so the
			// needle turns 90. No wrapping is needed.
			tags.func_74776_a("needleAngle", (float)(holder.field_70177_z - bearing));
		}
	}
}
