/*
 * Supplies unchanging GeckoLib resources for BM2BDisplayItem and ignores the animatable argument.
 * It uses the m2_ent animation and geometry shared with BM2BBlockModel and always m2.png, with
 * none of the block model's blockstateNew switch.
 */
package net.taltenix.faw.block.model;

import net.taltenix.faw.block.display.BM2BDisplayItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class BM2BDisplayModel extends GeoModel<BM2BDisplayItem> {
    @Override
    public ResourceLocation getAnimationResource(BM2BDisplayItem animatable) {
        return new ResourceLocation("faw", "animations/m2_ent.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(BM2BDisplayItem animatable) {
        return new ResourceLocation("faw", "geo/m2_ent.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(BM2BDisplayItem entity) {
        return new ResourceLocation("faw", "textures/block/m2.png");
    }
}
