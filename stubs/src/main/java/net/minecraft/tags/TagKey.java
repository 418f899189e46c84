// Stand-in for Minecraft 1.20.1: TagKey, a named set of blocks read from data/<ns>/tags/blocks/<path>.json on the class path.
package net.minecraft.tags;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

public final class TagKey<T> {
    private static final Map<ResourceLocation, Set<ResourceLocation>> LOADED = new HashMap<>();
    private final ResourceLocation location;

    TagKey(ResourceLocation location) { this.location = location; }

    /**
     * The game's TagKey has no contains, and here membership is read from class-path JSON on first
     * use and is never reloaded.
     */
    public boolean contains(Block block) {
        ResourceLocation id = ForgeRegistries.BLOCKS.getKey(block);
        return id != null && members(location).contains(id);
    }

    // Union of every tag file of this name on the class path; "#ns:tag" entries include that tag.
    private static synchronized Set<ResourceLocation> members(ResourceLocation tag) {
        Set<ResourceLocation> set = LOADED.get(tag);
        if (set != null) return set;
        set = new LinkedHashSet<>();
        LOADED.put(tag, set);
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            for (URL url : Collections.list(cl.getResources("data/" + tag.getNamespace() + "/tags/blocks/" + tag.getPath() + ".json"))) {
                try (Reader r = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    JsonObject json = JsonParser.parseReader(r).getAsJsonObject();
                    if (json.has("replace") && json.get("replace").getAsBoolean()) set.clear();
                    for (JsonElement e : json.getAsJsonArray("values")) {
                        String id = e.isJsonObject() ? e.getAsJsonObject().get("id").getAsString() : e.getAsString();
                        if (id.startsWith("#")) set.addAll(members(new ResourceLocation(id.substring(1))));
                        else set.add(new ResourceLocation(id));
                    }
                }
            }
        } catch (IOException e) {
            throw new RuntimeException("Cannot read tag " + tag, e);
        }
        return set;
    }

    /**
     * Equality uses the location alone, while the game's TagKey also compares the registry.
     */
    @Override public boolean equals(Object o) { return o instanceof TagKey<?> t && t.location.equals(location); }
    @Override public int hashCode() { return location.hashCode(); }
    /**
     * The game's TagKey also prints the registry, as "TagKey[registry / location]".
     */
    @Override public String toString() { return "TagKey[" + location + "]"; }
}
