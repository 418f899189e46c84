// Stand-in for Minecraft 1.20.1: Particle, a client-only effect at a point with a velocity and a lifetime.
package net.minecraft.client.particle;

import java.util.Random;

import net.minecraft.client.multiplayer.ClientLevel;

public abstract class Particle {
	protected static final Random random = new Random();
	protected final ClientLevel level;
	protected double x, y, z, xd, yd, zd;
	protected int lifetime = (int) (4 / (random.nextFloat() * 0.9f + 0.1f));

	protected Particle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
		this.level = level;
		this.x = x;
		this.y = y;
		this.z = z;
		this.xd = xd;
		this.yd = yd;
		this.zd = zd;
	}

	public abstract ParticleRenderType getRenderType();
}
