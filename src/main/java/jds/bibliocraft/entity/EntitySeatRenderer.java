/*
 * Gives the seat mount an empty render: the draw call does nothing and no texture is named, so a
 * player sitting on a seat shows no extra shape.
 */
package jds.bibliocraft.entity;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

/**
 * The seat entity is not seen: nothing is drawn.
 */
@SideOnly(Side.CLIENT)
public class EntitySeatRenderer extends Render
{
	@Override
	public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks) {}

	@Override
	protected ResourceLocation func_110775_a(Entity entity)
	{
		return null;
	}
}
