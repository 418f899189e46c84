/*
 * Renders BM2BTileEntity block entities through GeckoLib's block renderer, with a BM2BBlockModel
 * supplying geometry.
 */
package net.taltenix.faw.block.renderer;

import net.taltenix.faw.block.entity.BM2BTileEntity;
import net.taltenix.faw.block.model.BM2BBlockModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class BM2BTileRenderer extends GeoBlockRenderer<BM2BTileEntity> {
    public BM2BTileRenderer() {
        super(new BM2BBlockModel());
    }

    @Override
    public RenderType getRenderType(BM2BTileEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
        // The texture is looked up through getTextureLocation for this entity, not taken from the
        // texture argument, and then passed to RenderType.m_110473_.
        return RenderType.m_110473_(this.getTextureLocation(animatable));
    }
}
