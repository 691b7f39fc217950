package jds.bibliocraft.models;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;

/**
 * Placeholder for the weapon rack's art, which is not part of this project: the rack is drawn as
 * one plain box filling the back half of the block.
 */
public class ModelWeaponRack extends ModelBase
{
    private ModelRenderer box;

    public ModelWeaponRack()
    {
        box = new ModelRenderer(this, 0, 0);
        // Starts at x = 0 and runs 8 units, covering the +x half of the block.
        box.func_78789_a(0F, -8F, -8F, 8, 16, 16);
    }

    public void renderRack()
    {
        // At 1/16 scale, 8 units make half a block.
        box.func_78785_a(0.0625F);
    }
}
