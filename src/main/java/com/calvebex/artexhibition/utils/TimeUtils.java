package com.calvebex.artexhibition.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date helpers. Server times come as "yyyy-MM-dd HH:mm:ss".
 */
public class TimeUtils {

    private static final String FULL = "yyyy-MM-dd HH:mm:ss";

    public static Date getCurrDate() {
        return new Date();
    }

    public static String getFormatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }

    /**
     * Parses the date part ("yyyy-MM-dd", any time after it is ignored); null when it does not parse.
     */
    public static Date toDate(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd").parse(date);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" to milliseconds since the epoch; 0 when it does not parse.
     */
    public static long dateToStamp(String time) {
        try {
            return new SimpleDateFormat(FULL).parse(time).getTime();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * A server time as a friendly label: 刚刚, N分钟前, N小时前, 昨天, 前天, N天前, or the date for
     * older times. Text that is not a "yyyy-MM-dd HH:mm:ss" time is shown as it is.
     */
    public static String friendly_time(String sdate) {
        if (sdate == null) {
            return "";
        }
        Date time;
        try {
            time = new SimpleDateFormat(FULL).parse(sdate);
        } catch (ParseException e) {
            return sdate;
        }
        Calendar cal = Calendar.getInstance();
        long now = cal.getTimeInMillis();
        long diff = now - time.getTime();
        String curDate = getFormatDate(cal.getTime(), "yyyy-MM-dd");
        String paramDate = getFormatDate(time, "yyyy-MM-dd");
        if (curDate.equals(paramDate)) {
            int hour = (int) (diff / 3600000);
            if (hour == 0) {
                if (diff < 60000) {
                    return "刚刚";
                }
                return diff / 60000 + "分钟前";
            }
            return hour + "小时前";
        }
        Calendar day = Calendar.getInstance();
        day.setTime(time);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        int days = (int) ((today.getTimeInMillis() - day.getTimeInMillis()) / 86400000L);
        if (days == 1) {
            return "昨天";
        } else if (days == 2) {
            return "前天";
        } else if (days > 2 && days <= 10) {
            return days + "天前";
        }
        return paramDate;
    }
}
