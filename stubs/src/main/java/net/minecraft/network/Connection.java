// Stand-in for Minecraft 1.20.1: Connection, the singleplayer memory connection between client and server.
package net.minecraft.network;

public class Connection {
    private final boolean memory;
    private boolean connected = true;

    public Connection(boolean memory) { this.memory = memory; }

    public boolean m_129537_() { return memory; }
    public boolean m_129536_() { return connected; }
    public void disconnect() { connected = false; }
}
