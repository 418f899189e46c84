// Stand-in for Forge 47: FakePlayer, a server player with no client, used by code that needs a player.
package net.minecraftforge.common.util;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class FakePlayer extends ServerPlayer {
    public FakePlayer(ServerLevel level, String name) { super(level.m_7654_(), level, name); }

    // Nobody reads a fake player's messages.
    @Override public void m_5661_(Component message, boolean actionBar) {}
}
