/*
 * Redraws the Gat50 item's GeckoLib model with the f_gat texture in an extra pass. Each render
 * call creates a render type and vertex buffer for that texture and sends every bone through the
 * owning renderer, and the class holds no state between calls.
 */
package net.taltenix.faw.item.layer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.taltenix.faw.item.Gat50Item;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.GeoRenderer;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public class Gat50Layer extends GeoRenderLayer<Gat50Item> {
    private static final ResourceLocation LAYER = new ResourceLocation("faw", "textures/item/f_gat.png");

    public Gat50Layer(GeoRenderer<Gat50Item> renderer) {
        super(renderer);
    }

    /**
     * The incoming renderType and buffer are not used. Starting from each top-level bone,
     * renderRecursively draws that bone and its children, so every bone of the baked model is
     * covered.
     */
    @Override
    public void render(PoseStack poseStack, Gat50Item animatable, BakedGeoModel bakedModel, RenderType renderType,
                       MultiBufferSource bufferSource, VertexConsumer buffer, float partialTick, int packedLight, int packedOverlay) {
        // The render type comes from m_110488_ applied to LAYER, and its buffer comes from
        // bufferSource.m_6299_.
        RenderType glow = RenderType.m_110488_(LAYER);
        VertexConsumer layerBuffer = bufferSource.m_6299_(glow);
        for (GeoBone bone : bakedModel.topLevelBones()) {
            // Untinted colour (all channels 1F) and the caller's packedLight are used. The overlay
            // is the constant OverlayTexture.f_118083_ no matter what packedOverlay holds.
            this.getRenderer().renderRecursively(poseStack, animatable, bone, glow, bufferSource,
                    layerBuffer, false, partialTick, packedLight, OverlayTexture.f_118083_, 1F, 1F, 1F, 1F);
        }
    }
}
