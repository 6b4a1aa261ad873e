package com.obrozo.config;

import java.util.Calendar;
import java.util.Date;

/**
 * 日期工具
 */
public class DateUtils {

    /**
     * @return 某年某月的第一天 00:00
     */
    public static Date getStartMonthDate(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getTime();
    }

    /**
     * @return date 前 day 天
     */
    public static Date getFrontDay(Date date, int day) {
        return addDays(date, -day);
    }

    /**
     * @return date 后 day 天
     */
    public static Date getNextDay(Date date, int day) {
        return addDays(date, day);
    }

    private static Date addDays(Date date, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, day);
        return calendar.getTime();
    }

    /**
     * @return 相差的毫秒数 end - start, negative when end comes first
     */
    public static long dateDiff(Date start, Date end) {
        return end.getTime() - start.getTime();
    }
}
