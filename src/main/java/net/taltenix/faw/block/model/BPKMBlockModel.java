/*
 * Gives GeckoLib the animation, geometry and texture for a BPKMTileEntity. The b_pkm animation and
 * geometry are returned for every blockstateNew value. The texture is empty_bloc.png when
 * blockstateNew is 1 and pkm.png otherwise.
 */
package net.taltenix.faw.block.model;

import net.taltenix.faw.block.entity.BPKMTileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class BPKMBlockModel extends GeoModel<BPKMTileEntity> {
    @Override
    public ResourceLocation getAnimationResource(BPKMTileEntity animatable) {
        int blockstate = animatable.blockstateNew;
        // The check changes nothing here: both branches return the same animation file, as the
        // geometry method does too.
        if (blockstate == 1) {
            return new ResourceLocation("faw", "animations/b_pkm.animation.json");
        }
        return new ResourceLocation("faw", "animations/b_pkm.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(BPKMTileEntity animatable) {
        int blockstate = animatable.blockstateNew;
        if (blockstate == 1) {
            return new ResourceLocation("faw", "geo/b_pkm.geo.json");
        }
        return new ResourceLocation("faw", "geo/b_pkm.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(BPKMTileEntity animatable) {
        int blockstate = animatable.blockstateNew;
        // For example, blockstateNew 1 returns empty_bloc.png, while 0 or any other value returns
        // pkm.png.
        if (blockstate == 1) {
            return new ResourceLocation("faw", "textures/block/empty_bloc.png");
        }
        return new ResourceLocation("faw", "textures/block/pkm.png");
    }
}
