package net.taltenix.faw.init;

import net.taltenix.faw.client.particle.SparkParticle;
import net.minecraft.core.particles.ParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class FawModParticles {
	@SubscribeEvent
	public static void registerParticles(RegisterParticleProvidersEvent event) {
		// The raw ParticleType cast lets SparkParticle::provider fit the generic signature. This
		// runs on the client only, after SPARK has been registered.
		event.registerSpriteSet((ParticleType) FawModParticleTypes.SPARK.get(), SparkParticle::provider);
	}
}
