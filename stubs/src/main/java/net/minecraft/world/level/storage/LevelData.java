// Stand-in for Minecraft 1.20.1: LevelData, a world's game rules and game time.
package net.minecraft.world.level.storage;

import net.minecraft.world.level.GameRules;

public class LevelData {
    private final GameRules gameRules = new GameRules();
    public long gameTime;

    public GameRules m_5470_() { return gameRules; }
    public GameRules getGameRules() { return gameRules; }
}
