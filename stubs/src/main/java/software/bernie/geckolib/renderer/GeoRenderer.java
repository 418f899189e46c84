// Stand-in for GeckoLib 4: GeoRenderer, the render pipeline shared by the item and block renderers.
package software.bernie.geckolib.renderer;

import java.util.List;

import org.joml.Vector4f;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;
import software.bernie.geckolib.util.RenderUtils;

public interface GeoRenderer<T extends GeoAnimatable> {
	GeoModel<T> getGeoModel();

	List<GeoRenderLayer<T>> getRenderLayers();

	long getInstanceId(T animatable);

	// Render data the handlers can read (DataTickets).
	default void addRenderData(AnimationState<T> state) {
	}

	default ResourceLocation getTextureLocation(T animatable) {
		return getGeoModel().getTextureResource(animatable);
	}

	default RenderType getRenderType(T animatable, ResourceLocation texture, MultiBufferSource bufferSource,
			float partialTick) {
		return RenderType.m_110473_(texture);
	}

	// Animate, pick the render type, draw the bones, then the layers.
	default void defaultRender(PoseStack poseStack, T animatable, MultiBufferSource buffers, float partialTick,
			int light, int overlay) {
		poseStack.m_85836_();
		GeoModel<T> geoModel = getGeoModel();
		BakedGeoModel model = geoModel.getBakedModel(geoModel.getModelResource(animatable));
		AnimationState<T> state = new AnimationState<>(animatable, partialTick);
		addRenderData(state);
		// Animations run here, once per defaultRender and before actuallyRender; GeckoLib's item
		// and block renderers run them inside actuallyRender when isReRender is false.
		geoModel.handleAnimations(animatable, getInstanceId(animatable), state);
		RenderType type = getRenderType(animatable, getTextureLocation(animatable), buffers, partialTick);
		VertexConsumer buffer = buffers.m_6299_(type);
		actuallyRender(poseStack, animatable, model, type, buffers, buffer, false, partialTick, light, overlay, 1, 1, 1, 1);
		for (GeoRenderLayer<T> layer : getRenderLayers())
			layer.render(poseStack, animatable, model, type, buffers, buffer, partialTick, light, overlay);
		poseStack.m_85849_();
	}

	default void actuallyRender(PoseStack poseStack, T animatable, BakedGeoModel model, RenderType renderType,
			MultiBufferSource bufferSource, VertexConsumer buffer, boolean isReRender, float partialTick,
			int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		for (GeoBone bone : model.topLevelBones())
			renderRecursively(poseStack, animatable, bone, renderType, bufferSource, buffer, isReRender, partialTick,
					packedLight, packedOverlay, red, green, blue, alpha);
	}

	// A hidden or zero-scale bone draws nothing; its children are still walked.
	default void renderRecursively(PoseStack poseStack, T animatable, GeoBone bone, RenderType renderType,
			MultiBufferSource bufferSource, VertexConsumer buffer, boolean isReRender, float partialTick,
			int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		poseStack.m_85836_();
		RenderUtils.translateMatrixToBone(poseStack, bone);
		RenderUtils.translateToPivotPoint(poseStack, bone);
		RenderUtils.rotateMatrixAroundBone(poseStack, bone);
		RenderUtils.scaleMatrixForBone(poseStack, bone);
		RenderUtils.translateAwayFromPivotPoint(poseStack, bone);
		if (!bone.isHidden() && bone.getScaleX() != 0 && bone.getScaleY() != 0 && bone.getScaleZ() != 0)
			renderCubesOfBone(poseStack, bone, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		// Children are walked even when the bone hides its children; GeckoLib's renderChildBones
		// returns early for such a bone.
		for (GeoBone child : bone.getChildBones())
			renderRecursively(poseStack, animatable, child, renderType, bufferSource, buffer, isReRender, partialTick,
					packedLight, packedOverlay, red, green, blue, alpha);
		poseStack.m_85849_();
	}

	// The placeholder geo files have no cubes: a drawn bone puts one vertex at its pivot.
	default void renderCubesOfBone(PoseStack poseStack, GeoBone bone, VertexConsumer buffer, int packedLight,
			int packedOverlay, float red, float green, float blue, float alpha) {
		// One vertex at the pivot here, plus the bone's name in the host's list; GeckoLib draws
		// every cube's quads with their UVs and normals.
		Vector4f v = poseStack.m_85850_().m_252922_()
				.transform(new Vector4f(bone.getPivotX() / 16f, bone.getPivotY() / 16f, bone.getPivotZ() / 16f, 1));
		buffer.m_5954_(v.x, v.y, v.z, red, green, blue, alpha, 0, 0, packedOverlay, packedLight, 0, 1, 0);
		if (standin.ClientHost.bonesDrawn != null)
			standin.ClientHost.bonesDrawn.add(bone.getName());
	}
}
