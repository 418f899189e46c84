/*
 * Supplies fixed GeckoLib resources for BDSHKDisplayItem and ignores the animatable passed in. It
 * uses the same animation and geometry files as BDSHKBlockModel and always the dshk.png texture,
 * with no blockstateNew switch to empty_bloc.png.
 */
package net.taltenix.faw.block.model;

import net.taltenix.faw.block.display.BDSHKDisplayItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class BDSHKDisplayModel extends GeoModel<BDSHKDisplayItem> {
    @Override
    public ResourceLocation getAnimationResource(BDSHKDisplayItem animatable) {
        return new ResourceLocation("faw", "animations/b_dshk.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(BDSHKDisplayItem animatable) {
        return new ResourceLocation("faw", "geo/b_dshk.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(BDSHKDisplayItem entity) {
        return new ResourceLocation("faw", "textures/block/dshk.png");
    }
}
