package net.taltenix.faw.effects;

import net.taltenix.faw.init.FawModParticleTypes;
import net.taltenix.faw.init.FawModSounds;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.LevelAccessor;

/**
 * Impact of a shot: sparks and a ricochet sound. Only the server sends them.
 */
public class sparkEffect {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		if (world instanceof ServerLevel level) {
			level.sendParticles(FawModParticleTypes.SPARK.get(), x, y, z, 6, 0.05, 0.05, 0.05, 0.1);
			level.playSound(null, x, y, z, FawModSounds.RIC.get(), SoundSource.BLOCKS, 1.0f, 1.0f);
		}
	}
}
