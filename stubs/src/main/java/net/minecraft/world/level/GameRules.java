// Stand-in for Minecraft 1.20.1: GameRules, named world settings registered by key.
package net.minecraft.world.level;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;

public class GameRules {
    private static final Map<Key<?>, Type<?>> TYPES = new LinkedHashMap<>();
    private final Map<Key<?>, Value<?>> rules = new LinkedHashMap<>();

    public enum Category { PLAYER, UPDATES, CHAT, SPAWNING, MISC, MOBS, DROPS }

    public static <T extends Value<T>> Key<T> m_46189_(String name, Category category, Type<T> type) {
        Key<T> key = new Key<>(name, category);
        for (Key<?> k : TYPES.keySet()) if (k.id.equals(name)) throw new IllegalStateException("Duplicate game rule registration for " + name);
        TYPES.put(key, type);
        return key;
    }

    // Every rule registered so far, at its default.
    public GameRules() { TYPES.forEach((k, t) -> rules.put(k, t.factory.get())); }

    @SuppressWarnings("unchecked")
    public <T extends Value<T>> T getRule(Key<T> key) {
        // A key registered after construction gets its default here; Minecraft builds all rules
        // once and has no entry for it.
        return (T) rules.computeIfAbsent(key, k -> TYPES.get(k).factory.get());
    }

    public boolean m_46207_(Key<BooleanValue> key) { return getRule(key).get(); }

    @Nullable
    public Value<?> byName(String name) {
        for (Key<?> k : TYPES.keySet()) if (k.id.equals(name)) return getRule((Key) k);
        return null;
    }

    public CompoundTag createTag() {
        CompoundTag tag = new CompoundTag();
        rules.forEach((k, v) -> tag.m_128359_(k.id, v.serialize()));
        return tag;
    }

    public void loadFromTag(CompoundTag tag) {
        for (String name : tag.getAllKeys()) {
            Value<?> v = byName(name);
            if (v != null) v.deserialize(tag.m_128461_(name));
        }
    }

    /**
     * There is no equals here, so keys match by identity; Minecraft's keys match by id.
     */
    public static final class Key<T extends Value<T>> {
        final String id;
        private final Category category;

        Key(String id, Category category) { this.id = id; this.category = category; }

        @Override public String toString() { return id; }
    }

    public static class Type<T extends Value<T>> {
        final Supplier<T> factory;

        Type(Supplier<T> factory) { this.factory = factory; }
    }

    public abstract static class Value<T extends Value<T>> {
        public abstract String serialize();
        public abstract void deserialize(String value);
    }

    public static class BooleanValue extends Value<BooleanValue> {
        private boolean value;

        BooleanValue(boolean value) { this.value = value; }

        public static Type<BooleanValue> m_46250_(boolean defaultValue) { return new Type<>(() -> new BooleanValue(defaultValue)); }
        public boolean get() { return value; }
        public String serialize() { return Boolean.toString(value); }
        public void deserialize(String s) { value = Boolean.parseBoolean(s); }
        @Override public String toString() { return serialize(); }
    }
}
