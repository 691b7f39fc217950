/*
 * Draws a seat block from state read off its TileEntitySeat: a wooden frame and legs, cloth on
 * top, connection pieces for the north, south, east and west flags, and a back with its own wood
 * and cloth when hasBack is above 0. The render method copies the tile's values into fields, then
 * changes the bound texture between wood and cloth before each model part. Each part draws with
 * whatever texture is bound at that moment. The lookup methods turn metadata, wool colour and wood
 * type numbers into textures, falling back to the first entry for unknown values.
 */
package jds.bibliocraft.rendering;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import jds.bibliocraft.CommonProxy;
import jds.bibliocraft.models.ModelSeat;
import jds.bibliocraft.tileentities.TileEntitySeat;

import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class TileEntitySeatRenderer extends TileEntitySpecialRenderer
{

	private ModelSeat modelSeat = new ModelSeat();
	/**
	 * Copies of the tile's state for one call; the render method overwrites every one of these
	 * fields before using them.
	 */
	private int angle;
	private int hasBack;
    private boolean northConnect;
    private boolean southConnect;
    private boolean eastConnect;
    private boolean westConnect;
	private int seatColor;
	private int meta;
	private int backWoodType;
	private int modWoodType;
			
	@Override
    public void func_76894_a(TileEntity tileEntity, double x, double y, double z, float partialTicks)
    {
    // The cast is unchecked, so this renderer must be bound only to TileEntitySeat.
    TileEntitySeat seatTile = (TileEntitySeat) tileEntity;
    this.angle = seatTile.getAngle();
    this.hasBack = seatTile.getHasBack();
    this.northConnect = seatTile.getNorthConnect();
    this.southConnect = seatTile.getSouthConnect();
    this.eastConnect = seatTile.getEastConnect();
    this.westConnect = seatTile.getWestConnect();
    this.seatColor = seatTile.getSeatColor();
    this.meta = seatTile.func_70322_n();
	this.backWoodType = seatTile.getBackWoodType();
	this.modWoodType = seatTile.getModWoodType();
    
    GL11.glPushMatrix();
    // The origin here is the block's corner, not its centre. Each rotation for the back therefore
    // needs a translation to bring the model back into the block.
    GL11.glTranslated(x, y, z);

    // The base frame uses the block metadata wood, and so do the legs of a seat without a back. The back
    // wood uses backWoodType, and modWoodType selects the lookup for it.
    this.func_110628_a(getWoodTexture(meta));
    modelSeat.renderSeatWood();
    
    // The model methods take the connection flags in south, east, north, west order, not the order
    // they were read in.
    modelSeat.renderWoodConnects(southConnect, eastConnect, northConnect, westConnect, hasBack);
    
    // A seat with a back draws its legs in the back's wood, because renderLegs uses the texture that
    // is bound when it runs.
    if (hasBack > 0)
    	{
    	// modWoodType values 1 to 6 pick a named lookup method and any other value picks the
    	// vanilla one.
    	switch(modWoodType)
    		{
    		case(1):func_110628_a(this.getBOPTexture(backWoodType));break; //BOP woods
    		case(2):func_110628_a(this.getEBXLWoodTexture(backWoodType));break; //EBXL woods
    		case(3):func_110628_a(this.getForestryTexture(backWoodType));break; //Forestry woods
    		case(4):func_110628_a(this.getHighLandsTexture(backWoodType));break; //Highlands woods
    		case(5):func_110628_a(this.getNaturaWoodTexture(backWoodType));break; //natura woods
    		case(6):func_110628_a(this.getTFCTexture(backWoodType));break; //TFC woods
    		default:func_110628_a(this.getVanillaWoodTexture(backWoodType));break; //vanilla woods
    		}
    	}

    //render the seat's legs
    modelSeat.renderLegs(southConnect, eastConnect, northConnect, westConnect);
    
    //render the seat cloth
    func_110628_a(this.getClothTexture(seatColor));

    modelSeat.renderSeatCloth(); //render the cloth seat
    modelSeat.renderClothConnects(southConnect, eastConnect, northConnect, westConnect, hasBack);
    
    if (hasBack > 0) //render the back support
    	{
    	//rotates the model for the back
    	switch(this.angle)
	    	{
    		// These rotations come after the base parts are drawn, so they turn only the back, and
    		// the pop at the end undoes them. After a 180 degree turn about the corner,
    		// translating by (-1, 0, -1) in the rotated frame puts the model back on its own cell.
    		// Facing 2 needs neither step.
    		case(0): GL11.glRotatef(180.0F, 0.0F, 1.0F, 0.0F); GL11.glTranslated(-1D, 0D, -1D);break;
	    	case(1): GL11.glRotatef(90.0F, 0.0F, 1.0F, 0.0F); GL11.glTranslated(-1D, 0D, 0D);break;
	    	case(2): break;
	    	case(3): GL11.glRotatef(-90.0F, 0.0F, 1.0F, 0.0F); GL11.glTranslated(0D, 0D, -1D);break;
	    	}
    	
    	// The wood texture must be bound again here because the cloth texture replaced it after
    	// the legs were drawn.
    	switch(this.modWoodType)
    		{
	    	case(1):func_110628_a(this.getBOPTexture(this.backWoodType));break; //BOP woods
	    	case(2):func_110628_a(this.getEBXLWoodTexture(this.backWoodType));break; //EBXL woods
	    	case(3):func_110628_a(this.getForestryTexture(this.backWoodType));break; //Forestry woods
	    	case(4):func_110628_a(this.getHighLandsTexture(this.backWoodType));break; //Highlands woods
	    	case(5):func_110628_a(this.getNaturaWoodTexture(this.backWoodType));break; //natura woods
	    	case(6):func_110628_a(this.getTFCTexture(this.backWoodType));break; //TFC woods
	    	default:func_110628_a(this.getVanillaWoodTexture(this.backWoodType));break; //vanilla woods
    		}
    	
	    modelSeat.renderBackWood(hasBack);
	    
	    //render the back cloth
	    func_110628_a(this.getClothTexture(this.seatColor));
	    modelSeat.renderBackCloth(hasBack, southConnect, eastConnect, northConnect, westConnect, angle);
    	}
    
    GL11.glPopMatrix();

    }

    /**
     * Maps block metadata 0 to 3 to four plank textures, the same mapping as
     * getVanillaWoodTexture; any other value gives PLANKSOAK.
     */
    public ResourceLocation getWoodTexture(int meta)
    	{
    	  	switch (meta)
        	{
        	case (0): return CommonProxy.PLANKSOAK;
        	case (1): return CommonProxy.PLANKSSPRUCE;
        	case (2): return CommonProxy.PLANKSBIRCH;
        	case (3): return CommonProxy.PLANKSJUNGLE;
        	}
    		return CommonProxy.PLANKSOAK;
    	}

    /**
     * Wool colours 0 to 15 map to the sixteen wool textures in the listed order; any out-of-range
     * colour gives WHITEWOOL.
     */
    public ResourceLocation getClothTexture(int seatColor)
	{
		switch (seatColor)
		{
    	case(0):return CommonProxy.WHITEWOOL;
    	case(1):return CommonProxy.ORANGEWOOL;
    	case(2):return CommonProxy.MAGENTAWOOL;
    	case(3):return CommonProxy.LBLUEWOOL;
    	case(4):return CommonProxy.YELLOWWOOL;
    	case(5):return CommonProxy.LIMEWOOL;
    	case(6):return CommonProxy.PINKWOOL;
    	case(7):return CommonProxy.GRAYWOOL;
    	case(8):return CommonProxy.LGRAYWOOL;
    	case(9):return CommonProxy.CYANWOOL;
    	case(10):return CommonProxy.PURPLEWOOL;
    	case(11):return CommonProxy.BLUEWOOL;
    	case(12):return CommonProxy.BROWNWOOL;
    	case(13):return CommonProxy.GREENWOOL;
    	case(14):return CommonProxy.REDWOOL;
    	case(15):return CommonProxy.BLACKWOOL;
		}
		return CommonProxy.WHITEWOOL;
	}
    
    public ResourceLocation getVanillaWoodTexture(int woodType)
    	{
    	switch (woodType)
        	{
        	case(0):return CommonProxy.PLANKSOAK;
        	case(1):return CommonProxy.PLANKSSPRUCE;
        	case(2):return CommonProxy.PLANKSBIRCH;
        	case(3):return CommonProxy.PLANKSJUNGLE;
        	}
    	return CommonProxy.PLANKSOAK;
    	}
    
    /**
     * Each of these mod-specific lookups returns exactly what getVanillaWoodTexture returns for
     * the same number. Every modWoodType case therefore binds the same texture as the default
     * case.
     */
    public ResourceLocation getNaturaWoodTexture(int woodType)
		{
		return getVanillaWoodTexture(woodType);
		}
    
    public ResourceLocation getEBXLWoodTexture(int woodType)
		{
		return getVanillaWoodTexture(woodType);
		}
    
    public ResourceLocation getBOPTexture(int woodType)
		{
		return getVanillaWoodTexture(woodType);
		}
    
    public ResourceLocation getForestryTexture(int woodType)
		{
    	return getVanillaWoodTexture(woodType);
		}
    
    public ResourceLocation getHighLandsTexture(int woodType)
		{
		return getVanillaWoodTexture(woodType);
		}
    
    /**
     * This lookup delegates the same way, so a wood type outside 0 to 3 falls back to PLANKSOAK.
     */
    public ResourceLocation getTFCTexture(int woodType)
		{
		return getVanillaWoodTexture(woodType);
		}
}
