/*
 * Renders a GeckoLib item model with an eased aim transform and draws the local player's own arm
 * and sleeve parts in place of the model's "leftarm" and "rightarm" bones. m_108829_ stores the
 * display context in transformType, and the later render steps read that field. actuallyRender
 * stores the buffer source and animatable in fields so renderRecursively can request arm buffers
 * from the same source. adsProgress lives across frames and eases toward 1 while FelsClientHandler
 * reports aiming with an M2BItem held, and toward 0 otherwise. That progress drives a translation
 * and rotation applied to the pose stack before the parent draws the whole model.
 */
package net.taltenix.faw.item.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import java.util.HashSet;
import java.util.Set;

import net.taltenix.faw.client.FelsClientHandler;
import net.taltenix.faw.item.M2BItem;
import net.taltenix.faw.item.layer.M2BLayer;
import net.taltenix.faw.item.model.M2BItemModel;
import net.taltenix.faw.utils.AnimUtils;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.GeoItemRenderer;
import software.bernie.geckolib.util.RenderUtils;

public class M2BItemRenderer extends GeoItemRenderer<M2BItem> {
	/**
	 * Eased aim blend in the range 0 to 1, kept between frames; it is only updated inside
	 * actuallyRender's guarded branch, so it keeps its last value while that branch is skipped.
	 */
	private float adsProgress = 0.0f;
	/**
	 * One sixteenth, used to express the arm offsets in sixteenths; for example 2f *
	 * SCALE_RECIPROCAL is 0.125.
	 */
	private static final float SCALE_RECIPROCAL = 1.0F / 16.0F;

	/**
	 * The model supplies the geometry; M2BLayer receives this renderer so it can render as an
	 * extra layer.
	 */
	public M2BItemRenderer() {
		super(new M2BItemModel());
		this.addRenderLayer(new M2BLayer(this));
	}

	/**
	 * The texture argument is ignored; the type is rebuilt from getTextureLocation through
	 * RenderType.m_110473_, the same factory the arm buffers use.
	 */
	@Override
	public RenderType getRenderType(M2BItem animatable, ResourceLocation texture, MultiBufferSource bufferSource,
			float partialTick) {
		return RenderType.m_110473_(getTextureLocation(animatable));
	}

	protected boolean renderArms = false;
	protected MultiBufferSource currentBuffer;
	protected RenderType renderType;
	/**
	 * actuallyRender and renderRecursively dereference this field, so m_108829_ must have set it
	 * before they run.
	 */
	public ItemDisplayContext transformType;
	protected M2BItem animatable;

	/**
	 * Each non-arm bone is hidden exactly when its name is in this set, so a bone whose name is
	 * not in the set is shown.
	 */
	private final Set<String> hiddenBones = new HashSet<>();
	private final Set<String> suppressedBones = new HashSet<>();

	@Override
	public void m_108829_(ItemStack stack, ItemDisplayContext transformType, PoseStack matrixStack,
			MultiBufferSource bufferIn, int combinedLightIn, int combinedOverlayIn) {
		// Stored before delegating because the parent render call is what leads into
		// actuallyRender, which reads this field.
		this.transformType = transformType;
		super.m_108829_(stack, transformType, matrixStack, bufferIn, combinedLightIn, combinedOverlayIn);
	}

