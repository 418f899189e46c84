// Stand-in for Minecraft 1.20.1: LivingEntity, with health, hands, attributes and effects.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    private float health, lastHurt;
    private final AttributeMap attributes = new AttributeMap();
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private ItemStack mainHand = ItemStack.f_41583_, offHand = ItemStack.f_41583_;

    public LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        health = type.maxHealth;
        attributes.add(Attributes.f_22279_, type.speed);
    }

    public float getHealth() { return health; }
    public float getMaxHealth() { return m_6095_().maxHealth; }
    public void setHealth(float h) { health = Math.max(0, Math.min(h, getMaxHealth())); }
    @Override public boolean m_6084_() { return super.m_6084_() && health > 0; }

    // Within the invulnerable time after a hit (over 10 ticks left) only the part above the last hit counts.
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // No armor or Forge hurt events apply here, so the amount comes straight off health.
        if (!m_6084_() || m_9236_().f_46443_) return false;
        if (f_19802_ > 10) {
            if (amount <= lastHurt) return false;
            setHealth(health - (amount - lastHurt));
        } else {
            f_19802_ = 20;
            setHealth(health - amount);
        }
        lastHurt = amount;
        return true;
    }

    public ItemStack getItemInHand(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? mainHand : offHand; }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { if (hand == InteractionHand.MAIN_HAND) mainHand = stack; else offHand = stack; }
    public ItemStack m_21205_() { return getItemInHand(InteractionHand.MAIN_HAND); }
    public ItemStack getMainHandItem() { return m_21205_(); }
    public ItemStack getOffhandItem() { return getItemInHand(InteractionHand.OFF_HAND); }
    public boolean m_21055_(Item item) { return m_21205_().m_41720_() == item || getOffhandItem().m_41720_() == item; }

    public AttributeMap m_21204_() { return attributes; }
    @Nullable public AttributeInstance m_21051_(Attribute a) { return attributes.getInstance(a); }

    public boolean m_21023_(MobEffect e) { return effects.containsKey(e); }
    public Collection<MobEffectInstance> getActiveEffects() { return effects.values(); }

    // A stronger or (same amplifier) longer effect replaces the current one.
    public boolean m_7292_(MobEffectInstance e) {
        MobEffectInstance old = effects.get(e.getEffect());
        // The game keeps a weaker but longer effect hidden and restores it when the stronger one
        // ends, but here that effect is just refused.
        if (old != null && (e.getAmplifier() < old.getAmplifier() || e.getAmplifier() == old.getAmplifier() && e.getDuration() <= old.getDuration())) return false;
        effects.put(e.getEffect(), e);
        return true;
    }
    public boolean m_21195_(MobEffect e) { return effects.remove(e) != null; }

    // Hurt time and effect durations count down; a dead mob is removed.
    @Override
    public void tick() {
        super.tick();
        if (f_19802_ > 0) f_19802_--;
        effects.values().removeIf(e -> !e.tick());
        // A dead mob is removed on its next tick, while the game first plays a 20-tick death
        // animation.
        if (health <= 0 && !(this instanceof Player) && !isRemoved()) m_146870_();
    }
}
