package net.taltenix.faw.utils;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class SoundUtils {
	/**
	 * Plays the registered sound at pos for everyone near it. Server side only; an unknown id does
	 * nothing.
	 */
	public static void playServerSound(Level world, ResourceLocation id, Vec3 pos, float volume, float pitch) {
		if (world.m_5776_())
			return;
		SoundEvent sound = ForgeRegistries.SOUND_EVENTS.getValue(id);
		if (sound != null)
			world.playSound(null, pos.f_82479_, pos.f_82480_, pos.f_82481_, sound, SoundSource.PLAYERS, volume, pitch);
	}
}
