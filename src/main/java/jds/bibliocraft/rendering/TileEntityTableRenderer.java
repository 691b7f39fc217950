/*
 * Draws a table block and whatever is placed on it each frame. Each call copies the tile entity's
 * leg, top and side flags, cloth and carpet state and display slot into this renderer's fields. It
 * then draws the model with the wood texture picked from block metadata, adds wool-textured cloth
 * and carpet layers, and finally draws the stored item, or a map background with its map data. One
 * renderer instance serves every table, so the fields are scratch state that each call refills
 * before use. The model and the item each get their own glPushMatrix/glPopMatrix pair, so their
 * transforms stay local.
 */
package jds.bibliocraft.rendering;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import jds.bibliocraft.CommonProxy;
import jds.bibliocraft.Config;
import jds.bibliocraft.models.ModelTable;
import jds.bibliocraft.tileentities.TileEntityTable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraft.world.storage.MapData;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class TileEntityTableRenderer extends TileEntitySpecialRenderer
{
    /**
     * Background image drawn under a map item when the tile reports hasMap.
     */
    private static final ResourceLocation mapBackGroundResource = new ResourceLocation("textures/map/map_background.png");
	private ModelTable table; 
	private RenderItem itemRenderer;
	private TileEntityTable tableTile;
	
	/**
	 * Block metadata, passed to getModelTexture to choose the wood texture.
	 */
	private int meta;
	private boolean leg1;
	private boolean leg2;
	private boolean leg3;
	private boolean leg4;
	private boolean top1;
	private boolean top2;
	private boolean top3;
	private boolean top4;
	private boolean monoleg;
	
    private boolean expside1;
    private boolean expside2;
    private boolean expside3;
    private boolean expside4;
    private boolean hasMap;
	
    private boolean tablecloth;
    /**
     * Colour index 0 to 15 picks a wool texture in the cloth switch; -1 only until the first
     * render call overwrites it.
     */
    private int tableclothcolor;
    private boolean carpet;
    private int carpetColor;
	
	//case ItemStacks
	private int slotxangle;
	private int slotyangle;
	private ItemStack slot;
	
    private RenderManager renderManager = RenderManager.field_78727_a;
    private float yawValue;

	/**
	 * Defaults describe a bare top with no legs or cloth; func_76894_a replaces them from the tile
	 * entity before anything is drawn.
	 */
	public TileEntityTableRenderer()
	{
		table = new ModelTable();
		meta = 0;
		leg1 = false;
		leg2 = false;
		leg3 = false;
		leg4 = false;
		top1 = true;
		top2 = true;
		top3 = true;
		top4 = true;
		monoleg = true;
		
        expside1 = false;
        expside2 = false;
        expside3 = false;
        expside4 = false;
        hasMap = false;
		
        tablecloth = false;
        tableclothcolor = -1;
        carpet = false;
        carpetColor = -1;
		
		slotxangle = 0;
		slotyangle = 0;
	}

	@Override
	public void func_76894_a(TileEntity tileEntity, double x, double y, double z, float partialTicks) 
	{	
		
		// The cast assumes this renderer is only registered for TileEntityTable; another tile type
		// would throw ClassCastException here.
		tableTile = (TileEntityTable)tileEntity;
		
		if(table != null)
		{
			leg1 = tableTile.getLeg1();
			leg2 = tableTile.getLeg2();
			leg3 = tableTile.getLeg3();
			leg4 = tableTile.getLeg4();
			top1 = tableTile.getTop1();
			top2 = tableTile.getTop2();
			top3 = tableTile.getTop3();
			top4 = tableTile.getTop4();
			monoleg = tableTile.getMonoleg();
			expside1 = tableTile.getExpSide1();
			expside2 = tableTile.getExpSide2();
			expside3 = tableTile.getExpSide3();
			expside4 = tableTile.getExpSide4();
			hasMap = tableTile.getHasMap();
			tablecloth = tableTile.isClothSlotFull();
			tableclothcolor = tableTile.getClothMetaData();
			carpet = tableTile.isCarpetFull();
			carpetColor = tableTile.getCarpetMetaData();
			slot = tableTile.getCaseStack();
			slotxangle = tableTile.getSlotX();
			slotyangle = tableTile.getSlotY();
			meta = tableTile.func_70322_n();
			if(!Minecraft.func_71375_t())
			{
				yawValue=renderManager.field_78734_h.field_70177_z;
			}
			else
			{
				yawValue=0;
			}
		}
        // A fresh RenderItem is built on every call; its overrides turn off bobbing and spreading
        // and report one mini block or item, so a stack is drawn as a single still copy whatever
        // its size.
        this.itemRenderer = new RenderItem()
        {
            @Override
            public boolean shouldBob()
            {
                return false;
            }
            
            @Override
            public boolean shouldSpreadItems()
            {
                return false;
            }
            @Override
            public byte getMiniBlockCount(ItemStack stack)
            {
            	return 1;
            }
            @Override
            public byte getMiniItemCount(ItemStack stack)
            {
            	return 1;
            }
        };
        itemRenderer.func_76976_a(renderManager);
        
        boolean fancyGraphics = this.renderManager.field_78733_k.field_74347_j;
    	GL11.glPushMatrix();
		
    	// Moves the origin to the horizontal centre of the block, leaving y at the block's base
    	// for the model parts.
    	GL11.glTranslated(x + 0.5, y, z + 0.5);

		// The wood texture must be set before renderLeg and renderTop, because both parts draw
		// with whatever texture is current.
		func_110628_a(this.getModelTexture(meta));
		table.renderLeg(leg1, leg2, leg3, leg4, monoleg);

    	table.renderTop(top1, top2, top3, top4);

    	if(tablecloth)
    	{
    		// Values 0 to 15 each select a wool colour; any other value selects nothing new, so
    		// the cloth is drawn with the wood texture still set from above.
    		switch(tableclothcolor)
    		{
    		case 0:
    			func_110628_a(CommonProxy.WHITEWOOL);
    			break;
    		case 1:
    			func_110628_a(CommonProxy.ORANGEWOOL);
    			break;
    		case 2:
    			func_110628_a(CommonProxy.MAGENTAWOOL);
    			break;
    		case 3:
    			func_110628_a(CommonProxy.LBLUEWOOL);
    			break;
    		case 4:
    			func_110628_a(CommonProxy.YELLOWWOOL);
    			break;
    		case 5:
    			func_110628_a(CommonProxy.LIMEWOOL);
    			break;
    		case 6:
    			func_110628_a(CommonProxy.PINKWOOL);
    			break;
    		case 7:
    			func_110628_a(CommonProxy.GRAYWOOL);
    			break;
    		case 8:
    			func_110628_a(CommonProxy.LGRAYWOOL);
    			break;
    		case 9:
    			func_110628_a(CommonProxy.CYANWOOL);
    			break;
    		case 10:
    			func_110628_a(CommonProxy.PURPLEWOOL);
    			break;
    		case 11:
    			func_110628_a(CommonProxy.BLUEWOOL);
    			break;
    		case 12:
    			func_110628_a(CommonProxy.BROWNWOOL);
    			break;
    		case 13:
    			func_110628_a(CommonProxy.GREENWOOL);
    			break;
    		case 14:
    			func_110628_a(CommonProxy.REDWOOL);
    			break;
    		case 15:
    			func_110628_a(CommonProxy.BLACKWOOL);
    			break;
    		}

        	// Both cloth calls take the same top flags as renderTop, so the cloth follows the
        	// table's outline; the side pieces also depend on the expside flags.
        	table.renderTableCloth(top1, top2, top3, top4);
        	table.renderClothSide(expside1, expside2, expside3, expside4, top1, top2, top3, top4);

    	}
    	
        if(carpet)
        {
    		// Same colour mapping as the cloth; an unmatched value keeps the last texture set,
    		// which is the cloth's wool when a cloth is present.
    		switch(carpetColor)
    		{
    		case 0:
    			func_110628_a(CommonProxy.WHITEWOOL);
    			break;
    		case 1:
    			func_110628_a(CommonProxy.ORANGEWOOL);
    			break;
    		case 2:
    			func_110628_a(CommonProxy.MAGENTAWOOL);
    			break;
    		case 3:
    			func_110628_a(CommonProxy.LBLUEWOOL);
    			break;
    		case 4:
    			func_110628_a(CommonProxy.YELLOWWOOL);
    			break;
    		case 5:
    			func_110628_a(CommonProxy.LIMEWOOL);
    			break;
    		case 6:
    			func_110628_a(CommonProxy.PINKWOOL);
    			break;
    		case 7:
    			func_110628_a(CommonProxy.GRAYWOOL);
    			break;
    		case 8:
    			func_110628_a(CommonProxy.LGRAYWOOL);
    			break;
    		case 9:
    			func_110628_a(CommonProxy.CYANWOOL);
    			break;
    		case 10:
    			func_110628_a(CommonProxy.PURPLEWOOL);
    			break;
    		case 11:
    			func_110628_a(CommonProxy.BLUEWOOL);
    			break;
    		case 12:
    			func_110628_a(CommonProxy.BROWNWOOL);
    			break;
    		case 13:
    			func_110628_a(CommonProxy.GREENWOOL);
    			break;
    		case 14:
    			func_110628_a(CommonProxy.REDWOOL);
    			break;
    		case 15:
    			func_110628_a(CommonProxy.BLACKWOOL);
    			break;
    		}
        	table.renderCarpet();
        }
    	GL11.glPopMatrix();

    	
    	
    	if(slot != null)
    	{
            // The stack is wrapped in an EntityItem at the origin with no world, because
            // RenderItem draws entities; the position comes from the GL matrix instead.
            EntityItem slot1Entity =new EntityItem((World)null, 0.0D, 0.0D, 0.0D, slot);
            slot1Entity.field_70290_d = 0.0F;
            GL11.glPushMatrix();
            if(hasMap)
            {
    	        this.renderManager.field_78724_e.func_110577_a(mapBackGroundResource);
    	        Tessellator tessellator = Tessellator.field_78398_a;
    	        
        		// Places the map just above the table surface at y+1.001 and shifted to z+0.77,
        		// then the 90 degree turn about X lays the XY quad flat.
        		GL11.glTranslated(x+0.5, y+1.001, z+0.77); 
        		GL11.glRotatef(90F, 1.0F, 0.0F, 0.0F);

        		// With b2 = 7 the quad spans -7 to 135, which is 142 units; 142 * 0.00625 = 0.8875
        		// blocks wide.
        		float mapscale = 0.00625F;
        		GL11.glScalef(mapscale, mapscale, mapscale);
        		
        		GL11.glTranslatef(-65F, -107F, -3F);
        		
                byte b0 = 0;
                byte b1 = 0;
                
                GL11.glNormal3f(0.0F, 0.0F, -1.0F);
                tessellator.func_78382_b();
                byte b2 = 7;
                // The four vertices run counter-clockwise round the square, and the texture
                // coordinates go from 0 to 128/128 = 1, so the whole background image is stretched
                // over the quad.
                tessellator.func_78374_a(0 - b2, 128 + b2, 0, (b0 + 0) / 128.0F, (b1 + 128) / 128.0F);
                tessellator.func_78374_a(128 + b2, 128 + b2, 0, (b0 + 128) / 128.0F, (b1 + 128) / 128.0F);
                tessellator.func_78374_a(128 + b2, 0 - b2, 0, (b0 + 128) / 128.0F, (b1 + 0) / 128.0F);
                tessellator.func_78374_a(0 - b2, 0 - b2, 0, (b0 + 0) / 128.0F, (b1 + 0) / 128.0F);
                tessellator.func_78381_a();
                // If no MapData is found for the stack, only the background is drawn.
                MapData mapdata = Item.field_77744_bd.func_77873_a(slot1Entity.func_92059_d(), tableTile.field_70331_k);
                if (mapdata != null)
                {
                    this.renderManager.field_78721_f.field_78449_f.func_78319_a((EntityPlayer) null, this.renderManager.field_78724_e, mapdata);
                }

	        }
            else
            {
        		
        		// Centres the item on the block at y+1.04, just above the top.
        		GL11.glTranslated(x+0.5, y+1.04, z+0.5);
        		// Item names containing BiblioMapTool are lowered by a further 0.08.
        		if(slot.func_77977_a().contains("BiblioMapTool"))
        		{
        			GL11.glTranslatef(-0.0F, -0.08F, -0.0F);        			
        		}
        		// The Y-axis turn is applied before the X-axis turn, so slotyangle tilts the item
        		// about its already-rotated X axis.
        		switch(slotxangle)
        		{
        		case 1:
        			GL11.glRotatef(90F, 0.0F, 1.0F, 0.0F);
        			break;
        		case 2:
        			GL11.glRotatef(180F, 0.0F, 1.0F, 0.0F);
        			break;
        		case 3:
        			GL11.glRotatef(-90F, 0.0F, 1.0F, 0.0F);
        			break;
        		}
        		
        		
        		switch(slotyangle)
        		{
        		case 1:
        			GL11.glRotatef(90F, 1.0F, 0.0F, 0.0F);
        			break;
        		case 2:
        			GL11.glRotatef(180F, 1.0F, 0.0F, 0.0F);
        			break;
        		case 3:
        			GL11.glRotatef(-90F, 1.0F, 0.0F, 0.0F);
        			break;
        		}
        		
        		// Blocks are raised 0.08 to sit on the surface; other items get an extra -90
        		// degree turn about X instead.
        		if(Config.isBlock(slot))
        		{
        			GL11.glTranslated(0.0, 0.08, 0.0);
        		}
        		else
        		{
        			GL11.glRotatef(-90F, 1.0F, 0.0F, 0.0F);
        		}

        		// The static flag is set only for items whose name does not contain map, in any
        		// letter case.
        		if(!slot.func_77977_a().toLowerCase().contains("map"))
        		{
        			RenderItem.field_82407_g = true;
        		}
        		itemRenderer.func_77014_a(slot1Entity, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F);
        		// Cleared straight after the draw because the field is static and would otherwise
        		// carry over into every later RenderItem draw.
        		RenderItem.field_82407_g = false;
            	
            }
        	GL11.glPopMatrix();
    	}
		
	}
	/**
	 * Metadata 0 to 3 maps to TABLE0 to TABLE3; any other value, such as 7 or -1, falls back to
	 * TABLE0.
	 */
	public ResourceLocation getModelTexture(int metadata)
	{
		
		switch(metadata)
		{
		case 0:
			return CommonProxy.TABLE0;
		case 1:
			return CommonProxy.TABLE1;
		case 2:
			return CommonProxy.TABLE2;
		case 3:
			return CommonProxy.TABLE3;
		default:
			return CommonProxy.TABLE0;
		}
	}
}
