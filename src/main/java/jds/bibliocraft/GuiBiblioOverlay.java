package jds.bibliocraft;

import net.minecraft.client.Minecraft;

/**
 * Registered on the event bus by BiblioCraft on the client; no file says what it draws, so it draws nothing.
 */
public class GuiBiblioOverlay {

	private final Minecraft mc;

	public GuiBiblioOverlay(Minecraft mc) {
		this.mc = mc;
	}
}
