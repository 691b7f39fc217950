/*
 * Draws a potion shelf block, up to twelve stored item stacks on it and an optional name label.
 * The render method reads the shelf's facing and picks a rotation and per-column offsets, storing
 * them in fields. It draws the shelf model and any label inside a rotated, pushed matrix, then
 * pops that matrix. It then draws each non-null slot as an item entity in three rows of four. The
 * fields are scratch state filled by the render call, and isWardedJar, renderText and
 * getModelTexture are helpers it calls along the way.
 */
package jds.bibliocraft.rendering;

import jds.bibliocraft.CommonProxy;
import jds.bibliocraft.Config;
import jds.bibliocraft.models.ModelPotionShelf;
import jds.bibliocraft.tileentities.TileEntityPotionShelf;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

import org.lwjgl.opengl.GL11;

public class TileEntityPotionShelfRenderer extends TileEntitySpecialRenderer
{
    private ModelPotionShelf potionshelfModel = new ModelPotionShelf();
    /**
     * Facing read from the tile entity, expected to be 0 to 3; the switch in the render method
     * maps it to degreeAngle and the column offsets.
     */
    private int shelfAngle;
    /**
     * Y-axis turn in degrees for the shelf model and, when the fancyGraphics option is on, for
     * each item: facing 0 gives 270, 1 gives 180, 2 gives 90 and 3 gives 0.
     */
    private int degreeAngle;
    /**
     * Vertical offset added to every item; it is 0 unless Config.optifineInstalled is true, in
     * which case the render method sets it to -0.08.
     */
    private float optifineAdjust = 0.0F;
    private RenderItem itemRenderer;
    private RenderManager renderManager = RenderManager.field_78727_a;
    /**
     * X offsets within the block for columns 1 to 4. Items are placed after the shelf matrix is
     * popped, so these values and kpotion1 to kpotion4 already encode the facing instead of
     * relying on a rotation.
     */
    private float ipotion1;
    private float ipotion2;
    private float ipotion3;
    private float ipotion4;
    /**
     * Z offsets for the same four columns. Example for facing 0: every ipotion is 0.75 and kpotion
     * runs 0.17, 0.40, 0.63, 0.86, so the columns line up along Z at x + 0.75.
     */
    private float kpotion1;
    private float kpotion2;
    private float kpotion3;
    private float kpotion4;
    private float minechemAdjust;
    private float yawValue;
    
