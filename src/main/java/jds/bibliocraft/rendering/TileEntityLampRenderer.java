/*
 * Draws a lamp block on the client in two passes within one pushed matrix. The base is drawn first
 * with the common lamp texture, then the lamp part with one of sixteen light textures chosen by
 * the tile's func_70322_n value. The tile's angle sets a turn about the vertical axis plus a shift
 * of the origin to a block corner, and its style is passed to both model calls. Angle, style and
 * meta are held in fields, so a call reuses the last values whenever the tile is null.
 */
package jds.bibliocraft.rendering;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import jds.bibliocraft.CommonProxy;
import jds.bibliocraft.models.ModelLamp;
import jds.bibliocraft.tileentities.TileEntityLamp;

import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class TileEntityLampRenderer extends TileEntitySpecialRenderer {
      private ModelLamp lamp = new ModelLamp();
      private TileEntityLamp lampTile;
      private int angle = 0;
      private int style = 0;
      private int meta = 0;
      private int degreeAngle = 0;

      public void func_76894_a(TileEntity tileEntity, double x, double y, double z, float tick) {
            this.lampTile = (TileEntityLamp)tileEntity;
            // When the cast tile is null, the angle, style and meta of the last drawn lamp are
            // kept, and each starts at 0.
            if (this.lampTile != null) {
                  this.angle = this.lampTile.getAngle();
                  this.style = this.lampTile.getStyle();
                  this.meta = this.lampTile.func_70322_n();
            }

            GL11.glPushMatrix();
            double adjusti = 0.0D;
            double adjustk = 0.0D;
            // Each angle pairs a Y turn with a move of the origin to a block corner; for example,
            // angle 1 turns 90 degrees around the corner at x+1, z+1. Angle 3 turns -90 degrees
            // with no move, and any other angle keeps the previous turn with no move.
            switch(this.angle) {
            case 0:
                  this.degreeAngle = 180;
                  adjusti = 1.0D;
                  break;
            case 1:
                  this.degreeAngle = 90;
                  adjusti = 1.0D;
                  adjustk = 1.0D;
                  break;
            case 2:
                  this.degreeAngle = 0;
                  adjustk = 1.0D;
                  break;
            case 3:
                  this.degreeAngle = -90;
            }

            GL11.glTranslated(x + adjusti, y, z + adjustk);
            GL11.glRotatef(this.degreeAngle, 0.0F, 1.0F, 0.0F);
            this.func_110628_a(CommonProxy.LAMP);
            // The base must be drawn before the light texture is bound, because it uses the plain
            // lamp texture.
            this.lamp.renderBase(this.style);
            // A meta outside 0 to 15 binds no new texture, so the lamp part is drawn with the base
            // texture.
            switch(this.meta) {
            case 0:
                  this.func_110628_a(CommonProxy.LAMPLIGHT0);
                  break;
            case 1:
                  this.func_110628_a(CommonProxy.LAMPLIGHT1);
                  break;
            case 2:
                  this.func_110628_a(CommonProxy.LAMPLIGHT2);
                  break;
            case 3:
                  this.func_110628_a(CommonProxy.LAMPLIGHT3);
                  break;
            case 4:
                  this.func_110628_a(CommonProxy.LAMPLIGHT4);
                  break;
            case 5:
                  this.func_110628_a(CommonProxy.LAMPLIGHT5);
                  break;
            case 6:
                  this.func_110628_a(CommonProxy.LAMPLIGHT6);
                  break;
            case 7:
                  this.func_110628_a(CommonProxy.LAMPLIGHT7);
                  break;
            case 8:
                  this.func_110628_a(CommonProxy.LAMPLIGHT8);
                  break;
            case 9:
                  this.func_110628_a(CommonProxy.LAMPLIGHT9);
                  break;
            case 10:
                  this.func_110628_a(CommonProxy.LAMPLIGHT10);
                  break;
            case 11:
                  this.func_110628_a(CommonProxy.LAMPLIGHT11);
                  break;
            case 12:
                  this.func_110628_a(CommonProxy.LAMPLIGHT12);
                  break;
            case 13:
                  this.func_110628_a(CommonProxy.LAMPLIGHT13);
                  break;
            case 14:
                  this.func_110628_a(CommonProxy.LAMPLIGHT14);
                  break;
            case 15:
                  this.func_110628_a(CommonProxy.LAMPLIGHT15);
            }

            this.lamp.renderLamp(this.style);
            GL11.glPopMatrix();
      }
}
