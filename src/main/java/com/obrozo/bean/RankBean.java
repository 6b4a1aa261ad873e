/*
 * Holds a ranking reply: a numeric code and a list of teams. Each team has a rank, name, points
 * and flags.
 */
package com.obrozo.bean;

import java.util.List;

public class RankBean {
    public int code;
    public List<TeamRank> data;
    public int getCode() { return code; }
    public List<TeamRank> getData() { return data; }
    public static class TeamRank {
        /**
         * rank is an int, but points is a string.
         */
        public int rank;
        public String teamName;
        public String points;
        public String flags;
        public int getRank() { return rank; }
        public String getTeamName() { return teamName; }
        public String getPoints() { return points; }
        public String getFlags() { return flags; }
    }
}