	@Override
	public void actuallyRender(PoseStack matrixStackIn, M2BItem animatable, BakedGeoModel model, RenderType type,
			MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, boolean isRenderer, float partialTicks,
			int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha) {
		currentBuffer = renderTypeBuffer;
		this.renderType = type;
		this.animatable = animatable;
		LocalPlayer player = Minecraft.m_91087_().f_91074_;
		boolean isAiming = false;
		if (!Minecraft.m_91087_().f_91066_.m_231830_().m_231551_()) {
			Minecraft.m_91087_().f_91066_.m_231830_().m_231514_(true);
		}
		// Without a local player, or when transformType.m_269069_() is false, the whole aim block
		// is skipped and the pose stack reaches the parent unchanged.
		if (player != null && transformType.m_269069_()) {
			ItemStack stack = player.m_21205_();
			// Aiming is only taken from FelsClientHandler when the stack from player.m_21205_()
			// holds an M2BItem; otherwise the target stays 0 and the progress eases back.
			if (stack.m_41720_() instanceof M2BItem) {
				isAiming = FelsClientHandler.isAiming;
			}
			float target = isAiming ? 1.0f : 0.0f;

			float deltaTime = Minecraft.m_91087_().m_91296_();

			float speed = 0.1f;
			// With deltaTime 1, adsAlpha = 1 - e^-0.1 ≈ 0.095, so about 9.5% of the remaining gap
			// closes per call.
			float adsAlpha = 1.0f - (float) Math.exp(-speed * deltaTime);

			// Exponential ease: starting at 0 with target 1 and alpha 0.095, progress goes 0.095,
			// then 0.095 + 0.905 * 0.095 ≈ 0.181, and so on.
			adsProgress += (target - adsProgress) * adsAlpha;

			// Snaps onto the target so progress lands exactly on 0 or 1 instead of approaching it
			// forever; for example 0.9995 becomes 1.
			if (Math.abs(target - adsProgress) < 0.001f) {
				adsProgress = target;
			}
			// The sign is flipped before clamping; an f_19860_ of 30 gives -30, which clamps to
			// -10, and -25 gives 25, which clamps to 10.
			float rx = -player.f_19860_;
			// Clamp the previous-tick rotation to a small range
			rx = Mth.m_14036_(rx, -10f, 10f);
			GeoBone main = getGeoModel().getBone("root").orElse(null);
			// This reads the global FelsClientHandler flag rather than the local isAiming, so the
			// root tilt is also skipped when that flag is set while another item is held. At the
			// clamp limit, -10 degrees becomes about -0.1745 radians.
			if (!FelsClientHandler.isAiming && main != null) {
				main.setRotX((float) Math.toRadians(rx));
			}
			// Moves the scope bone's pivot, converted from sixteenths, to the origin, then adds
			// fixed offsets; a pivot Y of 16 gives -1 + 1.953 = 0.953.
			if (isAiming) {
				GeoBone scopeBone = getGeoModel().getBone("scope").orElse(null);
				if (scopeBone != null) {
					float scopeX = scopeBone.getPivotX();
					float scopeY = scopeBone.getPivotY();
					float scopeZ = scopeBone.getPivotZ();

					stack.m_41784_().m_128459_("ax");
					stack.m_41784_().m_128459_("ay");
					stack.m_41784_().m_128459_("az");
					double tweakX = 0.043; // tweak as needed
					double tweakY = 1.953;
					double tweakZ = 1.083;
					matrixStackIn.m_85837_(-scopeX / 16f + tweakX, -scopeY / 16f + tweakY, -scopeZ / 16f + tweakZ);

				}

			}
			// Offsets scale linearly with progress; at 0.5 they are x -0.025 and y 0.025, applied
			// after the scope translation.
			float interpX = lerp(adsProgress, 0, -0.05f);
			float interpY = lerp(adsProgress, 0, 0.05f);
			float interpZ = lerp(adsProgress, 0, 0f);
			matrixStackIn.m_252880_(interpX, interpY, interpZ);// translation

			// rotX reaches 0.8 at full progress while rotY and rotZ stay 0, so only the first Axis
			// rotation changes the pose.
			float rotX = lerp(adsProgress, 0, 0.8f);
			float rotY = lerp(adsProgress, 0, 0);
			float rotZ = lerp(adsProgress, 0, 0);
			matrixStackIn.m_252781_(Axis.f_252529_.m_252977_(rotX));
			matrixStackIn.m_252781_(Axis.f_252436_.m_252977_(rotY));
			matrixStackIn.m_252781_(Axis.f_252403_.m_252977_(rotZ));// rotation
		}

		// Every transform above was pushed onto matrixStackIn beforehand, so it moves the whole
		// model, arm bones included.
		super.actuallyRender(matrixStackIn, animatable, model, type, renderTypeBuffer, vertexBuilder, isRenderer,
				partialTicks, packedLightIn, packedOverlayIn, red, green, blue, alpha);
		if (this.renderArms) {
			this.renderArms = false;
		}
	}

	private float lerp(float t, float a, float b) {
		// Not clamped; the result stays between a and b only while t is between 0 and 1, which
		// adsProgress keeps as long as adsAlpha is between 0 and 1.
		return a + t * (b - a);
	}

