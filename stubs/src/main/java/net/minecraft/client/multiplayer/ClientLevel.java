// Stand-in for Minecraft 1.20.1: ClientLevel, the client's view of the world (blocks shared with the server level).
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;

public class ClientLevel extends net.minecraft.world.level.Level {
	public final List<Particle> particles = new ArrayList<>();

	public ClientLevel(ServerLevel server) {
		super(true, server);
	}

	// The provider registered for the particle's type makes it; a type without one shows nothing.
	@Override
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void addParticle(ParticleOptions options, boolean force, double x, double y, double z, double xd, double yd,
			double zd) {
		ParticleProvider provider = RegisterParticleProvidersEvent.PROVIDERS.get(options.getType());
		Particle p = provider == null ? null : provider.createParticle(options, this, x, y, z, xd, yd, zd);
		if (p != null)
			particles.add(p);
	}
}
