/*
 * Draws a four-slot shelf block each frame. It reads the tile's facing, top flag, slot stacks and
 * label flags, and turns the facing into a rotation plus per-slot offsets held in fields. It then
 * draws the model, up to four name labels and the slot items. The model and labels share one
 * pushed matrix that is moved to the block, turned and flipped; that matrix is popped before the
 * items are drawn, so renderSlotItem places each item with plain block offsets and its own
 * rotation. getModelTexture picks the shelf texture from the tile's func_70322_n value, and
 * renderText draws a centred label inside whatever matrix is current.
 */
package jds.bibliocraft.rendering;

import jds.bibliocraft.CommonProxy;
import jds.bibliocraft.Config;
import jds.bibliocraft.models.ModelGenericShelf;
import jds.bibliocraft.tileentities.TileEntityGenericShelf;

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
import net.minecraftforge.client.IItemRenderer;

import org.lwjgl.opengl.GL11;

public class TileEntityGenericShelfRenderer extends TileEntitySpecialRenderer {
      private ModelGenericShelf shelfModel = new ModelGenericShelf();
      /**
       * Set from the tile's facing in func_76894_a; this and the offset fields below keep their
       * values between calls.
       */
      private int shelfAngle;
      private int degreeAngle;
      private float ichange1;
      /**
       * Slot positions within the block: ichange1 and kchange1 place slots 1 and 3, while ichange2
       * and kchange2 place slots 2 and 4.
       */
      private float ichange2;
      private float kchange1;
      private float kchange2;
      /**
       * Shift of the shelf model from the block centre, half a block along x or z depending on the
       * facing.
       */
      private float xchange;
      private float zchange;
      private boolean hasTop;
      /**
       * Only ever changed to -0.08, which lowers every slot item by 0.08 of a block; nothing here
       * sets it back to zero.
       */
      private float optifineAdjust = 0.0F;
      private RenderItem itemRenderer;
      private RenderManager renderManager;
      private float yawValue;
      IItemRenderer customRenderer = null;
      private boolean item3D;
      private boolean block3D;

      public TileEntityGenericShelfRenderer() {
            this.renderManager = RenderManager.field_78727_a;
      }

