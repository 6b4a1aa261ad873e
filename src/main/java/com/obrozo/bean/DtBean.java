/*
 * Holds a list of past meetings between teams. Each meeting has a start time, a match name and
 * both teams' names and scores.
 */
package com.obrozo.bean;

import java.util.List;

public class DtBean {
    public List<HistoricalConfrontation> historicalConfrontation;
    public List<HistoricalConfrontation> getHistoricalConfrontation() { return historicalConfrontation; }
    public static class HistoricalConfrontation {
        public String beginTime;
        public String matchName;
        public Team teamA;
        public Team teamB;
        public String getBeginTime() { return beginTime; }
        public String getMatchName() { return matchName; }
        public Team getTeamA() { return teamA; }
        public Team getTeamB() { return teamB; }
        public static class Team {
            public String name;
            /**
             * score is text, not a number, so comparing scores means parsing them first.
             */
            public String score;
            public String getName() { return name; }
            public String getScore() { return score; }
        }
    }
}
