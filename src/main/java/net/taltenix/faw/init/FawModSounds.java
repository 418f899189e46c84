/*
 * Registers the mod's sound events in the "faw" namespace. Each entry's registry name and the path
 * of the ResourceLocation handed to SoundEvent.m_262824_ are the same string; for example, "ric"
 * reads faw:ric in both places. The events are created lazily, when the deferred register fires.
 */
package net.taltenix.faw.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class FawModSounds {
	/**
	 * Uses the same "faw" namespace as the other registers; sound names only need to be unique
	 * within this register.
	 */
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "faw");
	/**
	 * Renaming a sound means changing both strings on its line, since nothing ties them together.
	 */
	public static final RegistryObject<SoundEvent> RIC = REGISTRY.register("ric", () -> SoundEvent.m_262824_(new ResourceLocation("faw", "ric")));
	/**
	 * Each supplier builds a new ResourceLocation from the literal namespace rather than reusing
	 * the register's, so a namespace change must be made in both places.
	 */
	public static final RegistryObject<SoundEvent> HMG_SHOOT = REGISTRY.register("hmg_shoot", () -> SoundEvent.m_262824_(new ResourceLocation("faw", "hmg_shoot")));
	public static final RegistryObject<SoundEvent> M2_OPEN = REGISTRY.register("m2_open", () -> SoundEvent.m_262824_(new ResourceLocation("faw", "m2_open")));
	public static final RegistryObject<SoundEvent> M2_CLOSE = REGISTRY.register("m2_close", () -> SoundEvent.m_262824_(new ResourceLocation("faw", "m2_close")));
	public static final RegistryObject<SoundEvent> MG_BELT = REGISTRY.register("mg_belt", () -> SoundEvent.m_262824_(new ResourceLocation("faw", "mg_belt")));
	public static final RegistryObject<SoundEvent> MG_BOLT1 = REGISTRY.register("mg_bolt1", () -> SoundEvent.m_262824_(new ResourceLocation("faw", "mg_bolt1")));
	public static final RegistryObject<SoundEvent> MG_BOLT2 = REGISTRY.register("mg_bolt2", () -> SoundEvent.m_262824_(new ResourceLocation("faw", "mg_bolt2")));
	public static final RegistryObject<SoundEvent> DSHK_BOLT = REGISTRY.register("dshk_bolt", () -> SoundEvent.m_262824_(new ResourceLocation("faw", "dshk_bolt")));
	public static final RegistryObject<SoundEvent> DSHK_CLOSE = REGISTRY.register("dshk_close", () -> SoundEvent.m_262824_(new ResourceLocation("faw", "dshk_close")));
	public static final RegistryObject<SoundEvent> DSHK_OPEN = REGISTRY.register("dshk_open", () -> SoundEvent.m_262824_(new ResourceLocation("faw", "dshk_open")));
	public static final RegistryObject<SoundEvent> DSHK_SHOOT = REGISTRY.register("dshk_shoot", () -> SoundEvent.m_262824_(new ResourceLocation("faw", "dshk_shoot")));
	public static final RegistryObject<SoundEvent> BELT = REGISTRY.register("belt", () -> SoundEvent.m_262824_(new ResourceLocation("faw", "belt")));
	/**
	 * The DS39 entries use the same shape as the other groups: a prefix followed by shoot, bolt,
	 * close or open.
	 */
	public static final RegistryObject<SoundEvent> DS39_SHOOT = REGISTRY.register("ds39_shoot", () -> SoundEvent.m_262824_(new ResourceLocation("faw", "ds39_shoot")));
	public static final RegistryObject<SoundEvent> DS39_BOLT = REGISTRY.register("ds39_bolt", () -> SoundEvent.m_262824_(new ResourceLocation("faw", "ds39_bolt")));
	public static final RegistryObject<SoundEvent> DS39_CLOSE = REGISTRY.register("ds39_close", () -> SoundEvent.m_262824_(new ResourceLocation("faw", "ds39_close")));
	public static final RegistryObject<SoundEvent> DS39_OPEN = REGISTRY.register("ds39_open", () -> SoundEvent.m_262824_(new ResourceLocation("faw", "ds39_open")));
}
