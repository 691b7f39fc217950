/*
 * Draws a bookcase block: it reads the tile's facing and its per-slot book flags, turns the model
 * about the block centre, draws the shelf with one of four textures and then one model book for
 * each flagged slot. If the tile holds a pending label index from 0 to 15, it draws that book's
 * name over the shelf, then resets the index to -1. The label therefore appears only on the render
 * pass that follows a setShowText call. For enchanted books, the label is the name of the first
 * stored enchantment.
 */
package jds.bibliocraft.rendering;

import jds.bibliocraft.CommonProxy;
import jds.bibliocraft.Config;
import jds.bibliocraft.models.ModelBookcaseBooks;
import jds.bibliocraft.models.ModelBookcaseEmpty;
import jds.bibliocraft.tileentities.TileEntityBookcase;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.item.Item;
import net.minecraft.item.ItemEnchantedBook;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class TileEntityBookcaseRenderer extends TileEntitySpecialRenderer
{
	/**
	 * One shelf model and one books model are shared by every bookcase this renderer draws; only
	 * the tile's state changes between calls.
	 */
	private ModelBookcaseEmpty modelEmpty = new ModelBookcaseEmpty();
	private ModelBookcaseBooks modelBooks = new ModelBookcaseBooks();	

	/**
	 * These fields are overwritten from the tile at the start of every render call, so nothing
	 * carries over between bookcases.
	 */
	private int bookcaseAngle;
	private int degreeAngle;   // model rotation in degrees
	private int[] bookcheck;
	

	
	public void func_76894_a(TileEntity tileEntity, double x, double y, double z, float partialTicks) //renders the tile entity
	{
		tileEntity.func_70311_o();
		TileEntityBookcase bookcase = (TileEntityBookcase)tileEntity;
		this.bookcaseAngle = bookcase.getAngle();
		this.bookcheck = bookcase.getCheckedBooks();
		
		// Maps the facing 0..3 to a turn about Y. For example, angle 0 gives 270 degrees and angle
		// 3 gives none.
		switch(this.bookcaseAngle)
        {
			case 0: this.degreeAngle = 270; break;
        	case 1: this.degreeAngle = 180; break;
        	case 2: this.degreeAngle = 90; break;
        	case 3: this.degreeAngle = 0; break;
        }		

		
		GL11.glPushMatrix();
	
		// Moving to the block centre first makes the following rotation pivot on the centre, so
		// the model stays inside its own block cell.
		GL11.glTranslated(x + 0.5D, y + 0.5D, z + 0.5D);
    
		// OpenGL normalises the (0, 2, 0) axis, so this is a plain turn about Y.
		GL11.glRotatef(degreeAngle, 0F, 2F, 0F);          //setting model orientation relevant to the block it's on
    
		int texNum = tileEntity.func_70322_n();              //used to pick the texture variant
		func_110628_a(getModelTexture(texNum));
        	modelEmpty.renderShelf();
       
		func_110628_a(CommonProxy.BOOKCASE_BOOKS_PNG);
		int booknum;
        	// Flag index i drives model book i + 1. Slot 0 is book 1, and only a flag of exactly 1
        	// draws a book.
        	for (booknum = 0; booknum < bookcheck.length; booknum++)
        	{
        		if (bookcheck[booknum] == 1)
        		{
        			modelBooks.renderBook(booknum + 1);
        		}
        	}
        	GL11.glEnable(GL11.GL_LIGHTING);      
        	
        	booknum = bookcase.getShowText();
        	// An index of -1 means no label is pending. The 0..15 range keeps getBook within the
        	// sixteen slots.
        	if (booknum >= 0 && booknum < 16)
        	{
       			ItemStack bookstack;
       			bookstack = bookcase.getBook(booknum);
       			if (bookstack != null)
       			{
       				String bookname = "";
       				// A stack of 3 is labelled like "3 <name>", while a single item shows just its
       				// display name.
       				if (bookstack.field_77994_a > 1)
       				{
       					bookname = (bookstack.field_77994_a + " " + bookstack.func_82833_r());
       				}
       				else
       				{
       					bookname = bookstack.func_82833_r();
       				}
          				
           			Item booktest = bookstack.func_77973_b();
            		if ( booktest instanceof ItemEnchantedBook ) 
          			{
       					NBTTagList enchantList = func_92056_g(bookstack);  
       					// Only the first stored enchantment is used. An empty list leaves the
       					// display name as the label.
       					if (enchantList != null && enchantList.func_74745_c() > 0)
       					{   
       						short enchantId = ((NBTTagCompound)enchantList.func_74743_b(0)).func_74765_d("id");
      						short enchantLevel = ((NBTTagCompound)enchantList.func_74743_b(0)).func_74765_d("lvl");
      							// The id indexes Enchantment.field_77331_b directly. A null entry
      							// keeps the display name.
      							if (Enchantment.field_77331_b[enchantId] != null)
      							{
      								bookname = Enchantment.field_77331_b[enchantId].func_77316_c(enchantLevel);
      							}
      					}
          			}
              		renderText(bookname, 0D, 0D, 0D);	
       			}
       			// The reset runs even when the slot was empty, so a pending index is used up on
       			// the first pass either way.
       			bookcase.setShowText(-1);
        	}
        	
        	// Popping here also undoes the scale and rotations that renderText leaves on the
        	// matrix.
        	GL11.glPopMatrix();
	}
	
	
	
	
	/**
	 * Draws into the caller's current matrix and does not push its own, so the scale and rotations
	 * stay until the caller pops. Depth writes are off while drawing, so the text does not write
	 * to the depth buffer. The adjust values are added to a base offset of (0, -8, -1) in the
	 * scaled units.
	 */
	public void renderText(String bookname, double xadjust, double yadjust, double zadjust)
	{          
		FontRenderer fontRender = this.func_76895_b();

		GL11.glDepthMask(false);   		
   		float scale = 0.006F;
        GL11.glScalef(scale, scale, scale);
        // The two half-turns about Y and Z together equal a half-turn about X, which negates y and
        // z before the text is drawn.
        GL11.glRotatef(180F, 0.0F, 1F, 0.0F);
        GL11.glRotatef(180F, 0.0F, 0.0F, 1F);	       	
	
	    GL11.glTranslated(0D + xadjust, -8D + yadjust, -1D + zadjust);
	    
	    // Half the string width in font units. Drawing at -adjust centres the text on the origin:
	    // a width of 40 starts the text at -20.
	    int adjust = fontRender.func_78256_a(bookname) / 2;
        fontRender.func_85187_a(bookname, -adjust, 0, Config.color, Config.textshadow);       //centred on the shelf
        
      	GL11.glDepthMask(true);
	}
	
	
 	
 	/**
 	 * Returns a new empty list when the stack has no tag compound or the key check fails, so the
 	 * caller's size check covers both cases.
 	 */
 	public NBTTagList func_92056_g(ItemStack item)
    {
        return item.field_77990_d != null && item.field_77990_d.func_74764_b("StoredEnchantments") ? (NBTTagList)item.field_77990_d.func_74781_a("StoredEnchantments") : new NBTTagList();
    }                              //reads the stored enchantments of an enchanted book
    
	
	/**
	 * Metadata 0 to 3 picks the matching shelf texture, and any other value falls back to variant
	 * 0.
	 */
	public ResourceLocation getModelTexture(int metadata)
	{
		switch (metadata)
		{
			case 0:
				return CommonProxy.BOOKCASE_EMPTY0_PNG;
			case 1:
				return CommonProxy.BOOKCASE_EMPTY1_PNG;
			case 2:
				return CommonProxy.BOOKCASE_EMPTY2_PNG;
			case 3:
				return CommonProxy.BOOKCASE_EMPTY3_PNG;
			default:
				return CommonProxy.BOOKCASE_EMPTY0_PNG;
		}
	}
	
}
