/*
 * Draws BDSHKDisplayItem through GeckoLib's item renderer, with a BDSHKDisplayModel as its
 * geometry and animation source and a render type built for each item's texture.
 */
package net.taltenix.faw.block.renderer;

import net.taltenix.faw.block.display.BDSHKDisplayItem;
import net.taltenix.faw.block.model.BDSHKDisplayModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoItemRenderer;

public class BDSHKDisplayItemRenderer extends GeoItemRenderer<BDSHKDisplayItem> {
    public BDSHKDisplayItemRenderer() {
        // Each renderer creates and keeps its own model instance, which GeckoLib consults whenever
        // this item is drawn.
        super(new BDSHKDisplayModel());
    }

    @Override
    public RenderType getRenderType(BDSHKDisplayItem animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
        return RenderType.m_110473_(getTextureLocation(animatable));
    }
}
