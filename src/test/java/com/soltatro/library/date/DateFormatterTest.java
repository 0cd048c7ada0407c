/*
 * Checks DateFormatter's conversions between server date-time text, epoch milliseconds, Date
 * objects and display strings. Parsing round-trips through the formatters. Text in another layout,
 * or empty text, parses to 0, and an unparseable day gives an empty string. Duration helpers turn
 * milliseconds into unit text, and startOfDay truncates a Date to midnight of the same day and
 * passes null through.
 */
package com.soltatro.library.date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Calendar;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The server's "yyyy-MM-dd HH:mm:ss" texts turned into times and display text. */
@RunWith(RobolectricTestRunner.class)
public class DateFormatterTest {

    @Test
    public void textToMillisAndBack() {
        long millis = DateFormatter.parseToMillis("2020-03-04 05:06:07");
        assertEquals("2020-03-04", DateFormatter.formatDay(millis));
        assertEquals("2020-03-04 05:06:07", DateFormatter.formatMillisStringDateTime(String.valueOf(millis)));
        assertEquals(0L, DateFormatter.parseToMillis("04.03.2020"));
        assertEquals(0L, DateFormatter.parseToMillis(""));
    }

    @Test
    public void displayTexts() {
        assertEquals("2020-03-04", DateFormatter.toDayString("2020-03-04 05:06:07"));
        assertEquals("", DateFormatter.toDayString("no date"));
        assertEquals("05:06", DateFormatter.toHourMinute("2020-03-04 05:06:07"));
        assertEquals("03月04日", DateFormatter.toMonthDay("2020-03-04 05:06:07"));
        assertEquals("2020-03-04 09:00-10:30", DateFormatter.timeRange("2020-03-04 09:00:00", "2020-03-04 10:30:00"));
        assertEquals("星期三", DateFormatter.weekdayName("2020-03-04"));
    }

    @Test
    public void durations() {
        // 90061000 ms is 86400000 (one day) + 3600000 (one hour) + 60000 (one minute) + 1000 (one
        // second), so each unit shows 1.
        assertEquals("1天1时1分1秒", DateFormatter.formatDurationChineseFull(90061000L));
        // The input is 2 h 5 min 59 s, and the expected text stops at 5 minutes, so leftover
        // seconds are dropped rather than rounded up to a sixth minute.
        assertEquals("还剩2小时5分钟", DateFormatter.remainingTime((2 * 60 + 5) * 60_000L + 59_000L));
    }

    @Test
    public void startOfDayIsMidnight() {
        Date noon = DateFormatter.parseDateTime("2020-03-04 12:30:00");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(DateFormatter.startOfDay(noon));
        // None of the three fields is ever negative, so their sum is zero only when hour, minute
        // and second are all zero.
        assertEquals(0, calendar.get(Calendar.HOUR_OF_DAY) + calendar.get(Calendar.MINUTE) + calendar.get(Calendar.SECOND));
        assertEquals("2020-03-04", DateFormatter.formatDay(calendar.getTimeInMillis()));
        assertNull(DateFormatter.startOfDay(null));
    }
}
