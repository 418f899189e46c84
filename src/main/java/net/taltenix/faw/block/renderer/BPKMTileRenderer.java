/*
 * Renders BPKMTileEntity block entities through GeckoLib's block renderer, with a BPKMBlockModel
 * supplying geometry.
 */
package net.taltenix.faw.block.renderer;

import net.taltenix.faw.block.entity.BPKMTileEntity;
import net.taltenix.faw.block.model.BPKMBlockModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class BPKMTileRenderer extends GeoBlockRenderer<BPKMTileEntity> {
    public BPKMTileRenderer() {
        super(new BPKMBlockModel());
    }

    @Override
    public RenderType getRenderType(BPKMTileEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
        // The texture is looked up through getTextureLocation for this entity, not taken from the
        // texture argument, and then passed to RenderType.m_110473_.
        return RenderType.m_110473_(this.getTextureLocation(animatable));
    }
}
