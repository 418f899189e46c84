package net.taltenix.faw.utils;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import software.bernie.geckolib.cache.object.GeoBone;

@OnlyIn(Dist.CLIENT)
public class AnimUtils {
	/**
	 * Draws a player model part (arm or sleeve) at the bone. The caller has already moved the pose
	 * to the bone, so the part's own offset from the player's body is zeroed while it draws, then
	 * put back for the player's renderer.
	 */
	public static void renderPartOverBone(ModelPart part, GeoBone bone, PoseStack poseStack, VertexConsumer buffer, int light, int overlay, float alpha) {
		float x = part.f_104200_, y = part.f_104201_, z = part.f_104202_;
		part.f_104200_ = 0;
		part.f_104201_ = 0;
		part.f_104202_ = 0;
		part.m_104306_(poseStack, buffer, light, overlay, 1, 1, 1, alpha);
		part.f_104200_ = x;
		part.f_104201_ = y;
		part.f_104202_ = z;
	}
}
