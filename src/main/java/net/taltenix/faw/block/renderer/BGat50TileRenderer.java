/*
 * Renders BGat50TileEntity block entities through GeckoLib's block renderer, with a
 * BGat50BlockModel supplying geometry.
 */
package net.taltenix.faw.block.renderer;

import net.taltenix.faw.block.entity.BGat50TileEntity;
import net.taltenix.faw.block.model.BGat50BlockModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class BGat50TileRenderer extends GeoBlockRenderer<BGat50TileEntity> {
    public BGat50TileRenderer() {
        super(new BGat50BlockModel());
    }

    @Override
    public RenderType getRenderType(BGat50TileEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
        // The texture is looked up through getTextureLocation for this entity, not taken from the
        // texture argument, and then passed to RenderType.m_110473_.
        return RenderType.m_110473_(this.getTextureLocation(animatable));
    }
}
