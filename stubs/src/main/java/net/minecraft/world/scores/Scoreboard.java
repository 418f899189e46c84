// Stand-in for Minecraft 1.20.1: Scoreboard, teams and which team each name is in.
package net.minecraft.world.scores;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.annotation.Nullable;

public class Scoreboard {
    private final Map<String, PlayerTeam> teams = new LinkedHashMap<>();
    private final Map<String, PlayerTeam> teamOf = new HashMap<>();

    @Nullable public PlayerTeam getPlayerTeam(String teamName) { return teams.get(teamName); }

    public PlayerTeam addPlayerTeam(String name) {
        if (teams.containsKey(name)) throw new IllegalArgumentException("A team with the name '" + name + "' already exists!");
        PlayerTeam t = new PlayerTeam(name);
        teams.put(name, t);
        return t;
    }

    // The team the named player or entity is in, or null.
    @Nullable public PlayerTeam m_83500_(String member) { return teamOf.get(member); }

    public boolean addPlayerToTeam(String member, PlayerTeam team) {
        removePlayerFromTeam(member);
        teamOf.put(member, team);
        return team.players.add(member);
    }

    public boolean removePlayerFromTeam(String member) {
        PlayerTeam t = teamOf.remove(member);
        return t != null && t.players.remove(member);
    }

}
