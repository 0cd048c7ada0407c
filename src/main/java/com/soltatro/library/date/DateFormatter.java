/*
 * Static helpers that turn millisecond timestamps, "yyyy-MM-dd HH:mm:ss" strings and millisecond
 * counts into display text, most of it labelled with Chinese unit characters. Each string
 * reformatter sends its input through parseToMillis, then writes the result with a new
 * SimpleDateFormat in the default time zone. The duration formatters split one millisecond count
 * into days, hours, minutes and seconds, then choose a layout from the largest nonzero unit. The
 * split-based helpers expect a space between date and time and colons inside the time. There are
 * no fields, and each call builds its own formatter, so the methods can be called in any order.
 */
package com.soltatro.library.date;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Lint would otherwise flag the many SimpleDateFormat constructors below that take no explicit
 * Locale.
 */
@SuppressLint("SimpleDateFormat")
public class DateFormatter {

    /**
     * The current moment in the default zone as "yyyy-MM-dd HH:mm:ss".
     */
    public static String currentDateTime() {
        return new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss",
                Locale.getDefault()
        ).format(new Date());
    }

    /**
     * The same fields as currentDateTime but with no separators, giving 14 digits that sort in
     * time order.
     */
    public static String currentCompactDateTime() {
        return new SimpleDateFormat(
                "yyyyMMddHHmmss",
                Locale.getDefault()
        ).format(new Date());
    }

    /**
     * The value is divided as a float, then rounded half up: 1500 gives 1.5, then 2, and 1499
     * gives 1.499, then 1.
     */
    public static long millisToRoundedSeconds(long millis) {
        BigDecimal bigDecimal = BigDecimal.valueOf(millis / (float) 1000);
        return bigDecimal.setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
    }

    public static String formatDurationChineseFull(long duration) {
        // Each larger unit is removed before the next smaller one is taken. For example 90061000
        // ms gives day 1, hour 25 - 24 = 1, min 1501 - 1440 - 60 = 1 and s 1, so the result is
        // "1天1时1分1秒".
        long day = duration / (24 * 60 * 60 * 1000);
        long hour = (duration / (60 * 60 * 1000) - day * 24);
        long min = ((duration / (60 * 1000)) - day * 24 * 60 - hour * 60);
        long s = (duration / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);

        // Zero parts below the leading unit are still printed, so 3600000 gives "1时0分0秒".
        if (0 < day)
            return day + "天" + hour + "时" + min + "分" + s + "秒";
        else if (0 < hour)
            return hour + "时" + min + "分" + s + "秒";
        else if (0 < min)
            return min + "分" + s + "秒";
        else
            return "" + s + "秒";
    }

    public static String formatDurationColon(long duration) {
        long day = duration / (24 * 60 * 60 * 1000);
        long hour = (duration / (60 * 60 * 1000) - day * 24);
        long min = ((duration / (60 * 1000)) - day * 24 * 60 - hour * 60);
        long s = (duration / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);

        // Only the day branch uses colons; the shorter branches use letter units, so 3723000 gives
        // "1h2m3s".
        if (0 < day)
            return day + "天" + hour + ":" + min + ":" + s;
        else if (0 < hour)
            return hour + "h" + min + "m" + s + "s";
        else if (0 < min)
            return min + "m" + s + "s";
        else
            return "" + s + "s";
    }

    public static String formatDurationDayHourMinute(long duration) {
        long day = duration / (24 * 60 * 60 * 1000);
        long hour = (duration / (60 * 60 * 1000) - day * 24);
        long min = ((duration / (60 * 1000)) - day * 24 * 60 - hour * 60);
        long s = (duration / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
        // The hour and minute branches append seconds with no unit, so 125000 gives "2分5", while
        // the day branch drops seconds.
        if (0 < day)
            return day + "天" + hour + "时" + min + "分";
        else if (0 < hour)
            return hour + "时" + min + "分" + s;
        else if (0 < min)
            return min + "分" + s;
        else
            return s + "秒";
    }

    public static String formatDurationHourMinute(long duration) {
        long day = duration / (24 * 60 * 60 * 1000);
        long hour = (duration / (60 * 60 * 1000) - day * 24);
        long min = ((duration / (60 * 1000)) - day * 24 * 60 - hour * 60);
        long s = (duration / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
        // Seconds appear only when the duration is under a minute: 125000 gives "2分" and 59000
        // gives "59秒".
        if (0 < day)
            return day + "天" + hour + "时" + min + "分";
        else if (0 < hour)
            return hour + "时" + min + "分";
        else if (0 < min)
            return min + "分";
        else
            return s + "秒";
    }

    public static String formatDurationChineseMinuteSecond(long duration) {
        long day = duration / (24 * 60 * 60 * 1000);
        long hour = (duration / (60 * 60 * 1000) - day * 24);
        long min = ((duration / (60 * 1000)) - day * 24 * 60 - hour * 60);
        long s = (duration / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
        // Uses 小时 and 分钟 as units and drops seconds only in the day branch.
        if (0 < day)
            return day + "天" + hour + "小时" + min + "分钟";
        else if (0 < hour)
            return hour + "小时" + min + "分钟" + s + "秒";
        else if (0 < min)
            return min + "分钟" + s + "秒";
        else
            return s + "秒";
    }

    public static String formatDurationDayHourOnly(long duration) {
        long day = duration / (24 * 60 * 60 * 1000);
        long hour = (duration / (60 * 60 * 1000) - day * 24);
        long min = ((duration / (60 * 1000)) - day * 24 * 60 - hour * 60);
        long s = (duration / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
        // Same strings as formatDurationChineseFull except that the day branch leaves out seconds.
        if (0 < day)
            return day + "天" + hour + "时" + min + "分";
        else if (0 < hour)
            return hour + "时" + min + "分" + s + "秒";
        else if (0 < min)
            return min + "分" + s + "秒";
        else
            return s + "秒";
    }

    public static String formatMinutesOrSeconds(long duration) {
        // Minutes are not reduced into hours, so 3723000 gives "62分钟"; seconds are shown only
        // below one minute.
        long min = duration / (60 * 1000);
        long s = (duration % (60 * 1000)) / 1000;
        if (0 < min)
            return min + "分钟";
        else
            return s + "秒";
    }

    public static String formatDurationChineseDayHourMinuteSecond(long duration) {
        long day = duration / (24 * 60 * 60 * 1000);
        long hour = (duration / (60 * 60 * 1000) - day * 24);
        long min = ((duration / (60 * 1000)) - day * 24 * 60 - hour * 60);
        long s = (duration / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
        // Seconds are shown only when the duration is under an hour.
        if (0 < day)
            return day + "天" + hour + "小时" + min + "分钟";
        else if (0 < hour)
            return hour + "小时" + min + "分钟";
        else if (0 < min)
            return min + "分钟" + s + "秒";
        else
            return s + "秒";
    }

    public static String formatDay(long fallbackTime) {
        try {
            Date date = new Date(fallbackTime);
            // Takes the calendar day of the timestamp in the default time zone.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            return format.format(date);
        } catch (Exception e) {
            return "";
        }
    }

    public static String toSlashDateMinute(String createTime) {
        // Null or empty input comes back unchanged.
        if (TextUtils.isEmpty(createTime)) {
            return createTime;
        }
        try {
            SimpleDateFormat outSDF = new SimpleDateFormat("yyyy/MM/dd HH:mm");
            // Input must match "yyyy-MM-dd HH:mm:ss". parseToMillis returns 0 when it cannot
            // parse, so that case formats epoch 0 in local time instead of reaching the catch.
            long millSeconds = parseToMillis(createTime);
            Date reDate = new Date(millSeconds);
            createTime = outSDF.format(reDate);
            return createTime;
        } catch (Exception e) {
            return createTime;
        }
    }

    public static String toHourMinute(String createTime) {
        if (TextUtils.isEmpty(createTime)) {
            return createTime;
        }
        try {
            // Same path as toSlashDateMinute, keeping only the 24-hour hour and minute.
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            long millSeconds = parseToMillis(createTime);
            Date reDate = new Date(millSeconds);
            createTime = sdf.format(reDate);
            return createTime;
        } catch (Exception e) {
            return createTime;
        }
    }

    public static String toMonthDayHourMinute(String createTime) {
        if (TextUtils.isEmpty(createTime)) {
            return createTime;
        }
        try {
            // Same path as toSlashDateMinute, written as month 月 day 日 with the time directly
            // after it.
            SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日HH:mm");
            long millSeconds = parseToMillis(createTime);
            Date reDate = new Date(millSeconds);
            createTime = sdf.format(reDate);
            return createTime;
        } catch (Exception e) {
            return createTime;
        }
    }

    public static String toMonthDayHourMinuteSpaced(String createTime) {
        if (TextUtils.isEmpty(createTime)) {
            return createTime;
        }
        try {
            // Like toMonthDayHourMinute but with a space before the time.
            SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 HH:mm");
            long millSeconds = parseToMillis(createTime);
            Date reDate = new Date(millSeconds);
            createTime = sdf.format(reDate);
            return createTime;
        } catch (Exception e) {
            return createTime;
        }
    }

    public static String toMonthDay(String createTime) {
        if (TextUtils.isEmpty(createTime)) {
            return createTime;
        }
        try {
            // Same path as toSlashDateMinute, keeping only month and day.
            SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");
            long millSeconds = parseToMillis(createTime);
            Date reDate = new Date(millSeconds);
            createTime = sdf.format(reDate);
            return createTime;
        } catch (Exception e) {
            return createTime;
        }
    }

    public static String formatMillisStringDate(String text) {
        try {
            final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // The text must be a decimal millisecond count; anything else, null included, makes
            // parseLong throw, and the text is returned unchanged.
            final long millis = Long.parseLong(text);
            text = sdf.format(new Date(millis));
            return text;
        } catch (Exception e) {
            return text;
        }
    }

    public static String formatMillisStringDateTime(String text) {
        try {
            // Same as formatMillisStringDate with the time of day added.
            final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            final long millis = Long.parseLong(text);
            text = sdf.format(new Date(millis));
            return text;
        } catch (Exception e) {
            return text;
        }
    }

    public static String datePartDotted(String millis) {
        if (TextUtils.isEmpty(millis)) {
            return "";
        }
        // Keeps the text before the first space and swaps dashes for dots, so "yyyy-MM-dd
        // HH:mm:ss" becomes "yyyy.MM.dd"; input that starts with a space gives "".
        String[] parts = millis.split(" ");
        if (TextUtils.isEmpty(parts[0])) {
            return "";
        }
        return parts[0].replace("-", ".");
    }

    public static Date parseDateTime(String dateStr) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // With a ParsePosition, parse returns null on a mismatch instead of throwing, and it
            // ignores any characters after the seconds.
            return format.parse(dateStr, new ParsePosition(0));
        } catch (Exception e) {
            return null;
        }
    }

    @androidx.annotation.NonNull
    public static String timeAgo(long fallbackTime) {
        // The absolute difference is used, so future times are described the same way as past
        // ones.
        long difference = Math.abs(System.currentTimeMillis() - fallbackTime) / 1000;
        long days = difference / (60 * 60 * 24);
        difference -= days * (60 * 60 * 24);
        long hours = difference / (60 * 60);
        difference -= hours * (60 * 60);
        long minutes = difference / 60;
        // Only the largest unit is shown: 26 hours gives "1天前". Anything under three minutes falls
        // through to "刚刚", since minutes must exceed 2.
        if (0 < days)
            return days + "天前";
        else if (0 < hours)
            return hours + "小时前";
        else if (2 < minutes)
            return minutes + "分钟前";
        return "刚刚";
    }

    /**
     * 时间转时间戳
     */
    public String dateTimeToTimestampSeconds(String date) {
        // The input must use 年, 月, 日, 时, 分 and 秒 after the matching numbers; unlike its neighbours
        // this method is not static, so it needs an instance.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒", Locale.CHINA);
        String timestampString = null;
        String seconds;
        try {
            long timestamp = simpleDateFormat.parse(date).getTime();
            timestampString = String.valueOf(timestamp);
            // The millisecond value divided by 1000 gives the whole seconds, for
            // example "1600000000123" gives "1600000000". A parse failure returns null.
            seconds = String.valueOf(timestamp / 1000);
        } catch (Exception e) {
            e.printStackTrace();
            seconds = null;
        }
        return seconds;
    }

    public static String toDayString(String createDate) {
        try {
            // strToDate keeps only the date part; if it returns null, format throws and "" is
            // returned.
            return new SimpleDateFormat("yyyy-MM-dd").format(strToDate(createDate));
        } catch (Exception e) {
            return "";
        }
    }

    public static String timeRangeWithDateDashed(String beginTime, String endTime) {
        if (!TextUtils.isEmpty(beginTime) && !TextUtils.isEmpty(endTime)) {
            // Both strings need a space followed by a colon-separated time; without it the array
            // indexing throws, and nothing here catches it.
            String[] temp = beginTime.split(" ");
            String[] timeTemp = temp[1].split(":");
            String[] dateTemp = temp[0].split("-");
            String[] endTemp = endTime.split(" ")[1].split(":");
            // Builds "MM-dd", two tabs, then "HH:mm-HH:mm", with the date taken from beginTime
            // only.
            return dateTemp[1] + "-" + dateTemp[2] + "\t\t" + timeTemp[0] + ":" + timeTemp[1] + "-" + endTemp[0] + ":" + endTemp[1];
        }
        return "";
    }

    @SuppressLint("SetTextI18n")
    public static String remainingTime(long duration0) {
        // Whole seconds are kept, then minutes are truncated, so 59000 ms gives "还剩0分钟" and
        // seconds are never shown.
        long duration = duration0 / 1000;
        long day = duration / (24 * 60 * 60);
        long hour = (duration / (60 * 60) - day * 24);
        long min = ((duration / 60) - day * 24 * 60 - hour * 60);

        if (0 < day)
            return "还剩" + day + "天" + hour + "小时" + min + "分钟";
        else if (0 < hour)
            return "还剩" + hour + "小时" + min + "分钟";
        return "还剩" + min + "分钟";
    }

    @SuppressLint("SimpleDateFormat")
    public static String weekdayName(String dateStr) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // Indexed by DAY_OF_WEEK minus 1, where Calendar counts Sunday as 1 and Saturday as 7.
        String[] weekDays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        Calendar calendar = Calendar.getInstance();
        try {
            // If parsing fails, the calendar keeps the current time, so today's weekday is
            // returned.
            calendar.setTime(format.parse(dateStr));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        int weekDay = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (weekDay < 0) {
            weekDay = 0;
        }
        return weekDays[weekDay];
    }

    public static long parseToMillis(String createTime) {
        // Stays 0 for empty input or a ParseException, so callers get epoch 0 instead of an error.
        long create_time = 0;
        if (TextUtils.isEmpty(createTime)) {
            return 0;
        }
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // parse(String) reads from the start and ignores trailing text, so "yyyy-MM-dd
            // HH:mm:ss.SSS" still parses to whole seconds.
            Date addTime = formatter.parse(createTime);
            create_time = addTime.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return create_time;
    }

    public static String shortDateTime(String createDate) {
        if (TextUtils.isEmpty(createDate))
            return "";
        // A string without a space makes temp[1] throw.
        String[] temp = createDate.split(" ");
        String[] timeTemp = temp[1].split(":");
        // Gives the date, two tabs, then "HH:mm", with the seconds dropped.
        return temp[0] + "\t\t" + timeTemp[0] + ":" + timeTemp[1];
    }

    public static String hourMinute(String createDate) {
        if (TextUtils.isEmpty(createDate))
            return "";
        // Needs a time after a space; the hour and minute are copied as text, with no zero padding
        // added.
        String[] temp = createDate.split(" ")[1].split(":");
        return temp[0] + ":" + temp[1];
    }

    public static String formatSmart(String createDate) {
        // Today's entries get a time from toHourMinute. Other entries go to
        // formatMillisStringDate, which expects a millisecond count, so a "yyyy-MM-dd HH:mm:ss"
        // string comes back unchanged.
        if (isToday(createDate))
            return toHourMinute(createDate);
        else
            return formatMillisStringDate(createDate);
    }

    public static boolean isToday(String dateSrc) {
        if (TextUtils.isEmpty(dateSrc))
            return false;
        Date date = new Date();
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
        String dateStr = sdf1.format(date);
        // Exact text comparison with today's local "yyyy-MM-dd", so dates without zero padding
        // never match.
        dateSrc = dateSrc.split(" ")[0];
        return dateSrc.equals(dateStr);
    }

    public static Date strToDate(String dateStr) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // A mismatch gives null from parse itself, and any text after the day, such as a time,
            // is ignored.
            return format.parse(dateStr, new ParsePosition(0));
        } catch (Exception e) {
            return null;
        }
    }

    public static String strTocontentDate(String createDate) {
        try {
            // Same parsing as toDayString, written with dots between the fields.
            return new SimpleDateFormat("yyyy.MM.dd").format(strToDate(createDate));
        } catch (Exception e) {
            return "";
        }
    }

    public static String timeRange(String beginTime, String endTime) {
        if (!TextUtils.isEmpty(beginTime) && !TextUtils.isEmpty(endTime)) {
            String[] temp = beginTime.split(" ");
            String[] timeTemp = temp[1].split(":");
            String[] endTemp = endTime.split(" ")[1].split(":");
            // Gives the begin date, a space, the begin time, a dash and the end time; the date of
            // endTime is not used.
            return temp[0] + " " + timeTemp[0] + ":" + timeTemp[1] + "-" + endTemp[0] + ":" + endTemp[1];
        }
        return "";
    }

    public static String timeRangeTabbed(String beginTime, String endTime) {
        if (!TextUtils.isEmpty(beginTime) && !TextUtils.isEmpty(endTime)) {
            String[] temp = beginTime.split(" ");
            String[] timeTemp = temp[1].split(":");
            String[] endTemp = endTime.split(" ")[1].split(":");
            // Same as timeRange but with two tabs between the date and the times.
            return temp[0] + "\t\t" + timeTemp[0] + ":" + timeTemp[1] + "-" + endTemp[0] + ":" + endTemp[1];
        }
        return "";
    }

    /** Midnight at the start of the date's day, in the default time zone; null stays null. */
    public static Date startOfDay(Date date) {
        if (date == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // HOUR_OF_DAY is the 24-hour field, so zeroing it clears the time whether the hour was AM
        // or PM.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    public static long durationMillis(String startDate, String endDate) throws ParseException {
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss.SSS");
        // Both strings must match "yyyy/MM/dd HH:mm:ss.SSS". Parse errors reach the caller, and
        // the result is negative when endDate comes before startDate.
        return fmt.parse(endDate).getTime() - fmt.parse(startDate).getTime();
    }

}
