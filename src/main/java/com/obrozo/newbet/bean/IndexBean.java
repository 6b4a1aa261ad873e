/*
 * Holds a home page response: data groups four lists, match guesses as BetInfo, pictures, notices
 * and activity entries. BetInfo describes two sides through paired A and B fields. Only its
 * selection and odds-change fields have setters; the rest are read through getters or public
 * fields. The other three nested types are read-only records. Similar fields differ in type, such
 * as targetType, which is a String in Picture and an int in ActivityListBean.
 */
package com.obrozo.newbet.bean;

import java.util.List;

public class IndexBean {
    public Info data;
    public Info getData() { return data; }
    /**
     * Any of the four lists stays null when not assigned, and the getters return it unchanged.
     */
    public static class Info {
        public List<BetInfo> gameMatchGuessList;
        public List<Picture> pictureList;
        public List<Notice> noticeList;
        public List<ActivityListBean> activityList;
        public List<BetInfo> getGameMatchGuessList() { return gameMatchGuessList; }
        public List<Picture> getPictureList() { return pictureList; }
        public List<Notice> getNoticeList() { return noticeList; }
        public List<ActivityListBean> getActivityList() { return activityList; }
        /**
         * Each field ending in A has a twin ending in B, and a side's values belong together, e.g.
         * oddsA with oddsIdA and oddsNameA. Mixing letters would pair one side's odds with the
         * other side's id.
         */
        public static class BetInfo {
            public String id;
            public String eventId;
            public String matchId;
            public String matchName;
            public String icon;
            public String teamNameA;
            public String teamNameB;
            public String teamIconA;
            public String teamIconB;
            /**
             * Scores are text, so ordering them needs parsing: "10" sorts before "9" as a string.
             */
            public String teamScoreA;
            public String teamScoreB;
            public String bo;
            /**
             * One of the few numeric fields here: betCount, isRoll and guessIsStringPass are ints,
             * compared with ==.
             */
            public int betCount;
            /**
             * date and datePick are both plain strings; this class enforces no format.
             */
            public String date;
            public String datePick;
            public String betTitle;
            public String oddsNameA;
            public String oddsNameB;
            /**
             * Odds are text and must be parsed before any arithmetic.
             */
            public String oddsA;
            public String oddsB;
            public String oddsIdA;
            public String oddsIdB;
            public String oddsStatusA;
            public String oddsStatusB;
            public String status;
            public String winA;
            public String winB;
            public int isRoll;
            public int guessIsStringPass;
            /**
             * These four fields are the only ones in BetInfo with setters. Other code can rewrite
             * them after loading, while the rest stay as received.
             */
            public String selectStatusA;
            public String selectStatusB;
            public String oddsAChange;
            public String oddsBChange;
            public String getId() { return id; }
            public String getEventId() { return eventId; }
            public String getMatchId() { return matchId; }
            public String getMatchName() { return matchName; }
            public String getIcon() { return icon; }
            public String getTeamNameA() { return teamNameA; }
            public String getTeamNameB() { return teamNameB; }
            public String getTeamIconA() { return teamIconA; }
            public String getTeamIconB() { return teamIconB; }
            public String getTeamScoreA() { return teamScoreA; }
            public String getTeamScoreB() { return teamScoreB; }
            public String getBo() { return bo; }
            public int getBetCount() { return betCount; }
            public String getDate() { return date; }
            public String getDatePick() { return datePick; }
            public String getBetTitle() { return betTitle; }
            public String getOddsNameA() { return oddsNameA; }
            public String getOddsNameB() { return oddsNameB; }
            public String getOddsA() { return oddsA; }
            public String getOddsB() { return oddsB; }
            public String getOddsIdA() { return oddsIdA; }
            public String getOddsIdB() { return oddsIdB; }
            public String getOddsStatusA() { return oddsStatusA; }
            public String getOddsStatusB() { return oddsStatusB; }
            public String getStatus() { return status; }
            public String getWinA() { return winA; }
            public String getWinB() { return winB; }
            public int getIsRoll() { return isRoll; }
            public int getGuessIsStringPass() { return guessIsStringPass; }
            public String getSelectStatusA() { return selectStatusA; }
            public void setSelectStatusA(String selectStatusA) { this.selectStatusA = selectStatusA; }
            public String getSelectStatusB() { return selectStatusB; }
            public void setSelectStatusB(String selectStatusB) { this.selectStatusB = selectStatusB; }
            public String getOddsAChange() { return oddsAChange; }
            public void setOddsAChange(String oddsAChange) { this.oddsAChange = oddsAChange; }
            public String getOddsBChange() { return oddsBChange; }
            public void setOddsBChange(String oddsBChange) { this.oddsBChange = oddsBChange; }
        }
        /**
         * targetType is a String here, so it is compared with equals.
         */
        public static class Picture {
            public String picUrl;
            public String name;
            public String targetType;
            public String targetAndroid;
            public String getPicUrl() { return picUrl; }
            public String getName() { return name; }
            public String getTargetType() { return targetType; }
            public String getTargetAndroid() { return targetAndroid; }
        }
        /**
         * Same three string fields as MessageBean.Info, in a different order, but a distinct type.
         */
        public static class Notice {
            public String title;
            public String content;
            public String postDate;
            public String getTitle() { return title; }
            public String getContent() { return content; }
            public String getPostDate() { return postDate; }
        }
        public static class ActivityListBean {
            public String picUrl;
            /**
             * An int here, unlike Picture.targetType, so code handling both must convert one of
             * them.
             */
            public int targetType;
            public String targetUrl;
            public String positionType;
            /**
             * Int loginType sits alongside positionType, which is a String.
             */
            public int loginType;
            public String getPicUrl() { return picUrl; }
            public int getTargetType() { return targetType; }
            public String getTargetUrl() { return targetUrl; }
            public String getPositionType() { return positionType; }
            public int getLoginType() { return loginType; }
        }
    }
}
