package com.solnono.veil.tools.auxTools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期工具：聊天时间、列表时间、日期比较。All times are read and shown in the device's default time zone.
 */
public class DateUtil {

    private static final String FULL_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * 当前时间（毫秒）
     */
    public static long getCurTimeLong() {
        return System.currentTimeMillis();
    }

    /**
     * 当前时间按 pattern 格式化，例如 "yyyy-MM-dd"
     */
    public static String getDateTime(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    /**
     * Parses text with the pattern. Returns null when the text does not match.
     */
    public static Date parse(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern).parse(text);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    /**
     * 比较两个时间（同一 pattern）：1 结束时间早于开始时间，2 相同，3 结束时间晚于开始时间；
     * 0 when either text cannot be parsed.
     */
    public static int timeCompare(String startTime, String endTime, String pattern) {
        Date start = parse(startTime, pattern);
        Date end = parse(endTime, pattern);
        if (start == null || end == null) {
            return 0;
        }
        if (end.getTime() < start.getTime()) {
            return 1;
        } else if (end.getTime() == start.getTime()) {
            return 2;
        }
        return 3;
    }

    /**
     * 今天往前推 years 年的日期，格式 "yyyy-MM-dd"
     */
    public static String getbeforeYearTime(int years) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, -years);
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    /**
     * 时间选择范围的起点：今天
     */
    public static Calendar getToDay() {
        return Calendar.getInstance();
    }

    /**
     * 时间选择范围的终点：一年后的今天
     */
    public static Calendar getEndDay() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, 1);
        return calendar;
    }

    /**
     * 聊天消息时间：今天 "HH:mm"，昨天 "昨天 HH:mm"，今年 "MM-dd HH:mm"，更早 "yyyy-MM-dd HH:mm"。
     * time is an epoch stamp in milliseconds, in seconds, or in seconds with a fraction ("1712345678.123");
     * text that is none of these is returned as it is.
     */
    public static String getChatTime(String time) {
        long millis = toMillis(time);
        if (millis < 0) {
            return time;
        }
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        int days = dayDiff(then, now);
        if (days == 0) {
            return new SimpleDateFormat("HH:mm").format(then.getTime());
        } else if (days == 1) {
            return "昨天 " + new SimpleDateFormat("HH:mm").format(then.getTime());
        } else if (then.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
            return new SimpleDateFormat("MM-dd HH:mm").format(then.getTime());
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(then.getTime());
    }

    /**
     * 列表时间：今天 "HH:mm"，昨天 "昨天"，更早按 pattern 格式化。time is epoch milliseconds.
     */
    public static String judgmentDate(long time, String pattern) {
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        int days = dayDiff(then, Calendar.getInstance());
        if (days == 0) {
            return new SimpleDateFormat("HH:mm").format(then.getTime());
        } else if (days == 1) {
            return "昨天";
        }
        return new SimpleDateFormat(pattern).format(then.getTime());
    }

    /**
     * 距今多久："刚刚"、"n分钟前"、"n小时前"、"n天前"（30天内），更早为 "yyyy-MM-dd"。
     * time is "yyyy-MM-dd HH:mm:ss" or an epoch stamp; other text throws IllegalArgumentException.
     */
    public static String getTimeRange(String time) {
        long millis = toMillis(time);
        if (millis < 0) {
            Date date = parse(time, FULL_PATTERN);
            if (date == null) {
                throw new IllegalArgumentException("Unparseable time: " + time);
            }
            millis = date.getTime();
        }
        long minutes = (System.currentTimeMillis() - millis) / 60000L;
        if (minutes < 1) {
            return "刚刚";
        } else if (minutes < 60) {
            return minutes + "分钟前";
        } else if (minutes < 24 * 60) {
            return minutes / 60 + "小时前";
        } else if (minutes < 30 * 24 * 60) {
            return minutes / (24 * 60) + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
    }

    /**
     * Epoch milliseconds of a stamp, or -1 when the text is not a number. Whole numbers below
     * 10^11 are taken as seconds.
     */
    private static long toMillis(String time) {
        if (time == null) {
            return -1;
        }
        String text = time.trim();
        try {
            if (text.contains(".")) {
                return Math.round(Double.parseDouble(text) * 1000);
            }
            long value = Long.parseLong(text);
            return value < 100000000000L ? value * 1000 : value;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Calendar days from then to now (0 = same day, 1 = then was yesterday).
     */
    private static int dayDiff(Calendar then, Calendar now) {
        Calendar a = (Calendar) then.clone();
        Calendar b = (Calendar) now.clone();
        for (Calendar c : new Calendar[]{a, b}) {
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
        }
        return (int) Math.round((b.getTimeInMillis() - a.getTimeInMillis()) / 86400000.0);
    }
}
