// Stand-in for Minecraft 1.20.1: PlayerTeam, a scoreboard team and its members' names.
package net.minecraft.world.scores;

import java.util.LinkedHashSet;
import java.util.Set;

public class PlayerTeam {
    private final String name;
    final Set<String> players = new LinkedHashSet<>();

    public PlayerTeam(String name) { this.name = name; }

}
