/*
 * Reads and writes user values by key through the inherited get and put. Every value is stored as
 * a string, so each getter passes a string default, such as "" for select and nickname or "-1" for
 * headImgUrl.
 */
package com.obrozo.config;

/**
 * 用户数据. Extends the newbet AppData: the same stored values (uid, name, token, ...), plus what only
 * this part keeps.
 */
public class AppData extends com.obrozo.newbet.config.AppData {

    /**
     * @return "1" 已同意隐私政策, "" 还没有
     */
    public static String getselect() {
        return get("select", "");
    }

    public static void setSelect(String select) {
        put("select", select);
    }

    /**
     * Writes the same "uid" key that setUserInfo writes.
     */
    public static void setUid(String uid) {
        put("uid", uid);
    }

    public static String getNickname() {
        return get("nickname", "");
    }

    public static String getHeadImgUrl() {
        return get("headImgUrl", "-1");
    }

    /**
     * @return 今天是否已签到
     */
    public static boolean getSignin() {
        // signin is stored as text, so parseBoolean turns it back. Any stored value other than
        // "true" (case ignored) reads as false.
        return Boolean.parseBoolean(get("signin", "false"));
    }

    public static void setUserInfo(String uid, String name, String nickname, String mobile, String headImgUrl, int reserved,
                                   int level, boolean signin, int nextLevel, int exp, int reserved2, int nextExp) {
        // Only uid, name, nickname, mobile, headImgUrl and signin are written. The reserved,
        // level, nextLevel, exp, reserved2 and nextExp arguments are accepted but never stored.
        put("uid", uid);
        put("name", name);
        put("nickname", nickname);
        put("mobile", mobile);
        put("headImgUrl", headImgUrl);
        put("signin", String.valueOf(signin));
    }
}
