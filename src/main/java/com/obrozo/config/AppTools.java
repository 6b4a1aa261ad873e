package com.obrozo.config;

import android.content.Context;
import android.widget.Toast;

import com.obrozo.fragement.MyDota2MatchFragement;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 工具类: the newbet AppTools (getbasicInfo, getVersion, isLogin, the date helpers, ...) plus the
 * members only this part uses.
 */
public class AppTools extends com.obrozo.newbet.config.AppTools {

    /**
     * @return 日期 yyyy-MM-dd, the day form the schedules select and send
     */
    public static String getTimestamp(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    /**
     * @return 赛程选中的月份 (MyDota2MatchFragement.dates, yyyy-MM) 是否本月
     */
    public static boolean getIsDate() {
        return getIsDates(MyDota2MatchFragement.dates);
    }

    /**
     * 退出登录
     */
    public static void loginout(Context context) {
        AppData.setUserInfo("-1", "", "", "", "", 0, 0, false, 0, 0, 0, 0);
        Toast.makeText(context, "已退出", Toast.LENGTH_LONG).show();
    }

    /**
     * 一键登录授权页样式; the stand-in one-key login SDK has no page to style, so there is none.
     */
    public static Object getUiConfig(Context context) {
        return null;
    }
}
