/*
 * Holds a team page reply with two lists. The first lists players, each with an icon, name and
 * position. The second lists matches, each with a name, stage, start time, status, bo value and
 * two teams with icon, name and score.
 */
package com.obrozo.bean;

import java.util.List;

public class TeamInfoBean {
    public List<TeamInfo> matchPlayerArr;
    public List<DtMatch> matchGameArr;
    public List<TeamInfo> getMatchPlayerArr() { return matchPlayerArr; }
    public List<DtMatch> getMatchGameArr() { return matchGameArr; }
    public static class TeamInfo {
        public String icon;
        public String name;
        public String position;
        public String getIcon() { return icon; }
        public String getName() { return name; }
        public String getPosition() { return position; }
    }
    /**
     * This DtMatch is its own class, not DtMatchBean.DtMatch; it adds stage, status, bo and team
     * scores.
     */
    public static class DtMatch {
        public String matchName;
        public String matchStage;
        public String beginTime;
        public String gameStatus;
        public String bo;
        public Team teamA;
        public Team teamB;
        public String getMatchName() { return matchName; }
        public String getMatchStage() { return matchStage; }
        public String getBeginTime() { return beginTime; }
        public String getGameStatus() { return gameStatus; }
        public String getBo() { return bo; }
        public Team getTeamA() { return teamA; }
        public Team getTeamB() { return teamB; }
        /**
         * This Team has icon, name and score, but no id.
         */
        public static class Team {
            public String icon;
            public String name;
            public String score;
            public String getIcon() { return icon; }
            public String getName() { return name; }
            public String getScore() { return score; }
        }
    }
}
