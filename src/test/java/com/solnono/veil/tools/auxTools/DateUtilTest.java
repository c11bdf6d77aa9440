package com.solnono.veil.tools.auxTools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * The date rules the screens use: the 18-year age limit, activity dates not in the past, and the
 * time labels of chats and lists.
 */
public class DateUtilTest {
    private static String day(int yearsAgo, int daysAgo) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, -yearsAgo);
        c.add(Calendar.DAY_OF_MONTH, -daysAgo);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    @Test
    public void anAdultIsEighteenOrMoreAndAnActivityIsNotInThePast() {
        String limit = DateUtil.getbeforeYearTime(18);
        // EditActivity and RegisterUserInfoActivity accept a birthday when the result is 2 or more.
        assertTrue(DateUtil.timeCompare(day(18, 0), limit, "yyyy-MM-dd") >= 2);
        assertTrue(DateUtil.timeCompare(day(30, 0), limit, "yyyy-MM-dd") >= 2);
        assertTrue(DateUtil.timeCompare(day(17, 364), limit, "yyyy-MM-dd") < 2);
        // ReleaseActiveActivity refuses a date below 2 against today.
        assertTrue(DateUtil.timeCompare(day(0, 0), day(0, -1), "yyyy-MM-dd") >= 2);
        assertTrue(DateUtil.timeCompare(day(0, 0), day(0, 1), "yyyy-MM-dd") < 2);
        assertEquals(0, DateUtil.timeCompare("not a date", day(0, 0), "yyyy-MM-dd"));
    }

    @Test
    public void chatAndListTimesAreLabelledByHowLongAgo() {
        long now = System.currentTimeMillis();
        String hm = new SimpleDateFormat("HH:mm").format(now);
        assertEquals(hm, DateUtil.getChatTime(String.valueOf(now)));
        // Seconds with a fraction, as chat messages carry them.
        assertEquals(hm, DateUtil.getChatTime(String.format("%d.%03d", now / 1000, now % 1000)));
        long yesterday = now - 24L * 3600 * 1000;
        assertEquals("昨天 " + new SimpleDateFormat("HH:mm").format(yesterday), DateUtil.getChatTime(String.valueOf(yesterday)));

        assertEquals("刚刚", DateUtil.getTimeRange(String.valueOf(now)));
        assertEquals("5分钟前", DateUtil.getTimeRange(String.valueOf(now - 5 * 60000L - 1000)));
        assertEquals("3天前", DateUtil.getTimeRange(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now - 3 * 86400000L - 1000)));
        assertEquals("2020-01-02", DateUtil.getTimeRange("2020-01-02 10:00:00"));
    }
}
