/*
 * Gives GeckoLib the animation, geometry and texture for a BM2BTileEntity. The m2_ent animation
 * and geometry do not depend on blockstateNew. The texture becomes empty_bloc.png when
 * blockstateNew is 1 and stays m2.png otherwise.
 */
package net.taltenix.faw.block.model;

import net.taltenix.faw.block.entity.BM2BTileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class BM2BBlockModel extends GeoModel<BM2BTileEntity> {
    @Override
    public ResourceLocation getAnimationResource(BM2BTileEntity animatable) {
        int blockstate = animatable.blockstateNew;
        // Both returns name the same file, so blockstateNew only matters for the texture.
        if (blockstate == 1) {
            return new ResourceLocation("faw", "animations/m2_ent.animation.json");
        }
        return new ResourceLocation("faw", "animations/m2_ent.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(BM2BTileEntity animatable) {
        int blockstate = animatable.blockstateNew;
        if (blockstate == 1) {
            return new ResourceLocation("faw", "geo/m2_ent.geo.json");
        }
        return new ResourceLocation("faw", "geo/m2_ent.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(BM2BTileEntity animatable) {
        int blockstate = animatable.blockstateNew;
        // For example, blockstateNew 1 returns empty_bloc.png, while 0 or any other value returns
        // m2.png.
        if (blockstate == 1) {
            return new ResourceLocation("faw", "textures/block/empty_bloc.png");
        }
        return new ResourceLocation("faw", "textures/block/m2.png");
    }
}
