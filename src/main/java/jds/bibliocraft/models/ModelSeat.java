/*
 * Gives the seat renderer one call per seat part. Every call draws the same cube at 1/16 scale, so
 * the neighbour flags, back type and angle passed in do not change what is drawn.
 */
package jds.bibliocraft.models;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;

/**
 * Placeholder for the seat's art, which is not part of this project: every part is drawn as one plain box.
 */
public class ModelSeat extends ModelBase
{
    private ModelRenderer box;

    public ModelSeat()
    {
        box = new ModelRenderer(this, 0, 0);
        // A 16 by 16 by 16 cube from -8 to 8 on each axis, centred on the model origin; at scale
        // 0.0625 it spans one block.
        box.func_78789_a(-8F, -8F, -8F, 16, 16, 16);
    }

    public void renderSeatWood()
    {
        box.func_78785_a(0.0625F);
    }

    public void renderWoodConnects(boolean south, boolean east, boolean north, boolean west, int hasBack)
    {
        box.func_78785_a(0.0625F);
    }

    public void renderLegs(boolean south, boolean east, boolean north, boolean west)
    {
        box.func_78785_a(0.0625F);
    }

    public void renderSeatCloth()
    {
        box.func_78785_a(0.0625F);
    }

    public void renderClothConnects(boolean south, boolean east, boolean north, boolean west, int hasBack)
    {
        box.func_78785_a(0.0625F);
    }

    public void renderBackWood(int hasBack)
    {
        box.func_78785_a(0.0625F);
    }

    public void renderBackCloth(int hasBack, boolean south, boolean east, boolean north, boolean west, int angle)
    {
        box.func_78785_a(0.0625F);
    }
}
