/*
 * Draws BGat50DisplayItem through GeckoLib's item renderer, with a BGat50DisplayModel as its
 * geometry and animation source and a render type built for each item's texture.
 */
package net.taltenix.faw.block.renderer;

import net.taltenix.faw.block.display.BGat50DisplayItem;
import net.taltenix.faw.block.model.BGat50DisplayModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoItemRenderer;

public class BGat50DisplayItemRenderer extends GeoItemRenderer<BGat50DisplayItem> {
    public BGat50DisplayItemRenderer() {
        super(new BGat50DisplayModel());
    }

    @Override
    public RenderType getRenderType(BGat50DisplayItem animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
        // The render type is made from the location getTextureLocation returns for this item, so
        // the choice follows the per-item texture lookup.
        return RenderType.m_110473_(getTextureLocation(animatable));
    }
}
