/*
 * Renders the DShK item through GeckoLib, with extra handling under the display context accepted
 * by m_269069_. In that context it eases toward a sighted pose while aiming, tilts the "root" bone
 * by a clamped pitch while not aiming, and draws the local player's model parts at the "leftarm"
 * and "rightarm" bones in place of their own cubes. m_108829_ stores the display context before
 * delegating, and both actuallyRender and renderRecursively read it, so that entry must run first.
 * actuallyRender also saves the buffer source and animatable in fields that renderRecursively uses
 * while walking the bone tree. adsProgress carries the blend from one frame to the next.
 */
package net.taltenix.faw.item.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import java.util.HashSet;
import java.util.Set;

import net.taltenix.faw.client.FelsClientHandler;
import net.taltenix.faw.item.DShKItem;
import net.taltenix.faw.item.layer.DShKLayer;
import net.taltenix.faw.item.model.DShKItemModel;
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

public class DShKItemRenderer extends GeoItemRenderer<DShKItem> {

	@Override
    public RenderType getRenderType(DShKItem animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
        // Builds the render type from this renderer's own texture location and ignores the texture
        // and buffer source passed in.
        return RenderType.m_110473_(getTextureLocation(animatable));
    }

	/**
	 * Converts model units to block units at 16 per block, so a pivot of 8 becomes 0.5.
	 */
	private static final float SCALE_RECIPROCAL = 1.0F / 16.0F;

	protected boolean renderArms = false;
	/**
	 * Saved by actuallyRender so that renderRecursively can request the player-texture consumers
	 * from the same buffer source.
	 */
	protected MultiBufferSource currentBuffer;
	protected RenderType renderType;
    /**
     * Written on each m_108829_ call and read without a null check by both render methods, so it
     * must be set before either of them runs.
     */
    public ItemDisplayContext transformType;
	protected DShKItem animatable;
    /**
     * Blend weight from 0 (not aimed) to 1 (aimed). It lives on the renderer instance, so the
     * transition continues across frames instead of restarting.
     */
    private float adsProgress = 0f;

    public DShKItemRenderer() {
		super(new DShKItemModel());
		this.addRenderLayer(new DShKLayer(this));
	}

    /**
     * Membership here sets the hidden flag of every non-arm bone on each traversal. A name not
     * listed is unhidden.
     */
    private final Set<String> hiddenBones = new HashSet<>();
    private final Set<String> suppressedBones = new HashSet<>();

    @Override
    public void m_108829_(ItemStack stack, ItemDisplayContext transformType, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        this.transformType = transformType;

        super.m_108829_(stack, transformType, poseStack, bufferSource, packedLight, packedOverlay);
    }



