/*
 * Draws the DShK item's GeckoLib model a second time with the f_dshk texture from the faw
 * namespace. render builds its own render type and buffer on each call, and the class keeps no
 * state besides the static texture location.
 */
package net.taltenix.faw.item.layer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.taltenix.faw.item.DShKItem;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.GeoRenderer;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public class DShKLayer extends GeoRenderLayer<DShKItem> {
    private static final ResourceLocation LAYER = new ResourceLocation("faw", "textures/item/f_dshk.png");

    public DShKLayer(GeoRenderer<DShKItem> renderer) {
        super(renderer);
    }

    /**
     * Ignores the passed renderType and buffer. It walks each top-level bone through the
     * renderer's recursive draw, which also covers child bones, so the whole model is drawn again.
     */
    @Override
    public void render(PoseStack poseStack, DShKItem animatable, BakedGeoModel bakedModel, RenderType renderType,
                       MultiBufferSource bufferSource, VertexConsumer buffer, float partialTick, int packedLight, int packedOverlay) {
        // Builds a render type from LAYER through m_110488_ and takes the VertexConsumer for it
        // from bufferSource through m_6299_.
        RenderType glow = RenderType.m_110488_(LAYER);
        VertexConsumer layerBuffer = bufferSource.m_6299_(glow);
        for (GeoBone bone : bakedModel.topLevelBones()) {
            // The colour is 1,1,1,1, so the texture is drawn untinted. The light is passed
            // through, but the overlay is fixed at OverlayTexture.f_118083_ instead of
            // packedOverlay.
            this.getRenderer().renderRecursively(poseStack, animatable, bone, glow, bufferSource,
                    layerBuffer, false, partialTick, packedLight, OverlayTexture.f_118083_, 1F, 1F, 1F, 1F);
        }
    }
}
