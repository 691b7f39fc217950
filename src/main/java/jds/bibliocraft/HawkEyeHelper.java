package jds.bibliocraft;

import java.util.HashMap;
import java.util.logging.Logger;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;

/**
 * Logs inventory changes of the mod's blocks: the HawkEye logging plugin is not part of this game, so the
 * lines go to java.util.logging.
 */
public class HawkEyeHelper {

	private static final Logger LOG = Logger.getLogger(HawkEyeHelper.class.getName());

	/**
	 * Slot -> copy of the stack (null when empty) of the inventory at this position in the server's overworld.
	 */
	public static HashMap parseBlockInventory(int x, int y, int z)
	{
		HashMap inv = new HashMap();
		TileEntity tile = MinecraftServer.func_71276_C().field_71305_c[0].func_72796_p(x, y, z);
		// A block with no inventory gives an empty map.
		if (tile instanceof IInventory)
		{
			IInventory inventory = (IInventory) tile;
			for (int slot = 0; slot < inventory.func_70302_i_(); slot++)
			{
				ItemStack stack = inventory.func_70301_a(slot);
				// A copy, so later changes to the live stack leave the snapshot as it was.
				inv.put(slot, stack == null ? null : stack.func_77946_l());
			}
		}
		return inv;
	}

	/**
	 * One log line for every slot whose stack differs from the snapshot taken before.
	 */
	public static void logInvDiff(int x, int y, int z, HashMap before, String player)
	{
		HashMap after = parseBlockInventory(x, y, z);
		// Runs to the larger size, so slots that appeared or vanished are still compared; a
		// missing slot reads as null.
		for (int slot = 0; slot < Math.max(before.size(), after.size()); slot++)
		{
			ItemStack was = (ItemStack) before.get(slot);
			ItemStack now = (ItemStack) after.get(slot);
			if (!ItemStack.func_77989_b(was, now))
			{
				LOG.info(player + " changed " + x + "," + y + "," + z + " slot " + slot + ": " + was + " -> " + now);
			}
		}
	}
}