    @Override
    public void actuallyRender(PoseStack matrixStackIn, DShKItem animatable, BakedGeoModel model, RenderType type, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, boolean isRenderer, float partialTicks, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha) {
        currentBuffer = renderTypeBuffer;
        this.renderType = type;
        this.animatable = animatable;
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        boolean isAiming = false;
        // Force this boolean client option on
        if (!Minecraft.m_91087_().f_91066_.m_231830_().m_231551_()) {
            Minecraft.m_91087_().f_91066_.m_231830_().m_231514_(true);

        }

        // Every pose change below happens only with a local player present and a display context
        // that passes m_269069_. Outside this branch the model renders unmodified and adsProgress
        // does not move.
        if (player != null && this.transformType.m_269069_()) {
            ItemStack stack = player.m_21205_();
            // Aiming counts only while the stack from m_21205_ holds a DShK item. With any other
            // item the target is 0 and the blend eases back out.
            if (stack.m_41720_() instanceof DShKItem) {
                isAiming = FelsClientHandler.isAiming;
            }
            float target = isAiming ? 1f : 0f;
            float deltaTime = Minecraft.m_91087_().m_91296_();

            float speed = 0.1f; // adjust this for faster/slower fade

// Use frame-time to create a smooth exponential interpolation
            float adsAlpha = 1f - (float) Math.exp(-speed * deltaTime);

            // Worked step: with deltaTime 1, adsAlpha = 1 - e^-0.1 ≈ 0.095, so moving from 0 toward
            // 1 gives about 0.095 after one call and 0.18 after two.
            adsProgress += (target - adsProgress) * adsAlpha;

// Snap to target if close enough (prevents micro oscillations)
            if (Math.abs(target - adsProgress) < 0.001f) adsProgress = target;

            // Negated, then clamped to the range -10 to 10 degrees. A value of 25 becomes -25 and
            // then -10, while 4 becomes -4.
            float rx = -player.f_19860_;
            rx = Mth.m_14036_(rx, -10f, 10f);

            GeoBone main = this.getGeoModel().getBone("root").orElse(null);

            // Tests the handler flag rather than the local isAiming, so the tilt is skipped
            // whenever that flag is set, whatever item is held.
            if (!FelsClientHandler.isAiming) {
                if (main != null) main.setRotX((float) Math.toRadians(rx));
            }

            if (isAiming) {
                GeoBone scopeBone = this.getGeoModel().getBone("scope").orElse(null);
                if (scopeBone != null) {
                    float scopeX = scopeBone.getPivotX();
                    float scopeY= scopeBone.getPivotY();
                    float scopeZ = scopeBone.getPivotZ();
                    stack.m_41784_().m_128459_("ax");
                    stack.m_41784_().m_128459_("ay");
                    stack.m_41784_().m_128459_("az");

                    // Fixed block-unit offsets added after the scope pivot is moved to the origin.
                    // Together they set where the sight sits when aimed.
                    double tweakX = 0.051;
                    double tweakY = 1.561;
                    double tweakZ = 1.305;

                    // Shifts by the negated scope pivot in blocks plus the offsets. A pivot X of 8
                    // gives -0.5 + 0.051 = -0.449.
                    matrixStackIn.m_85837_(
                            -scopeX * SCALE_RECIPROCAL + tweakX ,
                            -scopeY * SCALE_RECIPROCAL + tweakY ,
                            -scopeZ * SCALE_RECIPROCAL + tweakZ);


                }
            }

            // Offsets grow linearly with adsProgress. At 0.5 the stack moves by (-0.025, 0.025,
            // 0), and at 1 by (-0.05, 0.05, 0).
            float interpX = this.lerp(adsProgress, 0f, -0.05f);
            float interpY = this.lerp(adsProgress, 0f, 0.05f);
            float interpZ = this.lerp(adsProgress, 0f, 0f);
            matrixStackIn.m_252880_(interpX, interpY, interpZ);

            // Only the first angle varies: 0.4 at half blend and 0.8 fully aimed. The other two
            // always come out 0.
            float rotX = this.lerp(adsProgress, 0f, 0.8f);
            float rotY = this.lerp(adsProgress, 0f, 0f);
            float rotZ = this.lerp(adsProgress, 0f, 0f);

            // These rotations are applied after the translation, so they turn the model about the
            // already shifted origin.
            matrixStackIn.m_252781_(Axis.f_252529_.m_252977_(rotX));
            matrixStackIn.m_252781_(Axis.f_252436_.m_252977_(rotY));
            matrixStackIn.m_252781_(Axis.f_252403_.m_252977_(rotZ));
        }

        // Inherited rendering runs after the pose edits, so they apply to the whole model,
        // including the bone walk in renderRecursively.
        super.actuallyRender(matrixStackIn, animatable, model, type, renderTypeBuffer, vertexBuilder, isRenderer, partialTicks, packedLightIn, packedOverlayIn, red, green, blue, alpha);

        if (renderArms) {
            renderArms = false;
        }
    }

