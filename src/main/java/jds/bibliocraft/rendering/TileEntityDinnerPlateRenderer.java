/*
 * Draws a dinner plate with up to three items lying on it. It reads the tile's facing and three
 * inventory slots, then turns and shifts the plate so it stays in its block cell. Each non-null
 * slot is drawn as a temporary item entity through a RenderItem subclass that keeps items still.
 * Slot 1 is drawn larger and centred when it is the only item, and larger stacks are raised
 * slightly. With fast graphics, each item is also turned to the viewer's yaw.
 */
package jds.bibliocraft.rendering;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import jds.bibliocraft.CommonProxy;
import jds.bibliocraft.models.ModelDinnerPlate;
import jds.bibliocraft.tileentities.TileEntityDinnerPlate;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class TileEntityDinnerPlateRenderer extends TileEntitySpecialRenderer
{
	private ModelDinnerPlate modelDinnerPlate = new ModelDinnerPlate();          //defines model
	
	private int angle;
	private ItemStack slot1;
	private ItemStack slot2;
	private ItemStack slot3;
	private RenderItem itemRenderer;
	/**
	 * A single shared RenderManager instance is used by every plate this renderer draws.
	 */
	private RenderManager renderManager = RenderManager.field_78727_a;
	
	private double iAdjust = 0;
	private double kAdjust = 0;
	private double stackAdjust = 0D;
	private int stackSize = 0;
	/**
	 * With fast graphics this takes the viewing entity's yaw; otherwise it is 0, and the turn that
	 * uses it is skipped anyway.
	 */
	private float yawValue;
	
	
	public void func_76894_a(TileEntity tileEntity, double x, double y, double z, float partialTicks) //renders the tile entity
	{
		TileEntityDinnerPlate plateTile = (TileEntityDinnerPlate) tileEntity;
		this.angle = plateTile.getAngle();
		this.slot1 = plateTile.func_70301_a(0);
		this.slot2 = plateTile.func_70301_a(1);
		this.slot3 = plateTile.func_70301_a(2);

		
		if (!Minecraft.func_71375_t())
		{
			yawValue = renderManager.field_78734_h.field_70177_z;		        //with fast graphics, turn items to match the viewer
		}
		else
		{
			yawValue = 0F; 
		}
        // A new item renderer is built on every call. Its overrides force one mini block, no
        // bobbing and no spreading, so a stack sits as one still item on the plate.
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
        // The item renderer is handed the shared manager before any item is drawn with it.
        itemRenderer.func_76976_a(renderManager);
        
        switch(this.angle)
        {

        	case 1: this.iAdjust = -1D; break;
	        case 2: this.iAdjust = -1D; this.kAdjust = -1D; break;
	        case 3: this.kAdjust = -1D; break;
	        default: this.iAdjust = 0D; this.kAdjust = 0D; break;
        } 
        
		GL11.glPushMatrix();
        
		GL11.glTranslated(x, y, z);
		
		// Each case turns about Y and then translates back, so the turned unit model still covers
		// the same block cell. For example, angle 0 turns 180 degrees and shifts (-1, 0, -1).
		// Angle 2 needs neither step.
		switch(this.angle)
        {
        	case 0: GL11.glRotatef(180F, 0F, 1F, 0F); GL11.glTranslated(-1D, 0D, -1D); break;
        	case 1: GL11.glRotatef(90F, 0F, 1F, 0F); GL11.glTranslated(-1D, 0D, 0D); break;
        	case 3: GL11.glRotatef(-90F, 0F, 1F, 0F); GL11.glTranslated(0D, 0D, -1D); break;

        }      
          
		func_110628_a(CommonProxy.DINNERPLATE);

		modelDinnerPlate.renderPlate();
		
        if (slot1 != null)
        {
        	stackSize = slot1.field_77994_a;
        	this.stackAdjust = 0D;
            // Thresholds worked through: 1 item gives 0, 10 give 0.01, 20 give 0.03 and 64 give
            // 0.05. The value is subtracted from local z.
            if (stackSize > 1) stackAdjust = 0.01D;			//adjusting height for stack size
            if (stackSize > 15) stackAdjust = 0.03D;
            if (stackSize > 31) stackAdjust = 0.05D;           

    		// The entity is created fresh each frame at the origin; its position on the plate
    		// comes entirely from the GL matrix.
    		EntityItem slot1Entity = new EntityItem(tileEntity.field_70331_k, 0D, 0D, 0D, slot1); 
    		slot1Entity.field_70290_d = 0F;  
    		GL11.glPushMatrix();
    		
    		// These two quarter-turns lay the item flat. Afterwards, negative local z points up,
    		// which is why subtracting stackAdjust lifts the item.
    		GL11.glRotatef(90F, 1F, 0F, 0F);
    		GL11.glRotatef(90F, 0F, 0F, 1F);
    		// A lone slot 1 item is scaled by 1.2 and centred. If slot 2 or slot 3 holds anything,
    		// slot 1 moves to its own spot at normal size.
    		if (this.slot2 == null && this.slot3 == null)	
    		{
    			float s = 1.2F;
    			GL11.glScalef(s, s, s);
    			GL11.glTranslated(0.43D, -0.55D, -0.02 - this.stackAdjust);	
    		}
    		else
    		{
    			GL11.glTranslated(0.5D, -0.75D, -0.07 - this.stackAdjust);
    		}
    		if (!Minecraft.func_71375_t())		//with fast graphics, turn the item to face the viewer
    		{
    			// The small z nudge lifts the item a little before the viewer-facing turn.
    			GL11.glTranslatef(0F, -0F, -0.01F);
    			GL11.glRotatef(yawValue, 0F, 1F, 0F);
    		}
    		itemRenderer.func_77014_a(slot1Entity, 0D, 0D, 0D, 0, 0);	
    		
    		GL11.glPopMatrix();
        }
        
        if (slot2 != null)
        {
        	stackSize = slot2.field_77994_a;
        	this.stackAdjust = 0D;
            if (stackSize > 1) stackAdjust = 0.01D;			//adjusting height for stack size
            if (stackSize > 15) stackAdjust = 0.03D;
            if (stackSize > 31) stackAdjust = 0.05D;
    		
    		EntityItem slot2Entity = new EntityItem(tileEntity.field_70331_k, 0D, 0D, 0D, slot2); 
    		slot2Entity.field_70290_d = 0F;  
    		GL11.glPushMatrix();
    		
    		GL11.glRotatef(90F, 1F, 0F, 0F);
    		GL11.glRotatef(90F, 0F, 0F, 1F);
    		
    		
    		
    		// Slots 2 and 3 sit at x 0.4 and 0.6, both scaled to 0.8, so they lie side by side.
    		GL11.glTranslated(0.4D, -0.455D, -0.06D - this.stackAdjust);
    		GL11.glScaled(0.8D, 0.8D, 0.8D);
    		
    		if (!Minecraft.func_71375_t())		//with fast graphics, turn the item to face the viewer
    		{
    			GL11.glTranslatef(0F, -0F, -0.01F);
    			GL11.glRotatef(yawValue, 0F, 1F, 0F);
    		}
    		
    		itemRenderer.func_77014_a(slot2Entity, 0D, 0D, 0D, 0, 0);	
    		
    		GL11.glPopMatrix();
        }
        if (slot3 != null)
        {
        	stackSize = slot3.field_77994_a;
        	this.stackAdjust = 0D;
            if (stackSize > 1) stackAdjust = 0.01D;			//adjusting height for stack size
            if (stackSize > 15) stackAdjust = 0.03D;
            if (stackSize > 31) stackAdjust = 0.05D;
    		
    		EntityItem slot3Entity = new EntityItem(tileEntity.field_70331_k, 0D, 0D, 0D, slot3); 
    		slot3Entity.field_70290_d = 0F;  
    		GL11.glPushMatrix();
    		
    		GL11.glRotatef(90F, 1F, 0F, 0F);
    		GL11.glRotatef(90F, 0F, 0F, 1F);

    		GL11.glTranslated(0.6D, -0.45D, -0.05D - this.stackAdjust);
    		GL11.glScaled(0.8D, 0.8D, 0.8D);
    		
    		if (!Minecraft.func_71375_t())		//with fast graphics, turn the item to face the viewer
    		{
    			GL11.glTranslatef(0F, -0F, -0.01F);
    			GL11.glRotatef(yawValue, 0F, 1F, 0F);
    		}
    		
    		itemRenderer.func_77014_a(slot3Entity, 0D, 0D, 0D, 0, 0);	
    		
    		GL11.glPopMatrix();
        }
        
    	
    	
		// Closes the outer push, undoing the block translation and the facing turn.
		GL11.glPopMatrix();
	}

}
