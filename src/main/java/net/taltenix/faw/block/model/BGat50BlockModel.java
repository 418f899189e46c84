/*
 * Gives GeckoLib the animation, geometry and texture for a BGat50TileEntity. The ent_gat animation
 * and geometry are used whatever blockstateNew holds. The texture is empty_bloc.png when
 * blockstateNew is 1 and gat.png otherwise.
 */
package net.taltenix.faw.block.model;

import net.taltenix.faw.block.entity.BGat50TileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class BGat50BlockModel extends GeoModel<BGat50TileEntity> {
    @Override
    public ResourceLocation getAnimationResource(BGat50TileEntity animatable) {
        int blockstate = animatable.blockstateNew;
        // The value 1 and every other value lead to the same file, so the check has no effect on
        // animation or geometry.
        if (blockstate == 1) {
            return new ResourceLocation("faw", "animations/ent_gat.animation.json");
        }
        return new ResourceLocation("faw", "animations/ent_gat.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(BGat50TileEntity animatable) {
        int blockstate = animatable.blockstateNew;
        if (blockstate == 1) {
            return new ResourceLocation("faw", "geo/ent_gat.geo.json");
        }
        return new ResourceLocation("faw", "geo/ent_gat.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(BGat50TileEntity animatable) {
        int blockstate = animatable.blockstateNew;
        // For example, blockstateNew 1 returns empty_bloc.png, while 0 or any other value returns
        // gat.png.
        if (blockstate == 1) {
            return new ResourceLocation("faw", "textures/block/empty_bloc.png");
        }
        return new ResourceLocation("faw", "textures/block/gat.png");
    }
}
