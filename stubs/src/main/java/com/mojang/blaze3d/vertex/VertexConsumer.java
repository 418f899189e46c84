// Stand-in for Minecraft 1.20.1: VertexConsumer, the sink a render type's vertices go into.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
	// One full vertex: position, colour, texture uv, overlay, light, normal.
	void m_5954_(float x, float y, float z, float r, float g, float b, float a, float u, float v, int overlay,
			int light, float nx, float ny, float nz);
}
