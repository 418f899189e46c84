// Stand-in for Forge 47: ForgeRegistry, a registry kept in ordered maps; also serves as the vanilla Registry.
package net.minecraftforge.registries;

import java.util.*;
import javax.annotation.Nullable;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V>, Registry<V> {
    private final ResourceKey<Registry<V>> key;
    private final Map<ResourceLocation, V> byId = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> byValue = new IdentityHashMap<>();

    public ForgeRegistry(String name) { key = ResourceKey.createRegistryKey(new ResourceLocation(name)); }

    public ResourceKey<Registry<V>> getRegistryKey() { return key; }

    public void register(ResourceLocation id, V value) {
        if (byId.containsKey(id)) throw new IllegalStateException("Duplicate registration " + id + " in " + key.location());
        byId.put(id, value);
        byValue.put(value, id);
    }

    /**
     * Gives null for an unknown id, where Forge's defaulted registries, such as blocks and items,
     * give their default entry.
     */
    @Nullable public V getValue(ResourceLocation id) { return byId.get(id); }
    @Nullable public V get(@Nullable ResourceLocation id) { return id == null ? null : byId.get(id); }
    @Nullable public ResourceLocation getKey(V value) { return byValue.get(value); }
    @Nullable public ResourceLocation m_7981_(V value) { return byValue.get(value); }
    public Collection<V> getValues() { return Collections.unmodifiableCollection(byId.values()); }
    public Iterator<V> iterator() { return getValues().iterator(); }
}
