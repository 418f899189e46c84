/*
 * Returns fixed GeckoLib resources for BPKMDisplayItem without reading the animatable. It uses the
 * b_pkm animation and geometry shared with BPKMBlockModel and always pkm.png, with no
 * blockstateNew switch to empty_bloc.png.
 */
package net.taltenix.faw.block.model;

import net.taltenix.faw.block.display.BPKMDisplayItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class BPKMDisplayModel extends GeoModel<BPKMDisplayItem> {
    @Override
    public ResourceLocation getAnimationResource(BPKMDisplayItem animatable) {
        return new ResourceLocation("faw", "animations/b_pkm.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(BPKMDisplayItem animatable) {
        return new ResourceLocation("faw", "geo/b_pkm.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(BPKMDisplayItem entity) {
        return new ResourceLocation("faw", "textures/block/pkm.png");
    }
}
