/*
 * Stores the user's session values (id, name, token, balance, message flag and profile fields) as
 * strings under fixed keys in the private preferences file app_data. get and put fall back to an
 * in-process map while Application.getApplication is null, so anything written before then lives
 * only in memory and is no longer seen once the context is set. Each typed getter supplies its own
 * default.
 */
package com.obrozo.newbet.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.obrozo.newbet.application.Application;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户数据. One preferences file with the same keys as com.obrozo.config.AppData (which extends this
 * class), so a log-in or log-out in either part is seen by both.
 */
public class AppData {
    private static final Map<String, String> memory = new HashMap<>();//no application context yet

    protected static String get(String key, String def) {
        Context context = Application.getApplication;
        if (context == null) {
            return memory.containsKey(key) ? memory.get(key) : def;
        }
        // getString gives def when the key was never written.
        return context.getSharedPreferences("app_data", Context.MODE_PRIVATE).getString(key, def);
    }

    protected static void put(String key, String value) {
        Context context = Application.getApplication;
        if (context == null) {
            memory.put(key, value);
            return;
        }
        SharedPreferences.Editor editor = context.getSharedPreferences("app_data", Context.MODE_PRIVATE).edit();
        // apply writes to disk in the background, while later reads through the preferences see
        // the value at once.
        editor.putString(key, value).apply();
    }

    /**
     * @return 用户id, "-1" 未登录 (also after a log-out that stored an empty id)
     */
    public static String getUid() {
        String uid = get("uid", "-1");
        return TextUtils.isEmpty(uid) ? "-1" : uid;
    }

    public static String getNames() {
        return get("name", "");
    }

    public static String getToken() {
        return get("token", "");
    }

    public static void setToken(String token) {
        put("token", token);
    }

    public static String getBalance() {
        // Stays "0.00" until setBalance or setUserInfo stores a value.
        return get("balance", "0.00");
    }

    public static void setBalance(String balance) {
        put("balance", balance);
    }

    /**
     * @return "1" 有新消息, "-1" 没有
     */
    public static String getMessageTip() {
        return get("messageTip", "-1");
    }

    public static void setMessagetip(String messageTip) {
        put("messageTip", messageTip);
    }

    /**
     * Writes the eight keys one at a time, each with its own apply. Passing "-1" as uid marks the
     * user as logged out, since getUid reports "-1" for it.
     */
    public static void setUserInfo(String uid, String name, String realityName, String mobile, String balance, String bankName, String bankNum, String birthday) {
        put("uid", uid);
        put("name", name);
        put("realityName", realityName);
        put("mobile", mobile);
        put("balance", balance);
        put("bankName", bankName);
        put("bankNum", bankNum);
        put("birthday", birthday);
    }
}
