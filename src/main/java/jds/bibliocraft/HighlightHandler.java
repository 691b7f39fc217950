package jds.bibliocraft;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import jds.bibliocraft.blocks.BlockPotionShelf;
import jds.bibliocraft.tileentities.TileEntityPotionShelf;

import net.minecraft.block.Block;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.MovingObjectPosition;
import net.minecraftforge.client.event.DrawBlockHighlightEvent;
import net.minecraftforge.event.ForgeSubscribe;

/**
 * Each frame the player looks at a potion shelf, asks its renderer to show the name of the slot under
 * the crosshair (the renderer clears the request after drawing it).
 */
@SideOnly(Side.CLIENT)
public class HighlightHandler {

	/**
	 * Runs whenever a block outline is drawn. The event is left uncancelled, so the normal outline
	 * still shows.
	 */
	@ForgeSubscribe
	public void onDrawBlockHighlight(DrawBlockHighlightEvent event)
	{
		MovingObjectPosition pos = event.target;
		TileEntity tile = event.player.field_70170_p.func_72796_p(pos.field_72311_b, pos.field_72312_c, pos.field_72309_d);
		if (tile instanceof TileEntityPotionShelf)
		{
			TileEntityPotionShelf shelf = (TileEntityPotionShelf) tile;
			// The cast needs the block at Config.potionshelfID to be the one BlockLoader
			// registered there.
			BlockPotionShelf block = (BlockPotionShelf) Block.field_71973_m[Config.potionshelfID];
			// The hit point inside the block, as onBlockActivated gets it; the renderer reads slots 1-based.
			float hitX = (float) (pos.field_72307_f.field_72450_a - pos.field_72311_b);
			// Subtracting the block coordinate leaves the fraction: a hit at y 64.4 on block 64
			// gives 0.4.
			float hitY = (float) (pos.field_72307_f.field_72448_b - pos.field_72312_c);
			float hitZ = (float) (pos.field_72307_f.field_72449_c - pos.field_72309_d);
			shelf.setShowPotText(block.isWhatShelf(hitY) + block.isWhatPot(shelf.getAngle(), hitX, hitZ) + 1);
		}
	}
}