	/**
	 * Runs for each bone; the arm bones are always hidden from the parent draw, and when
	 * transformType.m_269069_() is true the player model's parts are drawn at their transform
	 * instead.
	 */
	@Override
	public void renderRecursively(PoseStack stack, M2BItem animatable, GeoBone bone, RenderType type,
			MultiBufferSource buffer, VertexConsumer bufferIn, boolean isReRender, float partialTick, int packedLightIn,
			int packedOverlayIn, float red, float green, float blue, float alpha) {
		Minecraft mc = Minecraft.m_91087_();
		String name = bone.getName();
		// Always hide the arm bones here, we'll render them manually below.
		boolean renderingArms = false;
		if (!name.equals("leftarm") && !name.equals("rightarm")) {
			bone.setHidden(this.hiddenBones.contains(name));
		} else {
			bone.setHidden(true);
			renderingArms = true;
		}

		// Only render our first person hands if we're rendering this item in first
		// person.
		if (this.transformType.m_269069_() && renderingArms) {
			AbstractClientPlayer player = mc.f_91074_;
			float armsAlpha = player.m_20145_() ? 0.15f : 1.0f; // Set opacity to 15% for invisible players
			PlayerRenderer playerRenderer = (PlayerRenderer) mc.m_91290_().m_114382_(player);
			PlayerModel<AbstractClientPlayer> model = playerRenderer.m_7200_();

			// The push and pop bracket keeps the bone transforms and hand offsets from leaking
			// into bones drawn afterwards; the helpers run in the order translate, pivot, rotate,
			// scale, then undo the pivot.
			stack.m_85836_();
			RenderUtils.translateMatrixToBone(stack, bone);
			RenderUtils.translateToPivotPoint(stack, bone);
			RenderUtils.rotateMatrixAroundBone(stack, bone);
			RenderUtils.scaleMatrixForBone(stack, bone);
			RenderUtils.translateAwayFromPivotPoint(stack, bone);

			ResourceLocation loc = player.m_108560_();

			// Arm and sleeve both use the player's skin texture and the item's translucent render
			// type, so the arms' opacity applies.
			VertexConsumer armBuilder = this.currentBuffer.m_6299_(RenderType.m_110473_(loc));
			VertexConsumer sleeveBuilder = this.currentBuffer.m_6299_(RenderType.m_110473_(loc));
			// Left parts shift by -0.0625 x and 0.125 y, and right parts mirror this with +0.0625
			// x; in each branch the first part goes to armBuilder, the second to sleeveBuilder,
			// both at armsAlpha.
			if (name.equals("leftarm")) {
				// Move our hand renders to the correct location.
				stack.m_252880_(-1f * SCALE_RECIPROCAL, 2f * SCALE_RECIPROCAL, 0f);
				AnimUtils.renderPartOverBone(model.f_102812_, bone, stack, armBuilder, packedLightIn,
						OverlayTexture.f_118083_, armsAlpha);
				AnimUtils.renderPartOverBone(model.f_103374_, bone, stack, sleeveBuilder, packedLightIn,
						OverlayTexture.f_118083_, armsAlpha);
			} else if (name.equals("rightarm")) {
				// Move our hand renders to the correct location.
				stack.m_252880_(1f * SCALE_RECIPROCAL, 2f * SCALE_RECIPROCAL, 0f);
				AnimUtils.renderPartOverBone(model.f_102811_, bone, stack, armBuilder, packedLightIn,
						OverlayTexture.f_118083_, armsAlpha);
				AnimUtils.renderPartOverBone(model.f_103375_, bone, stack, sleeveBuilder, packedLightIn,
						OverlayTexture.f_118083_, armsAlpha);
			}

			// Make sure to get a new BufferBuilder for the item since we need to start a
			// new batch now.
			this.currentBuffer.m_6299_(RenderType.m_110473_(getTextureLocation(this.animatable)));

			stack.m_85849_();
		}

		// The parent is called for every bone, arm bones included, after setHidden has been
		// applied above.
		super.renderRecursively(stack, animatable, bone, type, buffer, bufferIn, isReRender, partialTick, packedLightIn,
				packedOverlayIn, red, green, blue, alpha);
	}

	/**
	 * Pure delegate; getRenderType and the buffer reset after the arms both resolve their texture
	 * through it.
	 */
	@Override
	public ResourceLocation getTextureLocation(M2BItem instance) {
		return super.getTextureLocation(instance);

	}
}
