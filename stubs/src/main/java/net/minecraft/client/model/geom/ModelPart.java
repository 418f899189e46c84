// Stand-in for Minecraft 1.20.1: ModelPart, a posed box of an entity model.
package net.minecraft.client.model.geom;

import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.joml.Vector4f;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

public final class ModelPart {
	public float f_104200_, f_104201_, f_104202_; // x, y, z (pivot, model units)
	public float f_104203_, f_104204_, f_104205_; // xRot, yRot, zRot (radians)
	private final float[] from, to; // the cube corners, model units

	public ModelPart(float x, float y, float z, float[] from, float[] to) {
		f_104200_ = x;
		f_104201_ = y;
		f_104202_ = z;
		this.from = from;
		this.to = to;
	}

	// Draws the cube: 6 faces of 4 vertices, placed by this part's pose.
	public void m_104306_(PoseStack stack, VertexConsumer out, int light, int overlay, float r, float g, float b,
			float a) {
		stack.m_85836_();
		stack.m_252880_(f_104200_ / 16f, f_104201_ / 16f, f_104202_ / 16f);
		stack.m_252781_(new org.joml.Quaternionf().rotationZYX(f_104205_, f_104204_, f_104203_));
		Matrix4f m = stack.m_85850_().m_252922_();
		float[][] c = { from, to };
		for (int axis = 0; axis < 3; axis++)
			for (int side = 0; side < 2; side++) {
				Vector3f n = new Vector3f();
				n.setComponent(axis, side == 0 ? -1 : 1);
				for (int k = 0; k < 4; k++) {
					float[] p = new float[3];
					p[axis] = c[side][axis];
					p[(axis + 1) % 3] = c[k & 1][(axis + 1) % 3];
					p[(axis + 2) % 3] = c[k >> 1][(axis + 2) % 3];
					Vector4f v = m.transform(new Vector4f(p[0] / 16f, p[1] / 16f, p[2] / 16f, 1));
					out.m_5954_(v.x, v.y, v.z, r, g, b, a, k & 1, k >> 1, overlay, light, n.x, n.y, n.z);
				}
			}
		stack.m_85849_();
	}
}
