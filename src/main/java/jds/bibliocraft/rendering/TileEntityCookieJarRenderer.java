/*
 * Draws a cookie jar at the block centre: lid, glass jar, then cookies, with the texture switched
 * before each part. The tile's cookie count is read fresh on each call and passed to the cookie
 * part.
 */
package jds.bibliocraft.rendering;

import jds.bibliocraft.CommonProxy;
import jds.bibliocraft.models.ModelCookieJar;
import jds.bibliocraft.tileentities.TileEntityCookieJar;

import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;

import org.lwjgl.opengl.GL11;

public class TileEntityCookieJarRenderer extends TileEntitySpecialRenderer
{

	
	private ModelCookieJar modelcookiejar = new ModelCookieJar();
	/**
	 * Holds the count from the most recent render call only.
	 */
	private int cookiecount = 0;

	
	public void func_76894_a(TileEntity tileEntity, double x, double y, double z, float partialTicks) //renders the tile entity
	{

		TileEntityCookieJar cookieJarTile = (TileEntityCookieJar) tileEntity;
		this.cookiecount = cookieJarTile.getCookies();
			
		GL11.glPushMatrix();
			
		GL11.glTranslated(x + 0.5D, y + 0.5D, z + 0.5D);     //centre of the block
        
		func_110628_a(CommonProxy.IRON);
		modelcookiejar.renderLid();
		func_110628_a(CommonProxy.GLASS);
		modelcookiejar.renderJar();
		func_110628_a(CommonProxy.COOKIE);
		modelcookiejar.renderCookies(cookiecount);
			    				

		// Restores the matrix pushed above, so the translation does not leak into later rendering.
		GL11.glPopMatrix();
	}
	

}
