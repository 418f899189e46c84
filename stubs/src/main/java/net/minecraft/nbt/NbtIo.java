// Stand-in for Minecraft 1.20.1: NbtIo, reads and writes a CompoundTag file.
package net.minecraft.nbt;

import java.io.*;
import javax.annotation.Nullable;

public class NbtIo {
    public static void write(CompoundTag tag, File file) throws IOException {
        // Makes any missing parent folders first, which the game's NbtIo.write does not do.
        file.getParentFile().mkdirs();
        try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(file)))) {
            tag.write(out);
        }
    }

    @Nullable
    public static CompoundTag read(File file) throws IOException {
        if (!file.exists()) return null;
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(file)))) {
            return CompoundTag.readBody(in);
        }
    }
}
