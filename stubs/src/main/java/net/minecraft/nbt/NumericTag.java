// Stand-in for Minecraft 1.20.1: NumericTag, a byte/int/long/float/double NBT value (ids 1, 3, 4, 5, 6).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

/**
 * One class covers the game's separate ByteTag, IntTag, LongTag, FloatTag and DoubleTag, and there
 * is no short tag.
 */
public class NumericTag implements Tag {
    private final byte id;
    private final Number value;

    public NumericTag(byte id, Number value) { this.id = id; this.value = value; }

    public byte getId() { return id; }
    public Number getAsNumber() { return value; }
    public Tag m_6426_() { return this; }

    public void write(DataOutput out) throws IOException {
        switch (id) {
            case 1 -> out.writeByte(value.byteValue());
            case 3 -> out.writeInt(value.intValue());
            case 4 -> out.writeLong(value.longValue());
            case 5 -> out.writeFloat(value.floatValue());
            default -> out.writeDouble(value.doubleValue());
        }
    }

    @Override public String toString() {
        return switch (id) { case 1 -> value + "b"; case 4 -> value + "L"; case 5 -> value + "f"; case 6 -> value + "d"; default -> value.toString(); };
    }
    @Override public boolean equals(Object o) { return o instanceof NumericTag n && n.id == id && n.value.equals(value); }
    @Override public int hashCode() { return value.hashCode(); }
}
