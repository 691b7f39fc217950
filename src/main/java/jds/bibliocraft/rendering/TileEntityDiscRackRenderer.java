/*
 * Draws a disc rack holding up to nine items. It reads the tile's facing, its vertical mount value
 * and wall-rotation flag, and all nine slots. It then stacks rotations and shifts so the rack sits
 * in its block cell in the right pose. It draws the rack, then each slot at a fixed offset along
 * it. renderDisc skips empty slots and gives blocks and items whose name contains "dinnerplate"
 * their own placement. With fast graphics, flat items other than film reels are drawn twice, front
 * and back.
 */
package jds.bibliocraft.rendering;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import jds.bibliocraft.CommonProxy;
import jds.bibliocraft.Config;
import jds.bibliocraft.models.ModelDiscRack;
import jds.bibliocraft.tileentities.TileEntityDiscRack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class TileEntityDiscRackRenderer extends TileEntitySpecialRenderer
{
	private ModelDiscRack modelRack = new ModelDiscRack();
	/**
	 * Only consulted when vertAngle is 1.
	 */
	private boolean rotated = false;
	
	private int angle;
	private int vertAngle;
	private ItemStack slot1;
	private ItemStack slot2;
	private ItemStack slot3;
	private ItemStack slot4;
	private ItemStack slot5;
	private ItemStack slot6;
	private ItemStack slot7;
	private ItemStack slot8;
	private ItemStack slot9;
	private RenderItem itemRenderer;
	private RenderManager renderManager = RenderManager.field_78727_a;
	private float yawValue;
	
	public void func_76894_a(TileEntity tileEntity, double x, double y, double z, float partialTicks) //renders the tile entity
	{
		TileEntityDiscRack rackTile = (TileEntityDiscRack) tileEntity;
		this.angle = rackTile.getAngle();
		this.vertAngle = rackTile.getVertAngle();
		this.rotated = rackTile.getWallRotation();
		this.slot1 = rackTile.func_70301_a(0);
		this.slot2 = rackTile.func_70301_a(1);
		this.slot3 = rackTile.func_70301_a(2);
		this.slot4 = rackTile.func_70301_a(3);
		this.slot5 = rackTile.func_70301_a(4);
		this.slot6 = rackTile.func_70301_a(5);
		this.slot7 = rackTile.func_70301_a(6);
		this.slot8 = rackTile.func_70301_a(7);
		this.slot9 = rackTile.func_70301_a(8);

		if (!Minecraft.func_71375_t())
		{
			// This yaw is taken from the viewing entity but is not used by renderDisc.
			yawValue = renderManager.field_78734_h.field_70177_z;		        //with fast graphics, match the viewer's yaw
		}
		else
		{
			yawValue = 0F;            
		}
        // The overrides force one mini block, no bobbing and no spreading, so each item is drawn
        // as one still item.
        itemRenderer = new RenderItem(){
        	
            @Override
            public byte getMiniBlockCount(ItemStack stack){
                    return (byte) 1;
            }
            
            @Override
            public boolean shouldBob(){
                    return false;
            }
            
            @Override
            public boolean shouldSpreadItems(){
                    return false;
            }
        };
        itemRenderer.func_76976_a(renderManager);
        
		GL11.glPushMatrix();
        
		GL11.glTranslated(x, y, z);
		
		
		// Angles 1 to 3 turn about Y and then shift back into the block cell. Angle 0 and any
		// other value leave the rack unturned.
		switch(this.angle)                                       //adjust for orientation
		{
			case 1:
			{
				GL11.glRotatef(90F, 0F, 1F, 0F);
				GL11.glTranslated(-1D, 0D, 0D);
				break;
			}
			case 2:
			{
				GL11.glRotatef(180F, 0F, 1F, 0F);
				GL11.glTranslated(-1D, 0D, -1D);
				break;
			}
			case 3:
			{
				GL11.glRotatef(-90F, 0F, 1F, 0F);
				GL11.glTranslated(0D, 0D, -1D);
				break;
			}
			default:
			case 0:
			{
				break;
			}
		}
		
		// Value 1 turns the rack a quarter about Z. Facings 1 and 3 also need a half-turn about X
		// and a different shift to stay in the cell. The wall-rotation flag adds a further
		// quarter-turn about Y.
		if (this.vertAngle == 1)
		{
			GL11.glRotatef(90F, 0F, 0F, 1F);		
			if (angle == 1 || angle == 3)
			{
				GL11.glRotatef(180F, 1F, 0F, 0F);
				GL11.glTranslated(0D, 0D, -1D);		//setting to correct x axis orientation for north = east sides
			}
			else
			{
				GL11.glTranslated(0D, -1D, 0D);
			}
		
			if (this.rotated == true)
			{
				GL11.glRotatef(-90F, 0F, 1F, 0F);
				GL11.glTranslated(0D, 0D, -1D);
			}
		}		
		
		// Value 2 turns the rack upside down about Z, and the (-1, -1, 0) shift keeps it inside
		// the block.
		if (this.vertAngle == 2)
		{
			GL11.glRotatef(180F, 0F, 0F, 1F);
			GL11.glTranslated(-1D, -1D, 0D);
		}
		
        func_110628_a(CommonProxy.DISCRACK_PNG);
        modelRack.renderDiscRack();
           
		
		// Slot offsets step by 0.104, from 0.08 up to 0.808. The ninth slot is 0.094 further, at
		// 0.902.
		renderDisc(this.slot1, 0.08D);
		renderDisc(this.slot2, 0.184D);
		renderDisc(this.slot3, 0.288D);
		renderDisc(this.slot4, 0.392D);
		renderDisc(this.slot5, 0.496D);
		renderDisc(this.slot6, 0.6D);
		renderDisc(this.slot7, 0.704D);
		renderDisc(this.slot8, 0.808D);
		renderDisc(this.slot9, 0.902D);
        
		GL11.glPopMatrix();
	}
	

	
	/**
	 * A null stack draws nothing. The adjustment is the slot's position along the rack.
	 */
	private void renderDisc(ItemStack item, double adjustment)
	{
		if (item != null)
		{
			// The entity is built with a null world and exists only to be drawn.
			EntityItem slotEntity = new EntityItem((World) null, 0D, 0D, 0D, item); 
			slotEntity.field_70290_d = 0F;  
			
			
			GL11.glPushMatrix();
			// The quarter-turn about Y makes the adjustment run along the length of the rack.
			GL11.glRotatef(90F, 0F, 1F, 0F);
			GL11.glTranslated(-0.5D, 0.2D, adjustment);
			
			// Matched on the lowercased name: stacks containing "dinnerplate" are pushed 0.05
			// further along.
			boolean hasDinnerPlate = item.func_77977_a().toLowerCase().contains("dinnerplate");
			
			if (hasDinnerPlate)
			{
				GL11.glTranslatef(0F, 0F, 0.05F);
			}
			
			// This static flag is shared by all RenderItem instances, so it is set false again
			// once this item is drawn.
			RenderItem.field_82407_g = true;
			
			// Items Config.isBlock accepts are tipped a quarter-turn about X, nudged and scaled by
			// 1.3, and drawn once.
			if (Config.isBlock(item))
			{
				GL11.glRotatef(90F, 1F, 0F, 0F);
				GL11.glTranslatef(0F, 0.06F, -0.16F);
				GL11.glScalef(1.3F, 1.3F, 1.3F);
			}
			else
			{
				if (!Minecraft.func_71375_t())
				{
					// For fast graphics and anything but a film reel, the item is drawn, turned
					// half about Y, then drawn again below so both faces show. Fancy graphics and
					// film reels draw only once.
					if (!item.func_77977_a().toLowerCase().contains("filmreel"))
					{
						// fast graphics: draw the back face too
						itemRenderer.func_77014_a(slotEntity, 0D, 0D, 0D, 0, 0);	
						GL11.glRotatef(180F, 0F, 1F, 0F);
					}
				}
			}
			itemRenderer.func_77014_a(slotEntity, 0D, 0D, 0D, 0, 0);	
			
			RenderItem.field_82407_g = false;	
			
			GL11.glPopMatrix();
		}
	}	



}
