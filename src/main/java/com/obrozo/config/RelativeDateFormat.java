/*
 * Turns a "yyyy-MM-dd HH:mm:ss" string into a Chinese relative label measured against the device
 * clock, or into the plain date once 30 days have passed.
 */
package com.obrozo.config;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 相对时间: 刚刚, x分钟前, x小时前, x天前, else the date
 */
public class RelativeDateFormat {
    private static final long ONE_MINUTE = 60000L;
    private static final long ONE_HOUR = 3600000L;
    private static final long ONE_DAY = 86400000L;

    /**
     * @param time yyyy-MM-dd HH:mm:ss
     */
    public static String getTimeText(String time) {
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time);
            // Milliseconds elapsed. A time in the future makes this negative, and the first test
            // then returns 刚刚.
            long delta = new Date().getTime() - date.getTime();
            if (delta < ONE_MINUTE) {
                return "刚刚";
            } else if (delta < ONE_HOUR) {
                // Division truncates: 150000 ms gives 150000 / 60000 = 2, so "2分钟前".
                return delta / ONE_MINUTE + "分钟前";
            } else if (delta < ONE_DAY) {
                return delta / ONE_HOUR + "小时前";
            } else if (delta < 30 * ONE_DAY) {
                return delta / ONE_DAY + "天前";
            }
            return new SimpleDateFormat("yyyy-MM-dd").format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return time;
        }
    }
}
