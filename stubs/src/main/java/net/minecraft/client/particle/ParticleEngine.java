// Stand-in for Minecraft 1.20.1: ParticleEngine, here only its sprite-set registration types.
package net.minecraft.client.particle;

import java.util.List;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.particles.ParticleOptions;

public class ParticleEngine {
	@FunctionalInterface
	public interface SpriteParticleRegistration<T extends ParticleOptions> {
		ParticleProvider<T> create(SpriteSet sprites);
	}

	public static class MutableSpriteSet implements SpriteSet {
		private final List<TextureAtlasSprite> sprites;

		public MutableSpriteSet(List<TextureAtlasSprite> sprites) {
			this.sprites = sprites;
		}

		public TextureAtlasSprite m_5819_(int age, int lifetime) {
			// Lifetime zero or less gives sprite 0 here; the game would throw.
			return sprites.get(lifetime <= 0 ? 0 : age * (sprites.size() - 1) / lifetime);
		}
	}
}
