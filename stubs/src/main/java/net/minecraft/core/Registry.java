// Stand-in for Minecraft 1.20.1: Registry, id <-> value lookups.
package net.minecraft.core;

import javax.annotation.Nullable;
import net.minecraft.resources.ResourceLocation;

public interface Registry<T> extends Iterable<T> {
    @Nullable ResourceLocation m_7981_(T value);
    @Nullable T get(@Nullable ResourceLocation id);
    @Nullable default ResourceLocation getKey(T value) { return m_7981_(value); }
}