      public void func_76894_a(TileEntity tileEntity, double x, double y, double z, float tick) {
            this.shelfAngle = ((TileEntityGenericShelf)tileEntity).getAngle();
            this.hasTop = ((TileEntityGenericShelf)tileEntity).getTop();
            if (!Minecraft.func_71375_t()) {
                  this.yawValue = this.renderManager.field_78734_h.field_70177_z;
            } else {
                  this.yawValue = 0.0F;
            }

            // A facing outside 0 to 3 matches no case and keeps the rotation and offsets of the
            // previously drawn shelf. For facing 0 the model turns by 270 + 180 degrees and shifts
            // +0.5 in x, slots 1 and 3 sit at (0.75, 0.25) within the block, and slots 2 and 4 sit
            // at (0.75, 0.75).
            switch(this.shelfAngle) {
            case 0:
                  this.degreeAngle = 270;
                  this.ichange1 = 0.75F;
                  this.ichange2 = 0.75F;
                  this.kchange1 = 0.25F;
                  this.kchange2 = 0.75F;
                  this.xchange = 0.5F;
                  this.zchange = 0.0F;
                  break;
            case 1:
                  this.degreeAngle = 180;
                  this.ichange1 = 0.75F;
                  this.ichange2 = 0.25F;
                  this.kchange1 = 0.75F;
                  this.kchange2 = 0.75F;
                  this.xchange = 0.0F;
                  this.zchange = 0.5F;
                  break;
            case 2:
                  this.degreeAngle = 90;
                  this.ichange1 = 0.25F;
                  this.ichange2 = 0.25F;
                  this.kchange1 = 0.75F;
                  this.kchange2 = 0.25F;
                  this.xchange = -0.5F;
                  this.zchange = 0.0F;
                  break;
            case 3:
                  this.degreeAngle = 0;
                  this.ichange1 = 0.25F;
                  this.ichange2 = 0.75F;
                  this.kchange1 = 0.25F;
                  this.kchange2 = 0.25F;
                  this.xchange = 0.0F;
                  this.zchange = -0.5F;
            }

            // A fresh item renderer each frame that draws one mini block per stack and neither
            // bobs nor spreads copies, so each slot shows a single still item.
            this.itemRenderer = new RenderItem() {
                  public byte getMiniBlockCount(ItemStack stack) {
                        return 1;
                  }

                  public boolean shouldBob() {
                        return false;
                  }

                  public boolean shouldSpreadItems() {
                        return false;
                  }
            };
            // Handed the shared render manager before any slot item is drawn with it.
            this.itemRenderer.func_76976_a(this.renderManager);
            if (Config.optifineInstalled) {
                  this.optifineAdjust = -0.08F;
            }

            GL11.glPushMatrix();
            // Origin goes to the block centre plus the facing offset, at the block's top; the
            // extra 180 degree turn about Y and the 180 degree flip about X make model y grow
            // downward from there.
            GL11.glTranslated(x + 0.5D + this.xchange, y + 1.0D, z + 0.5D + this.zchange);
            GL11.glRotatef(this.degreeAngle + 180, 0.0F, 1.0F, 0.0F);
            GL11.glRotatef(180.0F, 1.0F, 0.0F, 0.0F);
            int texNum = tileEntity.func_70322_n();
            this.func_110628_a(this.getModelTexture(texNum));
            // One sixteenth, so one model unit is one sixteenth of a block.
            float scale = 0.0625F;
            this.shelfModel.renderShelf(scale);
            if (this.hasTop) {
                  this.shelfModel.renderTop(scale);
            }

            GL11.glEnable(GL11.GL_LIGHTING);
            TileEntityGenericShelf shelfTile = (TileEntityGenericShelf)tileEntity;
            ItemStack slot1 = shelfTile.getInventoryStack(0);
            ItemStack slot2 = shelfTile.getInventoryStack(1);
            ItemStack slot3 = shelfTile.getInventoryStack(2);
            ItemStack slot4 = shelfTile.getInventoryStack(3);
            String itemname;
            // Each label draws only while its show flag is set, and the flag is cleared right
            // after, so one setShow call yields a single frame of text. A stack of 3 named Torch
            // reads "3 Torch", while a count of 1 shows the name alone. Slots 1 and 2 use x
            // offsets -50 and +50, and slots 3 and 4 repeat them 100 units lower.
            if (slot1 != null && shelfTile.getShow1()) {
                  int quan = slot1.field_77994_a;
                  itemname = slot1.func_82833_r();
                  if (itemname != null) {
                        String text = "";
                        if (quan > 1) {
                              text = quan + " " + itemname;
                        } else {
                              text = itemname;
                        }

                        this.renderText(text, -50.0D, 0.0D, 0.0D);
                        shelfTile.setShow1(false);
                  }
            }

            if (slot2 != null && shelfTile.getShow2()) {
                  int quan = slot2.field_77994_a;
                  itemname = slot2.func_82833_r();
                  if (itemname != null) {
                        String text = "";
                        if (quan > 1) {
                              text = quan + " " + itemname;
                        } else {
                              text = itemname;
                        }

                        this.renderText(text, 50.0D, 0.0D, 0.0D);
                        shelfTile.setShow2(false);
                  }
            }

            if (slot3 != null && shelfTile.getShow3()) {
                  int quan = slot3.field_77994_a;
                  itemname = slot3.func_82833_r();
                  if (itemname != null) {
                        String text = "";
                        if (quan > 1) {
                              text = quan + " " + itemname;
                        } else {
                              text = itemname;
                        }

                        this.renderText(text, -50.0D, 100.0D, 0.0D);
                        shelfTile.setShow3(false);
                  }
            }

            if (slot4 != null && shelfTile.getShow4()) {
                  int quan = slot4.field_77994_a;
                  itemname = slot4.func_82833_r();
                  if (itemname != null) {
                        String text = "";
                        if (quan > 1) {
                              text = quan + " " + itemname;
                        } else {
                              text = itemname;
                        }

                        this.renderText(text, 50.0D, 100.0D, 0.0D);
                        shelfTile.setShow4(false);
                  }
            }

            // Items are drawn after the pop, outside the flipped shelf matrix, and use the
            // per-facing offsets instead.
            GL11.glPopMatrix();
            boolean fancyGraphics = this.renderManager.field_78733_k.field_74347_j;
            // Upper row at 0.66 and lower row at 0.17 of a block above y, both shifted by
            // optifineAdjust.
            this.renderSlotItem(slot1, x + this.ichange1, y + 0.66F + this.optifineAdjust, z + this.kchange1);
            this.renderSlotItem(slot2, x + this.ichange2, y + 0.66F + this.optifineAdjust, z + this.kchange2);
            this.renderSlotItem(slot3, x + this.ichange1, y + 0.17F + this.optifineAdjust, z + this.kchange1);
            this.renderSlotItem(slot4, x + this.ichange2, y + 0.17F + this.optifineAdjust, z + this.kchange2);
      }

