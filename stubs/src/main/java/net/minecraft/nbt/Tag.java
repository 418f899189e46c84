// Stand-in for Minecraft 1.20.1: Tag, a value of NBT data.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public interface Tag {
    byte getId();
    Tag m_6426_();
    void write(DataOutput out) throws IOException;

    // Reads one value of the given type id (the binary form written by write).
    static Tag read(byte id, DataInput in) throws IOException {
        return switch (id) {
            case 10 -> CompoundTag.readBody(in);
            case 8 -> new StringTag(in.readUTF());
            case 1 -> new NumericTag(id, in.readByte());
            case 3 -> new NumericTag(id, in.readInt());
            case 4 -> new NumericTag(id, in.readLong());
            case 5 -> new NumericTag(id, in.readFloat());
            case 6 -> new NumericTag(id, in.readDouble());
            default -> throw new IOException("Unknown tag type " + id);
        };
    }
}
