/*
 * Draws BM2BDisplayItem through GeckoLib's item renderer, with a BM2BDisplayModel as its geometry
 * and animation source and a render type built for each item's texture.
 */
package net.taltenix.faw.block.renderer;

import net.taltenix.faw.block.display.BM2BDisplayItem;
import net.taltenix.faw.block.model.BM2BDisplayModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoItemRenderer;

public class BM2BDisplayItemRenderer extends GeoItemRenderer<BM2BDisplayItem> {
    public BM2BDisplayItemRenderer() {
        super(new BM2BDisplayModel());
    }

    @Override
    public RenderType getRenderType(BM2BDisplayItem animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
        // The render type is made from the location getTextureLocation returns for this item, so
        // the choice follows the per-item texture lookup.
        return RenderType.m_110473_(this.getTextureLocation(animatable));
    }
}
