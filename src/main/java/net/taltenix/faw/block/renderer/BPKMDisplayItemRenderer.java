/*
 * Draws BPKMDisplayItem through GeckoLib's item renderer, with a BPKMDisplayModel as its geometry
 * and animation source and a render type per item texture.
 */
package net.taltenix.faw.block.renderer;

import net.taltenix.faw.block.display.BPKMDisplayItem;
import net.taltenix.faw.block.model.BPKMDisplayModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoItemRenderer;

public class BPKMDisplayItemRenderer extends GeoItemRenderer<BPKMDisplayItem> {
    public BPKMDisplayItemRenderer() {
        super(new BPKMDisplayModel());
    }

    @Override
    public RenderType getRenderType(BPKMDisplayItem animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
        // The render type is made from the location getTextureLocation returns for this item, so
        // the choice follows the per-item texture lookup.
        return RenderType.m_110473_(getTextureLocation(animatable));
    }
}
