/*
 * Holds a reply split into three lists. The first holds pictures with a target type and an Android
 * target. The second holds matches with a series name, a status and their opponents. The third
 * holds news items with a title, click count, post date, thumbnail and content.
 */
package com.obrozo.bean;

import java.util.List;

public class Dota2Bean {
    public Data data;
    public Data getData() { return data; }
    public static class Data {
        public List<Pictuer> activePictureArr;
        public List<Match> matchArr;
        public List<News> newsArr;
        public List<Pictuer> getActivePictureArr() { return activePictureArr; }
        public List<Match> getMatchArr() { return matchArr; }
        public List<News> getNewsArr() { return newsArr; }
        /**
         * The class is spelt Pictuer, and Data's field and getter types refer to it by that name.
         */
        public static class Pictuer {
            public String picUrl;
            /**
             * targetType is the only int field in this file; nothing here gives its values a
             * meaning.
             */
            public int targetType;
            public String targetAndroid;
            public String getPicUrl() { return picUrl; }
            public int getTargetType() { return targetType; }
            public String getTargetAndroid() { return targetAndroid; }
        }
        public static class Match {
            public String seriesName;
            public String status;
            /**
             * Opponents come as a list rather than as fixed teamA and teamB fields, so this type
             * sets no count of sides.
             */
            public List<Opponent> opponents;
            public String getSeriesName() { return seriesName; }
            public String getStatus() { return status; }
            public List<Opponent> getOpponents() { return opponents; }
            public static class Opponent {
                public String teamName;
                public String teamIcon;
                /**
                 * teamScore is a string, so scores must be parsed before comparing them.
                 */
                public String teamScore;
                public String getTeamName() { return teamName; }
                public String getTeamIcon() { return teamIcon; }
                public String getTeamScore() { return teamScore; }
            }
        }
        public static class News {
            public String title;
            public String click;
            public String postDate;
            public String thumbnail;
            public String content;
            public String getTitle() { return title; }
            public String getClick() { return click; }
            public String getPostDate() { return postDate; }
            public String getThumbnail() { return thumbnail; }
            public String getContent() { return content; }
        }
    }
}
