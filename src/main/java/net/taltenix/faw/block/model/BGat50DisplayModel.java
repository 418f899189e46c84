/*
 * Returns constant GeckoLib resources for BGat50DisplayItem without reading the animatable. These
 * are the ent_gat animation and geometry shared with BGat50BlockModel and always gat.png, since
 * the item has no blockstateNew to switch to empty_bloc.png.
 */
package net.taltenix.faw.block.model;

import net.taltenix.faw.block.display.BGat50DisplayItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class BGat50DisplayModel extends GeoModel<BGat50DisplayItem> {
    @Override
    public ResourceLocation getAnimationResource(BGat50DisplayItem animatable) {
        return new ResourceLocation("faw", "animations/ent_gat.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(BGat50DisplayItem animatable) {
        return new ResourceLocation("faw", "geo/ent_gat.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(BGat50DisplayItem entity) {
        return new ResourceLocation("faw", "textures/block/gat.png");
    }
}
