/*
 * Renders BDSHKTileEntity block entities through GeckoLib's block renderer, with a BDSHKBlockModel
 * supplying geometry.
 */
package net.taltenix.faw.block.renderer;

import net.taltenix.faw.block.entity.BDSHKTileEntity;
import net.taltenix.faw.block.model.BDSHKBlockModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class BDSHKTileRenderer extends GeoBlockRenderer<BDSHKTileEntity> {
    public BDSHKTileRenderer() {
        super(new BDSHKBlockModel());
    }

    @Override
    public RenderType getRenderType(BDSHKTileEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
        // The texture is looked up through getTextureLocation for this entity, not taken from the
        // texture argument, and then passed to RenderType.m_110473_.
        return RenderType.m_110473_(this.getTextureLocation(animatable));
    }
}
