// Stand-in for GeckoLib 4: RenderUtils, the bone transforms applied to a PoseStack (model units are 1/16 block).
package software.bernie.geckolib.util;

import org.joml.Quaternionf;

import com.mojang.blaze3d.vertex.PoseStack;

import software.bernie.geckolib.core.animatable.model.CoreGeoBone;

public final class RenderUtils {
	public static void translateMatrixToBone(PoseStack stack, CoreGeoBone bone) {
		// Position X is not negated here; GeckoLib translates by minus posX over 16.
		stack.m_252880_(bone.getPosX() / 16f, bone.getPosY() / 16f, bone.getPosZ() / 16f);
	}

	public static void translateToPivotPoint(PoseStack stack, CoreGeoBone bone) {
		stack.m_252880_(bone.getPivotX() / 16f, bone.getPivotY() / 16f, bone.getPivotZ() / 16f);
	}

	public static void rotateMatrixAroundBone(PoseStack stack, CoreGeoBone bone) {
		stack.m_252781_(new Quaternionf().rotationZYX(bone.getRotZ(), bone.getRotY(), bone.getRotX()));
	}

	public static void scaleMatrixForBone(PoseStack stack, CoreGeoBone bone) {
		stack.m_85841_(bone.getScaleX(), bone.getScaleY(), bone.getScaleZ());
	}

	public static void translateAwayFromPivotPoint(PoseStack stack, CoreGeoBone bone) {
		stack.m_252880_(-bone.getPivotX() / 16f, -bone.getPivotY() / 16f, -bone.getPivotZ() / 16f);
	}
}
