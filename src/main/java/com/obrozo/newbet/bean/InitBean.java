/*
 * Models the start-up configuration response: a numeric code plus an Init payload. The payload
 * holds upgrade details, feature switches, a launch picture and many page-link strings. Init and
 * LaunchPic are non-static inner classes, so constructing one in code needs an InitBean instance,
 * as bean.new Init(). Getters return fields as stored with no defaults or checks, so absent
 * strings read null and absent ints read 0.
 */
package com.obrozo.newbet.bean;

public class InitBean {
    /**
     * code : 0
     * data : {"upgradeType":0,"upgradeVersion":"2.0.0","upgradeDesc":"1.修改BUG2.新增功能","upgradeUrl":"https://www.baidu.com/","launchPic":{"id":"ef8a65d698b28db6309c81e0545c078e","picUrl":"","name":"竞彩百科","targetType":0,"targetUrl":""},"indexUrl":"","androidUrl":"https://gw.alipayobjects.com/os/bmw-prod/551d80d5-ecfa-4ef2-98f7-24d119a4e1cb.svg","h5Switch":1,"newsDownLoadImg":"","newsDownLoadUrl":"","newsDownLoadSwitch":1}
     */

    public int code;
    /**
     * Null when the payload is missing. Chained calls such as getData().getH5Switch() throw
     * NullPointerException in that case, so callers check it first.
     */
    public Init data;
    public int getCode() {
        return code;
    }
    public void setCode(int code) {
        this.code = code;
    }
    public Init getData() {
        return data;
    }
    public void setData(Init data) {
        this.data = data;
    }

    /**
     * The switches use mixed types. h5Switch and forecastSwitch are ints, while newsDownLoadSwitch
     * is a String even though the sample shows the number 1. A caller therefore compares the last
     * one as text, such as "1".equals(...), and the other two with ==.
     */
    public class Init {
        /**
         * upgradeType : 0
         * upgradeVersion : 2.0.0
         * upgradeDesc : 1.修改BUG2.新增功能
         * upgradeUrl : https://www.baidu.com/
         * launchPic : {"id":"ef8a65d698b28db6309c81e0545c078e","picUrl":"","name":"竞彩百科","targetType":0,"targetUrl":""}
         * indexUrl :
         * androidUrl : https://gw.alipayobjects.com/os/bmw-prod/551d80d5-ecfa-4ef2-98f7-24d119a4e1cb.svg
         * h5Switch : 1
         * newsDownLoadImg :
         * newsDownLoadUrl :
         * newsDownLoadSwitch : 1
         */

        public int upgradeType;
        /**
         * The sample value is 1. As an int it reads 0 when the key is absent, which cannot be told
         * apart from an explicit 0.
         */
        public int h5Switch;
        /**
         * Not listed in the sample comment, so a response like the sample leaves it at 0.
         */
        public int forecastSwitch;
        /**
         * The version is text, for example "2.0.0". Comparing versions needs splitting on dots and
         * comparing each part as a number, because as plain strings "10.0.0" sorts before "2.0.0".
         */
        public String upgradeVersion;
        /**
         * Free text shown as given. The sample packs numbered items into one string with no line
         * breaks, and nothing here splits or formats it.
         */
        public String upgradeDesc;
        public String upgradeUrl;
        /**
         * Typed as the sibling class LaunchPic, which is nested in InitBean, not in Init. Creating
         * one in code needs an InitBean instance.
         */
        public LaunchPic launchPic;
        public String indexUrl;
        public String androidUrl;
        public String newsDownLoadImg;
        public String newsDownLoadUrl;
        public String newsDownLoadSwitch;
        /**
         * This field and the following page strings, through bettingRange, do not appear in the
         * sample comment. Each is null when the response omits it.
         */
        public String recommend;
        public String playRules;
        public String activity;
        public String about;
        public String agent;
        public String agentDetail;
        public String customerService;
        public String  bettingRange;

        public String getNewsDownLoadImg() {
            return newsDownLoadImg;
        }

