// Stand-in for Minecraft 1.20.1: FriendlyByteBuf, a netty ByteBuf (delegating to the wrapped buffer) with game encodings.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;
import io.netty.buffer.DuplicatedByteBuf;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import net.minecraft.nbt.CompoundTag;

@SuppressWarnings("deprecation")
public class FriendlyByteBuf extends DuplicatedByteBuf {
    public FriendlyByteBuf(ByteBuf source) { super(source); }

    public FriendlyByteBuf m_130130_(int value) {
        while ((value & -128) != 0) { writeByte(value & 127 | 128); value >>>= 7; }
        writeByte(value);
        return this;
    }

    public int m_130242_() {
        int value = 0, shift = 0;
        byte b;
        do {
            b = readByte();
            value |= (b & 127) << shift;
            if ((shift += 7) > 35) throw new RuntimeException("VarInt too big");
        } while ((b & 128) != 0);
        return value;
    }

    public FriendlyByteBuf m_130070_(String s) {
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        // Only the UTF-8 byte length is checked, not the game's limit of 32767 characters, and
        // this throws IllegalArgumentException where the game throws EncoderException.
        if (bytes.length > 32767 * 3) throw new IllegalArgumentException("String too big");
        m_130130_(bytes.length);
        writeBytes(bytes);
        return this;
    }

    public String m_130277_() {
        int len = m_130242_();
        // Unlike the game, reading enforces no 32767-character maximum.
        if (len > readableBytes()) throw new IllegalStateException("String length " + len + " beyond buffer");
        String s = toString(readerIndex(), len, StandardCharsets.UTF_8);
        skipBytes(len);
        return s;
    }

    public FriendlyByteBuf writeNbt(CompoundTag tag) {
        try { tag.write(new DataOutputStream(new ByteBufOutputStream(this))); } catch (IOException e) { throw new UncheckedIOException(e); }
        return this;
    }

    public CompoundTag readNbt() {
        try { return CompoundTag.readBody(new DataInputStream(new ByteBufInputStream(this))); } catch (IOException e) { throw new UncheckedIOException(e); }
    }
}
