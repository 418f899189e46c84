/*
 * Adds a pass that draws the whole M2B item model again using the f_m2 texture from the faw
 * namespace. On every call render creates a fresh render type and matching buffer, then hands each
 * top-level bone to the renderer, and no state is kept between calls.
 */
package net.taltenix.faw.item.layer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.taltenix.faw.item.M2BItem;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.GeoRenderer;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public class M2BLayer extends GeoRenderLayer<M2BItem> {
    private static final ResourceLocation LAYER = new ResourceLocation("faw", "textures/item/f_m2.png");

    public M2BLayer(GeoRenderer<M2BItem> renderer) {
        super(renderer);
    }

    /**
     * Draws into its own buffer, not the one passed in. Because renderRecursively descends into
     * child bones, looping over the top-level bones is enough to reach the entire model.
     */
    @Override
    public void render(PoseStack poseStack, M2BItem animatable, BakedGeoModel bakedModel, RenderType renderType,
                       MultiBufferSource bufferSource, VertexConsumer buffer, float partialTick, int packedLight, int packedOverlay) {
        // Creates the render type from LAYER with m_110488_ and fetches its consumer from
        // bufferSource with m_6299_.
        RenderType glow = RenderType.m_110488_(LAYER);
        VertexConsumer layerBuffer = bufferSource.m_6299_(glow);
        for (GeoBone bone : bakedModel.topLevelBones()) {
            // The four 1F values leave the texture colour and alpha unchanged. The light comes
            // from packedLight, and the overlay is pinned to OverlayTexture.f_118083_.
            this.getRenderer().renderRecursively(poseStack, animatable, bone, glow, bufferSource,
                    layerBuffer, false, partialTick, packedLight, OverlayTexture.f_118083_, 1F, 1F, 1F, 1F);
        }
    }
}
