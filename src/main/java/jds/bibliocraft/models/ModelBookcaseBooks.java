package jds.bibliocraft.models;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;

/**
 * Placeholder for the bookcase books' art, which is not part of this project: every part is drawn as one plain box.
 */
public class ModelBookcaseBooks extends ModelBase
{
    private ModelRenderer box;

    public ModelBookcaseBooks()
    {
        box = new ModelRenderer(this, 0, 0);
        // A 16-unit cube centred on the origin.
        box.func_78789_a(-8F, -8F, -8F, 16, 16, 16);
    }

    public void renderBook(int book)
    {
        // At scale 0.0625 (1/16), the 16-unit cube is one block wide, whichever book is asked for.
        box.func_78785_a(0.0625F);
    }

    public void renderBooksItem(float scale)
    {
        box.func_78785_a(scale);
    }
}
