// Stand-in for Minecraft 1.20.1: CommandSourceStack, who runs a command, on which level and with which permission level.
package net.minecraft.commands;

import javax.annotation.Nullable;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import standin.Host;

public class CommandSourceStack {
    @Nullable private final Entity entity;
    private final ServerLevel level;
    private final int permission;

    public CommandSourceStack(@Nullable Entity entity, ServerLevel level, int permission) {
        this.entity = entity;
        this.level = level;
        this.permission = permission;
    }

    public boolean m_6761_(int level) { return permission >= level; }
    @Nullable public Entity m_81373_() { return entity; }
    public Level getUnsidedLevel() { return level; }

    // Feedback reaches the player's chat when a player runs the command.
    public void sendFailure(Component message) { tell(message); }

    private void tell(Component message) {
        if (entity instanceof Player p) p.m_5661_(message, false);
        else if (entity == null) Host.seen.add("chat: " + message.getString());
    }
}
