/*
 * Holds a bet-info reply: a list of games. Each game has its two teams, its live-stream links and
 * its odds, grouped under bet titles, and each title holds several odds entries.
 */
package com.obrozo.bean;

import java.util.List;

public class BetInfoBean {
    public List<Data> data;
    public List<Data> getData() { return data; }
    public static class Data {
        public String gameId;
        public String matchName;
        public String beginTime;
        public String bo;
        public String gameStatus;
        public Team teamA;
        public Team teamB;
        /**
         * Reuses LiveUrlBean.Live rather than a type nested here.
         */
        public List<LiveUrlBean.Live> liveUrl;
        public List<Odds> oddData;
        public String getGameId() { return gameId; }
        public String getMatchName() { return matchName; }
        public String getBeginTime() { return beginTime; }
        public String getBo() { return bo; }
        public String getGameStatus() { return gameStatus; }
        public Team getTeamA() { return teamA; }
        public Team getTeamB() { return teamB; }
        public List<LiveUrlBean.Live> getLiveUrl() { return liveUrl; }
        public List<Odds> getOddData() { return oddData; }
        public static class Team {
            public String id;
            public String name;
            public String icon;
            public String getId() { return id; }
            public String getName() { return name; }
            public String getIcon() { return icon; }
        }
        public static class Odds {
            public String betTitle;
            public List<Odd> odd;
            public String getBetTitle() { return betTitle; }
            public List<Odd> getOdd() { return odd; }
            public static class Odd {
                /**
                 * id is an int, while the other Odd fields are strings as received.
                 */
                public int id;
                public String odds;
                public String oddsName;
                public String oddsStatus;
                public String colors;
                public int getId() { return id; }
                public String getOdds() { return odds; }
                public String getOddsName() { return oddsName; }
                public String getOddsStatus() { return oddsStatus; }
                public String getColors() { return colors; }
                /**
                 * colors is the only field in this file with a setter, so its value can be
                 * replaced on an entry that already exists.
                 */
                public void setColors(String colors) { this.colors = colors; }
            }
        }
    }
}
