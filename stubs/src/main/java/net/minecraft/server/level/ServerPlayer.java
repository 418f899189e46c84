// Stand-in for Minecraft 1.20.1: ServerPlayer, the server's side of the connected player.
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import standin.Host;

public class ServerPlayer extends Player {
    public final MinecraftServer server;

    public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
        super(level, name);
        this.server = server;
    }


    // The teleport reaches the client as in the game (its teleport packet moves the local player).
    @Override
    public void teleportTo(double x, double y, double z) {
        super.teleportTo(x, y, z);
        Player client = client();
        if (client != null) client.teleportTo(x, y, z);
    }

    // The server closes the menu and tells the client to close its screen.
    @Override
    public void m_6915_() {
        Player client = client();
        if (client != null) client.m_6915_();
    }

    private Player client() {
        Host h = Host.current;
        return h != null && h.player == this ? h.localPlayer : null;
    }
}
