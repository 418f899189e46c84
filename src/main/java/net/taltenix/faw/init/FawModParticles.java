/*
 * Client-only listener on the MOD bus that, when particle providers are registered, binds the
 * spark type to SparkParticle's provider through a sprite set.
 */
package net.taltenix.faw.init;

import net.taltenix.faw.client.particle.SparkParticle;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class FawModParticles {
	@SubscribeEvent
	public static void registerParticles(RegisterParticleProvidersEvent event) {
		// This runs on the client only, after SPARK has been registered.
		event.registerSpriteSet(FawModParticleTypes.SPARK.get(), SparkParticle::provider);
	}
}
