// Stand-in for Minecraft 1.20.1: MinecraftServer, the integrated server of a world folder.
package net.minecraft.server;

import java.nio.file.Path;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.network.ServerConnectionListener;

public class MinecraftServer {
    private final Path worldDir;
    private final ServerConnectionListener connection = new ServerConnectionListener();
    private final Commands commands = new Commands();
    ServerLevel overworld;

    public MinecraftServer(Path worldDir) { this.worldDir = worldDir; }

    /**
     * The game's takes a LevelResource and resolves it; this returns the world folder.
     */
    public Path getWorldPath() { return worldDir; }
    public ServerConnectionListener m_129919_() { return connection; }
    public Commands getCommands() { return commands; }
    public void setOverworld(ServerLevel level) { overworld = level; }
}