        public void setNewsDownLoadImg(String newsDownLoadImg) {
            this.newsDownLoadImg = newsDownLoadImg;
        }

        public String getNewsDownLoadUrl() {
            return newsDownLoadUrl;
        }

        public void setNewsDownLoadUrl(String newsDownLoadUrl) {
            this.newsDownLoadUrl = newsDownLoadUrl;
        }

        public String getNewsDownLoadSwitch() {
            return newsDownLoadSwitch;
        }

        public void setNewsDownLoadSwitch(String newsDownLoadSwitch) {
            this.newsDownLoadSwitch = newsDownLoadSwitch;
        }

        public LaunchPic getLaunchPic() {
            return launchPic;
        }

        public void setLaunchPic(LaunchPic launchPic) {
            this.launchPic = launchPic;
        }

        public String getIndexUrl() {
            return indexUrl;
        }

        public void setIndexUrl(String indexUrl) {
            this.indexUrl = indexUrl;
        }

        public String getAndroidUrl() {
            return androidUrl;
        }

        public void setAndroidUrl(String androidUrl) {
            this.androidUrl = androidUrl;
        }

        public int getH5Switch() {
            return h5Switch;
        }

        public void setH5Switch(int h5Switch) {
            this.h5Switch = h5Switch;
        }

        public String getAgentDetail() { return agentDetail; }

        public void setAgentDetail(String agentDetail) { this.agentDetail = agentDetail; }

        public String getAgent() { return agent; }

        public void setAgent(String agent) { this.agent = agent; }

        public String getRecommend() { return recommend; }

        public void setRecommend(String recommend) { this.recommend = recommend; }

        public String getPlayRules() { return playRules; }

        public void setPlayRules(String playRules) { this.playRules = playRules; }

        public String getUpgradeUrl() { return upgradeUrl; }

        public void setUpgradeUrl(String upgradeUrl) { this.upgradeUrl = upgradeUrl; }

        public String getActivity() { return activity; }

        public void setActivity(String activity) { this.activity = activity; }

        public String getCustomerService() { return customerService; }

        public void setCustomerService(String customerService) { this.customerService = customerService; }

        /**
         * Returns the raw int, 0 in the sample. No value is given a meaning in this class.
         */
        public int getUpgradeType() {
            return upgradeType;
        }

        public void setUpgradeType(int upgradeType) {
            this.upgradeType = upgradeType;
        }

        public String getUpgradeVersion() {
            return upgradeVersion;
        }

        public void setUpgradeVersion(String upgradeVersion) {
            this.upgradeVersion = upgradeVersion;
        }

        public String getAbout() {
            return about;
        }

        public void setAbout(String about) {
            this.about = about;
        }

        public String getUpgradeDesc() {
            return upgradeDesc;
        }

        public void setUpgradeDesc(String upgradeDesc) {
            this.upgradeDesc = upgradeDesc;
        }

        public String getBettingRange() {
            return bettingRange;
        }

        public void setBettingRange(String bettingRange) {
            this.bettingRange = bettingRange;
        }

        public int getForecastSwitch() {
            return forecastSwitch;
        }

        public void setForecastSwitch(int forecastSwitch) {
            this.forecastSwitch = forecastSwitch;
        }
    }

    /**
     * Unlike the rest of this bean, its fields are private and reachable only through the
     * accessors below. targetType is stored as a String although the sample shows the number 0, so
     * it is compared as text.
     */
    public class LaunchPic {
        /**
         * id : ef8a65d698b28db6309c81e0545c078e
         * picUrl :
         * name : 竞彩百科
         * targetType : 0
         * targetUrl :
         */

        private String id;
        /**
         * Empty in the sample and null when absent, so both cases need handling before loading an
         * image from it.
         */
        private String picUrl;
        private String name;
        private String targetType;
        private String targetUrl;

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTargetType() {
            return targetType;
        }

        public void setTargetType(String targetType) {
            this.targetType = targetType;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTargetUrl() {
            return targetUrl;
        }

        public void setTargetUrl(String targetUrl) {
            this.targetUrl = targetUrl;
        }
    }
}
