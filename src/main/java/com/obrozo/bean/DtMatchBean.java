/*
 * Holds a list of matches, each with a start time, a game id and two teams given by id, name and
 * icon.
 */
package com.obrozo.bean;

import java.util.List;

public class DtMatchBean {
    public List<DtMatch> data;
    public List<DtMatch> getData() { return data; }
    public static class DtMatch {
        public String beginTime;
        public String gameId;
        public Team teamA;
        public Team teamB;
        public String getBeginTime() { return beginTime; }
        public String getGameId() { return gameId; }
        public Team getTeamA() { return teamA; }
        public Team getTeamB() { return teamB; }
        /**
         * This Team has id and icon but no score, unlike DtBean.Team.
         */
        public static class Team {
            public String id;
            public String name;
            public String icon;
            public String getId() { return id; }
            public String getName() { return name; }
            public String getIcon() { return icon; }
        }
    }
}
