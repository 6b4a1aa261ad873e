/*
 * Holds the players of two teams. data has teamA and teamB, and each team has a list of players
 * with an icon and a name.
 */
package com.obrozo.bean;

import java.util.List;

public class TeamsBean {
    public Data data;
    public Data getData() { return data; }
    public static class Data {
        public Team teamA;
        public Team teamB;
        public Team getTeamA() { return teamA; }
        public Team getTeamB() { return teamB; }
    }
    /**
     * Team is declared beside Data rather than inside it, and Data uses the same type for both
     * sides.
     */
    public static class Team {
        public List<Player> player;
        public List<Player> getPlayer() { return player; }
        public static class Player {
            public String icon;
            public String name;
            public String getIcon() { return icon; }
            public String getName() { return name; }
        }
    }
}
