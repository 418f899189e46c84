/*
 * Renders the PKM item's GeckoLib model an extra time, textured with f_pkm from the faw namespace.
 * Each call creates its own render type and vertex consumer and sends every top-level bone tree
 * through the renderer, and only the static texture location persists.
 */
package net.taltenix.faw.item.layer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.taltenix.faw.item.PKMItem;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.GeoRenderer;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public class PKMLayer extends GeoRenderLayer<PKMItem> {
    private static final ResourceLocation LAYER = new ResourceLocation("faw", "textures/item/f_pkm.png");

    public PKMLayer(GeoRenderer<PKMItem> renderer) {
        super(renderer);
    }

    /**
     * Neither renderType nor buffer from the caller is used. Each top-level bone is drawn
     * recursively with its descendants, so one loop covers the full bone hierarchy.
     */
    @Override
    public void render(PoseStack poseStack, PKMItem animatable, BakedGeoModel bakedModel, RenderType renderType,
                       MultiBufferSource bufferSource, VertexConsumer buffer, float partialTick, int packedLight, int packedOverlay) {
        // m_110488_ turns LAYER into a render type, and bufferSource.m_6299_ supplies the consumer
        // for it.
        RenderType glow = RenderType.m_110488_(LAYER);
        VertexConsumer layerBuffer = bufferSource.m_6299_(glow);
        for (GeoBone bone : bakedModel.topLevelBones()) {
            // The texture is drawn at full colour and alpha. Light passes through unchanged, while
            // the overlay argument is replaced by OverlayTexture.f_118083_.
            this.getRenderer().renderRecursively(poseStack, animatable, bone, glow, bufferSource,
                    layerBuffer, false, partialTick, packedLight, OverlayTexture.f_118083_, 1F, 1F, 1F, 1F);
        }
    }
}
