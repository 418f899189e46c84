/*
 * provider returns a factory that builds one SparkParticle per spawn from the spawn's position and
 * velocity, and gives every particle the same sprite set.
 */
package net.taltenix.faw.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * The faw:spark particle: a short-lived spark with a random sprite of its set.
 */
@OnlyIn(Dist.CLIENT)
public class SparkParticle extends TextureSheetParticle {
	public static ParticleProvider<SimpleParticleType> provider(SpriteSet spriteSet) {
		return (type, level, x, y, z, vx, vy, vz) -> new SparkParticle(level, x, y, z, vx, vy, vz, spriteSet);
	}

	protected SparkParticle(ClientLevel level, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
		super(level, x, y, z, vx, vy, vz);
		// Four ticks, a fifth of a second.
		this.lifetime = 4;
		// A single random sprite is chosen here and kept for the particle's whole life, so the
		// particle never steps through the set.
		this.pickSprite(spriteSet);
	}

	@Override
	public ParticleRenderType getRenderType() {
		// Drawn from the particle sheet without translucency.
		return ParticleRenderType.PARTICLE_SHEET_OPAQUE;
	}
}
