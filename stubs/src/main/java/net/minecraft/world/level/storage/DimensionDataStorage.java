// Stand-in for Minecraft 1.20.1: DimensionDataStorage, a level's saved data, kept as <world>/data/<name>.dat.
package net.minecraft.world.level.storage;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
    private final Map<String, SavedData> cache = new LinkedHashMap<>();
    private final File dataFolder;

    public DimensionDataStorage(File dataFolder) { this.dataFolder = dataFolder; }

    private File file(String name) { return new File(dataFolder, name + ".dat"); }

    @SuppressWarnings("unchecked")
    @Nullable
    public <T extends SavedData> T get(Function<CompoundTag, T> load, String name) {
        SavedData d = cache.get(name);
        if (d == null) {
            try {
                CompoundTag tag = NbtIo.read(file(name));
                if (tag != null) cache.put(name, d = load.apply(tag.getCompound("data")));
            } catch (IOException e) {
                // A read error is thrown here, while Minecraft logs it and treats the data as
                // absent, so computeIfAbsent would go on to create fresh data.
                throw new UncheckedIOException(e);
            }
        }
        return (T) d;
    }

    public <T extends SavedData> T computeIfAbsent(Function<CompoundTag, T> load, Supplier<T> create, String name) {
        T d = get(load, name);
        if (d == null) set(name, d = create.get());
        return d;
    }

    public void set(String name, SavedData data) { cache.put(name, data); }

    // Writes every dirty entry.
    public void save() {
        cache.forEach((name, d) -> {
            if (!d.isDirty()) return;
            CompoundTag tag = new CompoundTag();
            tag.put("data", d.save(new CompoundTag()));
            try {
                NbtIo.write(tag, file(name));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            d.setDirty(false);
        });
    }
}
