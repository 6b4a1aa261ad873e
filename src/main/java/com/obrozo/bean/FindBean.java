/*
 * Holds a list of entries. Each has a picture, title, post and stop dates, a closeToast text, and
 * a target type with its Android target.
 */
package com.obrozo.bean;

import java.util.List;

public class FindBean {
    public List<Find> data;
    public List<Find> getData() { return data; }
    public static class Find {
        public String picUrl;
        public String title;
        public String postDate;
        public String stopDate;
        public String closeToast;
        /**
         * targetType is the only int field; stopDate and the rest are strings.
         */
        public int targetType;
        public String targetAndroid;
        public String getPicUrl() { return picUrl; }
        public String getTitle() { return title; }
        public String getPostDate() { return postDate; }
        public String getStopDate() { return stopDate; }
        public String getCloseToast() { return closeToast; }
        public int getTargetType() { return targetType; }
        public String getTargetAndroid() { return targetAndroid; }
    }
}
