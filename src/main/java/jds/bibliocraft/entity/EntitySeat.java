package jds.bibliocraft.entity;

import jds.bibliocraft.tileentities.TileEntitySeat;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

/**
 * The unseen mount a player sits on, one block above its seat. It finds the seat by its own position, so
 * one the host spawns or loads without a tile works too.
 */
public class EntitySeat extends Entity
{
	/**
	 * Used when the host spawns or loads the entity with no seat given; the seat is found from the
	 * position alone.
	 */
	public EntitySeat(World world)
	{
		super(world);
	}

	public EntitySeat(World world, double x, double y, double z, TileEntitySeat tile)
	{
		super(world);
		// Places the mount at the given point; the tile argument is not kept.
		this.func_70107_b(x, y, z);
	}

	@Override
	protected void func_70088_a() {}

	@Override
	protected void func_70037_a(NBTTagCompound nbt) {}

	@Override
	protected void func_70014_b(NBTTagCompound nbt) {}

	/**
	 * On the server, once the rider has left, this entity goes away. The client's copy is removed by
	 * the server.
	 */
	@Override
	public void func_70071_h_()
	{
		// Checked every tick on the server, so the mount outlives its rider by at most one tick.
		if (!this.field_70170_p.field_72995_K && this.field_70153_n == null)
		{
			this.func_70106_y();
		}
	}

	/**
	 * However this entity goes, through its update or the host's removal of a rider's mount (as at
	 * logout), the seat below is freed on the server.
	 */
	@Override
	public void func_70106_y()
	{
		if (!this.field_70170_p.field_72995_K)
		{
			// The seat is the block one below the floored position. Flooring keeps negative
			// coordinates right: x = -0.5 gives block -1, where a cast would give 0.
			TileEntity tile = this.field_70170_p.func_72796_p(MathHelper.func_76128_c(this.field_70165_t), MathHelper.func_76128_c(this.field_70163_u) - 1, MathHelper.func_76128_c(this.field_70161_v));
			if (tile instanceof TileEntitySeat)
			{
				((TileEntitySeat)tile).setSitter(false);
			}
		}
		// Runs on both sides, after the seat is freed.
		super.func_70106_y();
	}
}
