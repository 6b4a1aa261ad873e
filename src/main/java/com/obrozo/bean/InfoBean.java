/*
 * Holds an info page reply: banner pictures, one hot match, news items and an activity list. The
 * activity list's element type comes from newbet's IndexBean, so this class depends on that
 * package.
 */
package com.obrozo.bean;

import com.obrozo.newbet.bean.IndexBean;
import java.util.List;

public class InfoBean {
    public List<Banner> activePictureArr;
    /**
     * A single match, not a list, unlike the other three fields.
     */
    public Match hotMatchSpecial;
    public List<News> newsArr;
    /**
     * Reuses IndexBean.Info.ActivityListBean instead of a type defined here.
     */
    public List<IndexBean.Info.ActivityListBean> activityList;
    public List<Banner> getActivePictureArr() { return activePictureArr; }
    public Match getHotMatchSpecial() { return hotMatchSpecial; }
    public List<News> getNewsArr() { return newsArr; }
    public List<IndexBean.Info.ActivityListBean> getActivityList() { return activityList; }
    public static class Banner {
        public String name;
        public String picUrl;
        public int targetType;
        public String targetAndroid;
        public String getName() { return name; }
        public String getPicUrl() { return picUrl; }
        public int getTargetType() { return targetType; }
        public String getTargetAndroid() { return targetAndroid; }
    }
    /**
     * Has the same fields as MatchInfoBean.Match but is a separate class, so the two cannot be
     * assigned to each other.
     */
    public static class Match {
        public String id;
        public String name;
        public String icon;
        public String startDate;
        public String endDate;
        public String getId() { return id; }
        public String getName() { return name; }
        public String getIcon() { return icon; }
        public String getStartDate() { return startDate; }
        public String getEndDate() { return endDate; }
    }
    public static class News {
        /**
         * newsType is an int that this file gives no meaning to. Next to the single thumbnail,
         * newsAtlasList lets a news item carry a list of image paths.
         */
        public int newsType;
        public String title;
        public String desc;
        public String thumbnail;
        public String click;
        public String content;
        public List<Atlas> newsAtlasList;
        public int getNewsType() { return newsType; }
        public String getTitle() { return title; }
        public String getDesc() { return desc; }
        public String getThumbnail() { return thumbnail; }
        public String getClick() { return click; }
        public String getContent() { return content; }
        public List<Atlas> getNewsAtlasList() { return newsAtlasList; }
        /**
         * Each Atlas holds only one path string.
         */
        public static class Atlas {
            public String path;
            public String getPath() { return path; }
        }
    }
}
