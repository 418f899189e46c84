// Stand-in for Minecraft 1.20.1: BuiltInRegistries, the vanilla views of the game registries.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.registries.ForgeRegistries;

public class BuiltInRegistries {
    /**
     * Forge's registry object here; the game's is separate.
     */
    public static final Registry<ParticleType<?>> PARTICLE_TYPE = ForgeRegistries.PARTICLE_TYPES;
    public static final Registry<EntityType<?>> f_256780_ = ForgeRegistries.ENTITY_TYPES;
    public static final Registry<EntityType<?>> ENTITY_TYPE = f_256780_;
}
