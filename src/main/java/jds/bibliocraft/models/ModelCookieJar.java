package jds.bibliocraft.models;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;

/**
 * Placeholder for the cookie jar's art, which is not part of this project: every part is drawn as one plain box.
 */
public class ModelCookieJar extends ModelBase
{
    private ModelRenderer box;

    public ModelCookieJar()
    {
        box = new ModelRenderer(this, 0, 0);
        // A 16-unit cube centred on the origin.
        box.func_78789_a(-8F, -8F, -8F, 16, 16, 16);
    }

    public void renderLid()
    {
        box.func_78785_a(0.0625F);
    }

    public void renderJar()
    {
        box.func_78785_a(0.0625F);
    }

    public void renderCookies(int count)
    {
        // At 1/16 scale it is one block, whatever the count.
        box.func_78785_a(0.0625F);
    }
}