    /**
     * Linear blend with t left unclamped. t 0 gives a, t 1 gives b, and t 0.25 between 0 and 0.8
     * gives 0.2.
     */
    private float lerp(float t, float a, float b) {
        return a + t * (b - a);
    }
	
	@Override
	public void renderRecursively(PoseStack poseStack, DShKItem animatable, GeoBone bone, RenderType type, MultiBufferSource bufferSource, VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		Minecraft mc = Minecraft.m_91087_();
        String name = bone.getName();
        boolean renderingArms = false;

        // The arm bones are always hidden, so the model's own cubes for them never draw. The
        // player's parts take their place in the block below.
        if (name.equals("leftarm") || name.equals("rightarm")) {
            bone.setHidden(true);
            renderingArms = true;
        } else {
            bone.setHidden(hiddenBones.contains(name));
        }

		// Player parts are drawn only under the m_269069_ context. In any other context the arm
		// bones stay hidden with nothing drawn in their place.
		if (transformType.m_269069_() && renderingArms) {
			AbstractClientPlayer player = mc.f_91074_;
			// When m_20145_ is true the arms use alpha 0.15 instead of 1, drawing them nearly
			// see-through.
			float armsAlpha = player.m_20145_() ? 0.15f : 1.0f;
			var playerRenderer = (PlayerRenderer) mc.m_91290_().m_114382_(player);
			PlayerModel<AbstractClientPlayer> model = playerRenderer.m_7200_();

			// The pushed pose takes the bone's position, pivot rotation and scale, and the
			// matching pop below keeps this transform confined to the arm parts.
			poseStack.m_85836_();
			RenderUtils.translateMatrixToBone(poseStack, bone);
			RenderUtils.translateToPivotPoint(poseStack, bone);
			RenderUtils.rotateMatrixAroundBone(poseStack, bone);
			RenderUtils.scaleMatrixForBone(poseStack, bone);
			RenderUtils.translateAwayFromPivotPoint(poseStack, bone);

            ResourceLocation loc = player.m_108560_();
            // Both consumers come from the same buffer source, with a render type built from the
            // player's texture location.
            VertexConsumer armBuilder = currentBuffer.m_6299_(RenderType.m_110473_(loc));
            VertexConsumer sleeveBuilder = currentBuffer.m_6299_(RenderType.m_110473_(loc));
            // Offsets are in model units of 1/16 block: each arm shifts one unit sideways and two
            // up, mirrored between left and right.
            if (name.equals("leftarm")) {
                poseStack.m_252880_(-1f * SCALE_RECIPROCAL, 2f * SCALE_RECIPROCAL, 0f);
                AnimUtils.renderPartOverBone(model.f_102812_, bone, poseStack, armBuilder, packedLight, OverlayTexture.f_118083_, armsAlpha);
                AnimUtils.renderPartOverBone(model.f_103374_, bone, poseStack, sleeveBuilder, packedLight, OverlayTexture.f_118083_, armsAlpha);
            } else if (name.equals("rightarm")) {
                poseStack.m_252880_(1f * SCALE_RECIPROCAL, 2f * SCALE_RECIPROCAL, 0f);
                AnimUtils.renderPartOverBone(model.f_102811_, bone, poseStack, armBuilder, packedLight, OverlayTexture.f_118083_, armsAlpha);
                AnimUtils.renderPartOverBone(model.f_103375_, bone, poseStack, sleeveBuilder, packedLight, OverlayTexture.f_118083_, armsAlpha);
            }

			// Requests the buffer for the item's own render type again once the arm parts are
			// written.
			this.currentBuffer.m_6299_(RenderType.m_110473_(getTextureLocation(this.animatable)));

			poseStack.m_85849_();
		}

        // The inherited traversal still runs for every bone, arm bones included, after any arm
        // drawing.
        super.renderRecursively(poseStack, animatable, bone, type, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha);
    }



    @Override
    public ResourceLocation getTextureLocation(DShKItem instance) {
        return super.getTextureLocation(instance);
    }
    }