      /**
       * A null stack draws nothing. The stack is wrapped in an EntityItem with no world at the
       * origin, because the matrix already holds the slot position and the facing turn.
       */
      private void renderSlotItem(ItemStack stack, double xAdjust, double yAdjust, double zAdjust) {
            if (stack != null) {
                  this.item3D = false;
                  this.block3D = true;
                  EntityItem slotEntity = new EntityItem((World)null, 0.0D, 0.0D, 0.0D, stack);
                  slotEntity.field_70290_d = 0.0F;
                  GL11.glPushMatrix();
                  GL11.glTranslated(xAdjust, yAdjust, zAdjust);
                  GL11.glRotatef(this.degreeAngle, 0.0F, 1.0F, 0.0F);
                  // field_82407_g is set true for each stack whose lowercased func_77977_a string
                  // lacks "map". It is reset to false right after the draw, so the static flag
                  // does not carry over into other item rendering.
                  if (!stack.func_77977_a().toLowerCase().contains("map")) {
                        RenderItem.field_82407_g = true;
                  }

                  this.itemRenderer.func_77014_a(slotEntity, 0.0D, 0.0D, 0.0D, 0.0F, 0.0F);
                  RenderItem.field_82407_g = false;
                  GL11.glPopMatrix();
            }

      }

      /**
       * True only for a non-null stack whose func_77977_a string, lowercased, contains
       * "jarfilled".
       */
      public boolean isWardedJar(ItemStack stack) {
            return stack != null && stack.func_77977_a().toLowerCase().contains("jarfilled");
      }

      /**
       * Scales, turns and moves a pushed matrix and pops it again, so each label of a frame starts
       * from the shelf's own matrix.
       */
      public void renderText(String text, double xadjust, double yadjust, double zadjust) {
            FontRenderer fontRender = this.func_76895_b();
            GL11.glPushMatrix();
            // Depth writes stay off while the text draws and are switched back on before the pop,
            // so the label leaves nothing in the depth buffer for later drawing.
            GL11.glDepthMask(false);
            // At a scale of 0.005, 200 text units span one block, so label offsets of 50 and 100
            // move a label a quarter and a half block inside the shelf matrix.
            GL11.glScalef(0.005F, 0.005F, 0.005F);
            GL11.glRotatef(180.0F, 0.0F, 1.0F, 0.0F);
            GL11.glTranslated(0.0D + xadjust, 90.0D + yadjust, -102.0D + zadjust);
            // Half the text width is subtracted to centre the label: text 60 units wide runs from
            // -30 to +30, drawn in the colour and shadow setting from Config.
            int adjust = fontRender.func_78256_a(text) / 2;
            fontRender.func_85187_a(text, -adjust, 0, Config.color, Config.textshadow);
            GL11.glDepthMask(true);
            GL11.glPopMatrix();
      }

      public ResourceLocation getModelTexture(int metadata) {
            // Values 0 to 3 pick one of four shelf textures, and any other value falls back to the
            // first.
            switch(metadata) {
            case 0:
                  return CommonProxy.GENERICSHELF0_PNG;
            case 1:
                  return CommonProxy.GENERICSHELF1_PNG;
            case 2:
                  return CommonProxy.GENERICSHELF2_PNG;
            case 3:
                  return CommonProxy.GENERICSHELF3_PNG;
            default:
                  return CommonProxy.GENERICSHELF0_PNG;
            }
      }
}