    @Override
    public void func_76894_a(TileEntity tileEntity, double x, double y, double z, float partialTicks)
    {
    	// The cast is unchecked, so this renderer must be bound only to TileEntityPotionShelf; any
    	// other tile entity throws ClassCastException here.
    	this.shelfAngle = ((TileEntityPotionShelf) tileEntity).getAngle();
    	
        if(!Minecraft.func_71375_t())
        {
            yawValue = renderManager.field_78734_h.field_70177_z;
        }
        else
        {
            yawValue = 0.0F;
        }
        // A new item renderer is built on each call. Bobbing and spreading are turned off and it
        // reports one mini block and one mini item, so each stack is drawn as a single still copy
        // whatever its size. func_76976_a hands it the render manager before any item is drawn.
        itemRenderer = new RenderItem()
        {
          @Override
          public boolean shouldBob()
          {
              return false;
          }

          @Override
          public byte getMiniBlockCount(ItemStack stack)
          {
              return (byte) 1;
          }

          @Override
          public byte getMiniItemCount(ItemStack stack)
          {
              return (byte) 1;
          }

    		@Override
    		public boolean shouldSpreadItems() {
    			return false;
    		}
        };
        itemRenderer.func_76976_a(renderManager);
        GL11.glPushMatrix();
        
        // A facing outside 0 to 3 matches no case, so degreeAngle and the offsets keep the values
        // from the previous call, or zero before the first call.
        switch(shelfAngle)
        {
        case(0): degreeAngle = 270; ipotion1 = 0.75F; ipotion2 = 0.75F; ipotion3 = 0.75F; ipotion4 = 0.75F; kpotion1 = 0.17F; kpotion2 = 0.40F; kpotion3 = 0.63F; kpotion4 = 0.86F; break;
        case(1): degreeAngle = 180; ipotion1 = 0.86F; ipotion2 = 0.63F; ipotion3 = 0.40F; ipotion4 = 0.17F; kpotion1 = 0.75F; kpotion2 = 0.75F; kpotion3 = 0.75F; kpotion4 = 0.75F; break;
        case(2): degreeAngle = 90; ipotion1 = 0.25F; ipotion2 = 0.25F; ipotion3 = 0.25F; ipotion4 = 0.25F; kpotion1 = 0.86F; kpotion2 = 0.63F; kpotion3 = 0.40F; kpotion4 = 0.17F; break;
        case(3): degreeAngle = 0; ipotion1 = 0.17F; ipotion2 = 0.40F; ipotion3 = 0.63F; ipotion4 = 0.86F; kpotion1 = 0.25F; kpotion2 = 0.25F; kpotion3 = 0.25F; kpotion4 = 0.25F; break;
        }
        if(Config.optifineInstalled)
        {
            optifineAdjust = - 0.08F;
        }
        
        // Moves to the block centre, lowered by 1/32, so the two rotations turn the model about
        // its middle. The 180 degree turn about X flips Y and Z for everything drawn before the
        // pop, including the label.
        GL11.glTranslated(x + 0.5D, y + 0.5D - 1/32D, z + 0.5D);
        GL11.glRotatef(degreeAngle, 0.0F, 1.0F, 0.0F);
        GL11.glRotatef(180.0F, 1.0F, 0.0F, 0.0F);
        // The metadata picks the shelf texture, and getModelTexture falls back to texture 0 for
        // values outside 0 to 3.
        int texNum = tileEntity.func_70322_n();
        func_110628_a(this.getModelTexture(texNum));
        
        float scale = 0.03125F;
        potionshelfModel.renderShelf(scale);
        
        GL11.glEnable(GL11.GL_LIGHTING);
        
        TileEntityPotionShelf shelfTile = (TileEntityPotionShelf) tileEntity;
        
        ItemStack slot1 = shelfTile.getPotion(0);
        ItemStack slot2 = shelfTile.getPotion(1);
        ItemStack slot3 = shelfTile.getPotion(2);
        ItemStack slot4 = shelfTile.getPotion(3);
        ItemStack slot5 = shelfTile.getPotion(4);
        ItemStack slot6 = shelfTile.getPotion(5);
        ItemStack slot7 = shelfTile.getPotion(6);
        ItemStack slot8 = shelfTile.getPotion(7);
        ItemStack slot9 = shelfTile.getPotion(8);
        ItemStack slot10 = shelfTile.getPotion(9);
        ItemStack slot11 = shelfTile.getPotion(10);
        ItemStack slot12 = shelfTile.getPotion(11);
        
        // Slot whose name is shown, counted from 1: 0 means no label, 1 to 4 label the top row, 5
        // to 8 the middle row and 9 to 12 the bottom row.
        int pottextnum = shelfTile.getShowPotText();

        if(pottextnum > 0 && pottextnum <= 12)
        {
            // Subtracting 1 gives the 0-based index that getPotion takes. An empty slot draws no
            // text but still clears the request below.
            ItemStack potnamestack = shelfTile.getPotion(pottextnum - 1);
            if(potnamestack != null)
            {
                String potname = potnamestack.func_82833_r();
                if(pottextnum > 0 && pottextnum <= 4)
                {
                    // Because of the X flip, a negative yadjust moves text up. For slots 1 to 4,
                    // renderText translates by 15 - 66 = -51 units, and at 0.005 per unit that is
                    // 0.255 block above the matrix origin. The offsets 3 and 72 instead give 0.09
                    // and 0.435 block below it.
                    this.renderText(potname, 0D, -66D, 0D);
                }
                if(pottextnum > 4 && pottextnum <= 8)
                {
                    this.renderText(potname, 0D, 3D, 0D);
                }
                if(pottextnum > 8 && pottextnum <= 12)
                {
                    this.renderText(potname, 0D, 72D, 0D);
                }
            }
            // Clearing the value means the label is drawn in this frame only, unless showPotText
            // is set again before the next frame.
            shelfTile.setShowPotText(0);
        }
        
        // renderText scaled this matrix without restoring it, and popping here also drops the
        // rotations. The items below are therefore placed from the raw x, y, z plus the per-facing
        // column offsets.
        GL11.glPopMatrix();
        
        // Read once for all twelve slots; when it is true, each item also gets the shelf's
        // degreeAngle turn.
        boolean fancyGraphics = renderManager.field_78733_k.field_74347_j;
        
        // Slots 1 to 4 form the top row at y + 0.78, 5 to 8 the middle row at y + 0.45 and 9 to 12
        // the bottom row at y + 0.1. Slot n uses column ((n - 1) % 4) + 1 for its ipotion and
        // kpotion, so slot 6 at facing 1 goes to x + 0.63, z + 0.75.
        if(slot1 != null)
        {
            // The stack is wrapped in a throwaway EntityItem with no world at the origin, because
            // the item renderer draws entities. Each slot pushes and pops its own matrix, so one
            // slot's transforms never reach the next.
            EntityItem slot1Entity = new EntityItem((World) null, 0D, 0D, 0D, slot1);
            slot1Entity.field_70290_d = 0.0F;
            GL11.glPushMatrix();
            GL11.glTranslated(x + this.ipotion1, y + 0.78F + optifineAdjust, z + this.kpotion1);

            if(fancyGraphics)
            {
                GL11.glRotatef(degreeAngle, 0.0F, 1.0F, 0.0F);
            }
            // A stack accepted by isWardedJar gets a further -90 degree turn about Y, applied
            // after the facing turn when that one is on.
            if(this.isWardedJar(slot1))
            {
                GL11.glRotatef(-90.0F, 0.0F, 1.0F, 0.0F);
            }
            
            // Items are drawn at 0.7 of their normal size around the translated point.
            GL11.glScalef(0.7F, 0.7F, 0.7F);
            itemRenderer.func_77014_a(slot1Entity, 0.0D, 0.0D, 0.0D, 0.0F, 0.0F);
            GL11.glPopMatrix();
        }
        if(slot2 != null)
        {
            EntityItem slot2Entity = new EntityItem((World) null, 0D, 0D, 0D, slot2);
            slot2Entity.field_70290_d = 0.0F;
            GL11.glPushMatrix();
            GL11.glTranslated(x + this.ipotion2, y + 0.78F + optifineAdjust, z + this.kpotion2);

            if(fancyGraphics)
            {
                GL11.glRotatef(degreeAngle, 0.0F, 1.0F, 0.0F);
            }
            if(this.isWardedJar(slot2))
            {
                GL11.glRotatef(-90.0F, 0.0F, 1.0F, 0.0F);
            }
            
            GL11.glScalef(0.7F, 0.7F, 0.7F);
            itemRenderer.func_77014_a(slot2Entity, 0.0D, 0.0D, 0.0D, 0.0F, 0.0F);
            GL11.glPopMatrix();
        }
        if(slot3 != null)
        {
            EntityItem slot3Entity = new EntityItem((World) null, 0D, 0D, 0D, slot3);
            slot3Entity.field_70290_d = 0.0F;
            GL11.glPushMatrix();
            GL11.glTranslated(x + this.ipotion3, y + 0.78F + optifineAdjust, z + this.kpotion3);

            if(fancyGraphics)
            {
                GL11.glRotatef(degreeAngle, 0.0F, 1.0F, 0.0F);
            }
            if(this.isWardedJar(slot3))
            {
                GL11.glRotatef(-90.0F, 0.0F, 1.0F, 0.0F);
            }
            
            GL11.glScalef(0.7F, 0.7F, 0.7F);
            itemRenderer.func_77014_a(slot3Entity, 0.0D, 0.0D, 0.0D, 0.0F, 0.0F);
            GL11.glPopMatrix();
        }
        if(slot4 != null)
        {
            EntityItem slot4Entity = new EntityItem((World) null, 0D, 0D, 0D, slot4);
            slot4Entity.field_70290_d = 0.0F;
            GL11.glPushMatrix();
            GL11.glTranslated(x + this.ipotion4, y + 0.78F + optifineAdjust, z + this.kpotion4);

            if(fancyGraphics)
            {
                GL11.glRotatef(degreeAngle, 0.0F, 1.0F, 0.0F);
            }
            if(this.isWardedJar(slot4))
            {
                GL11.glRotatef(-90.0F, 0.0F, 1.0F, 0.0F);
            }
            
            GL11.glScalef(0.7F, 0.7F, 0.7F);
            itemRenderer.func_77014_a(slot4Entity, 0.0D, 0.0D, 0.0D, 0.0F, 0.0F);
            GL11.glPopMatrix();
        }
        if(slot5 != null)
        {
            EntityItem slot5Entity = new EntityItem((World) null, 0D, 0D, 0D, slot5);
            slot5Entity.field_70290_d = 0.0F;
            GL11.glPushMatrix();
            // The middle row starts here, 0.33 block below the top row and using the same four
            // columns.
            GL11.glTranslated(x + this.ipotion1, y + 0.45F + optifineAdjust, z + this.kpotion1);

            if(fancyGraphics)
            {
                GL11.glRotatef(degreeAngle, 0.0F, 1.0F, 0.0F);
            }
            if(this.isWardedJar(slot5))
            {
                GL11.glRotatef(-90.0F, 0.0F, 1.0F, 0.0F);
            }
            
            GL11.glScalef(0.7F, 0.7F, 0.7F);
            itemRenderer.func_77014_a(slot5Entity, 0.0D, 0.0D, 0.0D, 0.0F, 0.0F);
            GL11.glPopMatrix();
        }
        if(slot6 != null)
        {
            EntityItem slot6Entity = new EntityItem((World) null, 0D, 0D, 0D, slot6);
            slot6Entity.field_70290_d = 0.0F;
            GL11.glPushMatrix();
            GL11.glTranslated(x + this.ipotion2, y + 0.45F + optifineAdjust, z + this.kpotion2);

            if(fancyGraphics)
            {
                GL11.glRotatef(degreeAngle, 0.0F, 1.0F, 0.0F);
            }
            if(this.isWardedJar(slot6))
            {
                GL11.glRotatef(-90.0F, 0.0F, 1.0F, 0.0F);
            }
            
            GL11.glScalef(0.7F, 0.7F, 0.7F);
            itemRenderer.func_77014_a(slot6Entity, 0.0D, 0.0D, 0.0D, 0.0F, 0.0F);
            GL11.glPopMatrix();
        }
        if(slot7 != null)
        {
            EntityItem slot7Entity = new EntityItem((World) null, 0D, 0D, 0D, slot7);
            slot7Entity.field_70290_d = 0.0F;
            GL11.glPushMatrix();
            GL11.glTranslated(x + this.ipotion3, y + 0.45F + optifineAdjust, z + this.kpotion3);

            if(fancyGraphics)
            {
                GL11.glRotatef(degreeAngle, 0.0F, 1.0F, 0.0F);
            }
            if(this.isWardedJar(slot7))
            {
                GL11.glRotatef(-90.0F, 0.0F, 1.0F, 0.0F);
            }
            
            GL11.glScalef(0.7F, 0.7F, 0.7F);
            itemRenderer.func_77014_a(slot7Entity, 0.0D, 0.0D, 0.0D, 0.0F, 0.0F);
            GL11.glPopMatrix();
        }
        if(slot8 != null)
        {
            EntityItem slot8Entity = new EntityItem((World) null, 0D, 0D, 0D, slot8);
            slot8Entity.field_70290_d = 0.0F;
            GL11.glPushMatrix();
            GL11.glTranslated(x + this.ipotion4, y + 0.45F + optifineAdjust, z + this.kpotion4);

            if(fancyGraphics)
            {
                GL11.glRotatef(degreeAngle, 0.0F, 1.0F, 0.0F);
            }
            if(this.isWardedJar(slot8))
            {
                GL11.glRotatef(-90.0F, 0.0F, 1.0F, 0.0F);
            }
            
            GL11.glScalef(0.7F, 0.7F, 0.7F);
            itemRenderer.func_77014_a(slot8Entity, 0.0D, 0.0D, 0.0D, 0.0F, 0.0F);
            GL11.glPopMatrix();
        }
        if(slot9 != null)
        {
            EntityItem slot9Entity = new EntityItem((World) null, 0D, 0D, 0D, slot9);
            slot9Entity.field_70290_d = 0.0F;
            GL11.glPushMatrix();
            // The bottom row starts here, 0.35 block below the middle row.
            GL11.glTranslated(x + this.ipotion1, y + 0.1F + optifineAdjust, z + this.kpotion1);

            if(fancyGraphics)
            {
                GL11.glRotatef(degreeAngle, 0.0F, 1.0F, 0.0F);
            }
            if(this.isWardedJar(slot9))
            {
                GL11.glRotatef(-90.0F, 0.0F, 1.0F, 0.0F);
            }
            
            GL11.glScalef(0.7F, 0.7F, 0.7F);
            itemRenderer.func_77014_a(slot9Entity, 0.0D, 0.0D, 0.0D, 0.0F, 0.0F);
            GL11.glPopMatrix();
        }
        if(slot10 != null)
        {
            EntityItem slot10Entity = new EntityItem((World) null, 0D, 0D, 0D, slot10);
            slot10Entity.field_70290_d = 0.0F;
            GL11.glPushMatrix();
            GL11.glTranslated(x + this.ipotion2, y + 0.1F + optifineAdjust, z + this.kpotion2);

            if(fancyGraphics)
            {
                GL11.glRotatef(degreeAngle, 0.0F, 1.0F, 0.0F);
            }
            if(this.isWardedJar(slot10))
            {
                GL11.glRotatef(-90.0F, 0.0F, 1.0F, 0.0F);
            }
            
            GL11.glScalef(0.7F, 0.7F, 0.7F);
            itemRenderer.func_77014_a(slot10Entity, 0.0D, 0.0D, 0.0D, 0.0F, 0.0F);
            GL11.glPopMatrix();
        }
        if(slot11 != null)
        {
            EntityItem slot11Entity = new EntityItem((World) null, 0D, 0D, 0D, slot11);
            slot11Entity.field_70290_d = 0.0F;
            GL11.glPushMatrix();
            GL11.glTranslated(x + this.ipotion3, y + 0.1F + optifineAdjust, z + this.kpotion3);

            if(fancyGraphics)
            {
                GL11.glRotatef(degreeAngle, 0.0F, 1.0F, 0.0F);
            }
            if(this.isWardedJar(slot11))
            {
                GL11.glRotatef(-90.0F, 0.0F, 1.0F, 0.0F);
            }
            
            GL11.glScalef(0.7F, 0.7F, 0.7F);
            itemRenderer.func_77014_a(slot11Entity, 0.0D, 0.0D, 0.0D, 0.0F, 0.0F);
            GL11.glPopMatrix();
        }
        if(slot12 != null)
        {
            EntityItem slot12Entity = new EntityItem((World) null, 0D, 0D, 0D, slot12);
            slot12Entity.field_70290_d = 0.0F;
            GL11.glPushMatrix();
            GL11.glTranslated(x + this.ipotion4, y + 0.1F + optifineAdjust, z + this.kpotion4);

            if(fancyGraphics)
            {
                GL11.glRotatef(degreeAngle, 0.0F, 1.0F, 0.0F);
            }
            if(this.isWardedJar(slot12))
            {
                GL11.glRotatef(-90.0F, 0.0F, 1.0F, 0.0F);
            }
            
            GL11.glScalef(0.7F, 0.7F, 0.7F);
            itemRenderer.func_77014_a(slot12Entity, 0.0D, 0.0D, 0.0D, 0.0F, 0.0F);
            GL11.glPopMatrix();
        }
    }
    
