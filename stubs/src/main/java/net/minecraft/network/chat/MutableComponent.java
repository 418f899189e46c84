// Stand-in for Minecraft 1.20.1: MutableComponent, a chat text that can be appended to.
package net.minecraft.network.chat;

public class MutableComponent implements Component {
    private final StringBuilder text;

    public MutableComponent(String text) { this.text = new StringBuilder(text); }

    public MutableComponent append(String s) { text.append(s); return this; }
    public MutableComponent append(Component c) { return append(c.getString()); }
    public String getString() { return text.toString(); }
    @Override public String toString() { return getString(); }
}
