// Stand-in for Forge 47: RegisterParticleProvidersEvent, client particle factories per particle type.
package net.minecraftforge.client.event;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraftforge.eventbus.api.Event;

public class RegisterParticleProvidersEvent extends Event {
	public static final Map<ParticleType<?>, ParticleProvider<?>> PROVIDERS = new HashMap<>();

	// The sprite set holds the type's one sprite, named as its particle json would (textures/particle/<id path>).
	public <T extends ParticleOptions> void registerSpriteSet(ParticleType<T> type,
			ParticleEngine.SpriteParticleRegistration<T> registration) {
		var id = BuiltInRegistries.PARTICLE_TYPE.getKey(type);
		SpriteSet sprites = new ParticleEngine.MutableSpriteSet(List.of(new TextureAtlasSprite(id + "")));
		PROVIDERS.put(type, registration.create(sprites));
	}
}