    /**
     * Returns true when the lower-cased func_77977_a string of the stack contains "jarfilled",
     * which makes the match ignore case. A null stack gives false.
     */
    public boolean isWardedJar(ItemStack stack)
    {
        if(stack != null)
        {
            return stack.func_77977_a().toLowerCase().contains("jarfilled");
        }
        return false;
    }

    /**
     * Draws text centred on the current matrix origin plus an offset, in units of 0.005 block. It
     * scales and translates the current matrix without pushing one of its own, so the caller must
     * wrap the call in a push and pop. Depth writes are off while the text is drawn and are turned
     * back on afterwards.
     */
    public void renderText(String text, double xadjust, double yadjust, double zadjust)
    {
        FontRenderer fontRender = this.func_76895_b();
        
        GL11.glDepthMask(false);

        GL11.glScalef(0.005F, 0.005F, 0.005F);
        GL11.glTranslated(0 + xadjust, 15 + yadjust, 12 +  zadjust);

        // Half the string width in font units; starting the text at -adjust centres it on x = 0,
        // so a 40-unit name starts at -20.
        int adjust = fontRender.func_78256_a(text) / 2;

        fontRender.func_85187_a(text, -adjust, 0, Config.color, Config.textshadow);

        GL11.glDepthMask(true);
    }

    /**
     * Maps metadata 0 to 3 to the four shelf textures; any other value, including a negative one,
     * gets texture 0.
     */
    public ResourceLocation getModelTexture(int metadata)
    {
        switch(metadata)
        {
        case(0):
            return CommonProxy.POTIONSHELF0_PNG;
        case(1):
            return CommonProxy.POTIONSHELF1_PNG;
        case(2):
            return CommonProxy.POTIONSHELF2_PNG;
        case(3):
            return CommonProxy.POTIONSHELF3_PNG;
        }
        return CommonProxy.POTIONSHELF0_PNG;
    }
}
