/*
 * Gives GeckoLib the animation, geometry and texture for a BDSHKTileEntity. Animation and geometry
 * are the same for every blockstateNew value. Only the texture changes: empty_bloc.png when
 * blockstateNew is 1, dshk.png otherwise.
 */
package net.taltenix.faw.block.model;

import net.taltenix.faw.block.entity.BDSHKTileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class BDSHKBlockModel extends GeoModel<BDSHKTileEntity> {
    @Override
    public ResourceLocation getAnimationResource(BDSHKTileEntity animatable) {
        int blockstate = animatable.blockstateNew;
        // Both branches return the same file, so blockstateNew has no effect on the animation or,
        // below, the geometry.
        if (blockstate == 1) {
            return new ResourceLocation("faw", "animations/b_dshk.animation.json");
        }
        return new ResourceLocation("faw", "animations/b_dshk.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(BDSHKTileEntity animatable) {
        int blockstate = animatable.blockstateNew;
        if (blockstate == 1) {
            return new ResourceLocation("faw", "geo/b_dshk.geo.json");
        }
        return new ResourceLocation("faw", "geo/b_dshk.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(BDSHKTileEntity animatable) {
        int blockstate = animatable.blockstateNew;
        // For example, blockstateNew 1 gives empty_bloc.png, while 0, 2 or any other value gives
        // dshk.png.
        if (blockstate == 1) {
            return new ResourceLocation("faw", "textures/block/empty_bloc.png");
        }
        return new ResourceLocation("faw", "textures/block/dshk.png");
    }
}
