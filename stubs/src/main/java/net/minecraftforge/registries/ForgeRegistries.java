// Stand-in for Forge 47: ForgeRegistries, the game's registries, with the vanilla entries the host needs.
package net.minecraftforge.registries;

import java.util.List;
import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class ForgeRegistries {
    /**
     * Forge has many more registries than these seven, and byKey throws for any other key.
     */
    public static final ForgeRegistry<SoundEvent> SOUND_EVENTS = new ForgeRegistry<>("sound_event");
    public static final ForgeRegistry<Block> BLOCKS = new ForgeRegistry<>("block");
    public static final ForgeRegistry<Item> ITEMS = new ForgeRegistry<>("item");
    public static final ForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = new ForgeRegistry<>("block_entity_type");
    public static final ForgeRegistry<ParticleType<?>> PARTICLE_TYPES = new ForgeRegistry<>("particle_type");
    public static final ForgeRegistry<CreativeModeTab> CREATIVE_MODE_TABS = new ForgeRegistry<>("creative_mode_tab");
    public static final ForgeRegistry<EntityType<?>> ENTITY_TYPES = new ForgeRegistry<>("entity_type");
    // In the order the loader fires their RegisterEvents.
    public static final List<ForgeRegistry<?>> ALL = List.of(SOUND_EVENTS, BLOCKS, ITEMS, BLOCK_ENTITY_TYPES, PARTICLE_TYPES, CREATIVE_MODE_TABS, ENTITY_TYPES);

    static {
        // Vanilla content the host uses (bootstrap).
        BLOCKS.register(new ResourceLocation("air"), Blocks.AIR);
        // Only these vanilla entries are present; Forge's registries hold every vanilla block,
        // item and entity type, so other vanilla ids give null here.
        BLOCKS.register(new ResourceLocation("stone"), Blocks.STONE);
        BLOCKS.register(new ResourceLocation("dirt"), Blocks.DIRT);
        ITEMS.register(new ResourceLocation("air"), Items.AIR);
        ITEMS.register(new ResourceLocation("stone"), Items.STONE);
        ITEMS.register(new ResourceLocation("dirt"), Items.DIRT);
        ENTITY_TYPES.register(new ResourceLocation("zombie"), EntityType.ZOMBIE);
        ENTITY_TYPES.register(new ResourceLocation("armor_stand"), EntityType.ARMOR_STAND);
        ENTITY_TYPES.register(new ResourceLocation("iron_golem"), EntityType.IRON_GOLEM);
        ENTITY_TYPES.register(new ResourceLocation("player"), EntityType.PLAYER);
        ENTITY_TYPES.register(new ResourceLocation("item"), EntityType.ITEM);
    }

    @SuppressWarnings("unchecked")
    static <T> ForgeRegistry<T> byKey(ResourceKey<? extends Registry<T>> key) {
        for (ForgeRegistry<?> r : ALL) if (r.getRegistryKey().equals(key)) return (ForgeRegistry<T>) r;
        throw new IllegalArgumentException("No registry " + key);
    }
}
