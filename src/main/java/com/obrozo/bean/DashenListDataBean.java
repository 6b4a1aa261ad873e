/*
 * Holds a list reply of recommendation entries plus one Other block. Each entry carries its
 * author's image, name and description, its title, its buy count, play types, win rate and win
 * state, its isBuy, coin and stop date, its content, and a list of past bet records. Every value
 * in Data is a string, so callers parse anything numeric themselves.
 */
package com.obrozo.bean;

import java.util.List;

public class DashenListDataBean {
    public List<Data> data;
    public Other other;
    public List<Data> getData() { return data; }
    public Other getOther() { return other; }
    public static class Data {
        public String recommendId;
        public String userImg;
        public String userName;
        public String userDsDescription;
        public String recommendTitle;
        public String buyNum;
        public String playTypes;
        public String winRate;
        public String winState;
        public String isBuy;
        public String coin;
        public String stopDate;
        public String recommendContent;
        /**
         * Nested record list; DashenRecommendBean reuses the same UserBetRecord type for its
         * detail list.
         */
        public List<UserBetRecord> dsRecommendDetail;
        public String getRecommendId() { return recommendId; }
        public String getUserImg() { return userImg; }
        public String getUserName() { return userName; }
        public String getUserDsDescription() { return userDsDescription; }
        public String getRecommendTitle() { return recommendTitle; }
        public String getBuyNum() { return buyNum; }
        public String getPlayTypes() { return playTypes; }
        public String getWinRate() { return winRate; }
        public String getWinState() { return winState; }
        public String getIsBuy() { return isBuy; }
        /**
         * isBuy is the only field in Data with a setter, so the flag can be replaced on an entry
         * that already exists.
         */
        public void setIsBuy(String isBuy) { this.isBuy = isBuy; }
        public String getCoin() { return coin; }
        public String getStopDate() { return stopDate; }
        public String getRecommendContent() { return recommendContent; }
        public List<UserBetRecord> getDsRecommendDetail() { return dsRecommendDetail; }
        /**
         * One past match: both team names and scores, its date and match info, the bet title and
         * odds name, and the result, all as strings.
         */
        public static class UserBetRecord {
            public String teamNameA;
            public String teamNameB;
            public String teamScoreA;
            public String teamScoreB;
            public String teamDate;
            public String gameMatchInfo;
            public String betTitle;
            public String oddsName;
            public String result;
            public String getTeamNameA() { return teamNameA; }
            public String getTeamNameB() { return teamNameB; }
            public String getTeamScoreA() { return teamScoreA; }
            public String getTeamScoreB() { return teamScoreB; }
            public String getTeamDate() { return teamDate; }
            public String getGameMatchInfo() { return gameMatchInfo; }
            public String getBetTitle() { return betTitle; }
            public String getOddsName() { return oddsName; }
            public String getResult() { return result; }
        }
    }
    /**
     * Other sits beside the list rather than inside each entry, so a reply carries at most one of
     * these picture, URL, title and target values.
     */
    public static class Other {
        public String dsRecommendPic;
        public String dsRecommendUrl;
        public String dsRecommendTitle;
        public String dsRecommendTarget;
        public String getDsRecommendPic() { return dsRecommendPic; }
        public String getDsRecommendUrl() { return dsRecommendUrl; }
        public String getDsRecommendTitle() { return dsRecommendTitle; }
        public String getDsRecommendTarget() { return dsRecommendTarget; }
    }
}
