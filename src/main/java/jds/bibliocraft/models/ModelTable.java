/*
 * Gives the table renderer one call per table part. Every call draws the same centred cube, so the
 * leg, top and cloth flags are ignored and each call adds one full-block box at the origin.
 */
package jds.bibliocraft.models;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;

/**
 * Placeholder for the table's art, which is not part of this project: every part is drawn as one plain box.
 */
public class ModelTable extends ModelBase
{
    private ModelRenderer box;

    public ModelTable()
    {
        box = new ModelRenderer(this, 0, 0);
        box.func_78789_a(-8F, -8F, -8F, 16, 16, 16);
    }

    public void renderLeg(boolean leg1, boolean leg2, boolean leg3, boolean leg4, boolean monoleg)
    {
        // 0.0625 is 1/16, one model unit per pixel, so the 16-unit cube fills exactly one block.
        box.func_78785_a(0.0625F);
    }

    public void renderTop(boolean top1, boolean top2, boolean top3, boolean top4)
    {
        box.func_78785_a(0.0625F);
    }

    public void renderTableCloth(boolean top1, boolean top2, boolean top3, boolean top4)
    {
        box.func_78785_a(0.0625F);
    }

    public void renderClothSide(boolean side1, boolean side2, boolean side3, boolean side4, boolean top1, boolean top2, boolean top3, boolean top4)
    {
        box.func_78785_a(0.0625F);
    }

    public void renderCarpet()
    {
        box.func_78785_a(0.0625F);
    }
}
