// Stand-in for Minecraft 1.20.1: EntityType, makes entities of one kind and gives their size, health and speed.
package net.minecraft.world.entity;

import javax.annotation.Nullable;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityType<T extends Entity> {
    public static final EntityType<LivingEntity> ZOMBIE = new EntityType<>(LivingEntity::new, 0.6f, 1.95f, 20, 0.23);
    public static final EntityType<LivingEntity> ARMOR_STAND = new EntityType<>(LivingEntity::new, 0.5f, 1.975f, 20, 0.7);
    public static final EntityType<LivingEntity> IRON_GOLEM = new EntityType<>(LivingEntity::new, 1.4f, 2.7f, 100, 0.25);
    public static final EntityType<Player> PLAYER = new EntityType<>(null, 0.6f, 1.8f, 20, 0.1);
    public static final EntityType<ItemEntity> ITEM = new EntityType<>((t, l) -> new ItemEntity(l, 0, 0, 0, ItemStack.f_41583_), 0.25f, 0.25f, 0, 0);

    @Nullable private final EntityFactory<T> factory;
    private final float width, height;
    /**
     * Max health and speed are kept on the type here, while the game takes them from attribute
     * suppliers registered for each type.
     */
    final float maxHealth;
    final double speed;

    public EntityType(@Nullable EntityFactory<T> factory, float width, float height, float maxHealth, double speed) {
        this.factory = factory;
        this.width = width;
        this.height = height;
        this.maxHealth = maxHealth;
        this.speed = speed;
    }

    @Nullable public T create(Level level) { return factory == null ? null : factory.create(this, level); }
    public float getWidth() { return width; }
    public float getHeight() { return height; }
    @Override public String toString() { return String.valueOf(ForgeRegistries.ENTITY_TYPES.getKey(this)); }

    @FunctionalInterface
    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }
}
