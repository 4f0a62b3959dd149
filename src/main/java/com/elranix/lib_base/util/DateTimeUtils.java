/*
 * Static helpers that turn dates into text and back, find the start or end of a day, week, month
 * or year, and change or adjust millisecond timestamps. Every Calendar, SimpleDateFormat and
 * DateFormatUtils call uses the device's default time zone and locale, except formatUtc and
 * parseOffsetDateTime. Each method builds its own formatter or Calendar, so no state is shared
 * between calls. The parse methods return null when the text does not parse, and most format
 * methods return an empty string for null input. adjustTimestamp relies on getElapsedTodayMillis
 * and getDayStartMillis to move a clock time onto the current local day.
 */
package com.elranix.lib_base.util;

import android.util.Log;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateFormatUtils;

public class DateTimeUtils {


    /**
     * The Calendar uses the default zone and locale, so its fields show local wall-clock time.
     */
    public static Calendar toCalendar(Date date){
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c;
    }

    /**
     * Null or empty text and text that fails to parse give null. An invalid pattern throws from
     * the SimpleDateFormat constructor, which is outside the try.
     */
    public static Date parseDateWithPattern(String dateStr, String pattern) {
        if (StringUtils.isEmpty(dateStr)) {
            return null;
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        try {
            return dateFormat.parse(dateStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Only null is checked first, so empty text fails in parse and yields null. Text after the
     * date is ignored, so a full date-time string gives local midnight of that day.
     */
    public static Date parseDay(String dateStr) {
        if (dateStr == null) {
            return null;
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            return dateFormat.parse(dateStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static Date parseDateTime(String dateStr) {
        if (StringUtils.isEmpty(dateStr)) {
            return null;
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            return dateFormat.parse(dateStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String formatDateTime(Date date) {
        if (date == null) {
            return "";
        }
        return DateFormatUtils.format(date, "yyyy-MM-dd HH:mm:ss");
    }

    public static String formatDateTime(Long timestamp) {
        if (timestamp == null) {
            return "";
        }
        return DateFormatUtils.format(new Date(timestamp), "yyyy-MM-dd HH:mm:ss");
    }

    public static String formatDay(Date date) {
        if (date == null) {
            return "";
        }
        return DateFormatUtils.format(date, "yyyy-MM-dd");
    }
     public static String formatDay(Long timestamp) {
        if (timestamp == null) {
            return "";
        }
        return DateFormatUtils.format(timestamp, "yyyy-MM-dd");
    }
     public static String formatTime(Date date) {
        if (date == null) {
            return "";
        }
        return DateFormatUtils.format(date, "HH:mm");
    }
    public static String formatMinute(Date date) {
        if (date == null) {
            return "";
        }
        try {
            return DateFormatUtils.format(date, "yyyy-MM-dd HH:mm");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }
    public static String formatMinute(Long timestamp) {
        if (timestamp == null) {
            return "";
        }
        return DateFormatUtils.format(new Date(timestamp), "yyyy-MM-dd HH:mm");
    }

    public static String formatDate(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return DateFormatUtils.format(date, pattern);
    }

    /**
     * Returns the epoch millis of local midnight for the day that contains time.
     */
    public static long getDayStartMillis(long time) {
        Calendar todayStart = Calendar.getInstance();
        todayStart.setTime(new Date(time));
        todayStart.set(Calendar.HOUR_OF_DAY, 0);
        todayStart.set(Calendar.MINUTE, 0);
        todayStart.set(Calendar.SECOND, 0);
        todayStart.set(Calendar.MILLISECOND, 0);
        return todayStart.getTimeInMillis();

    }

    /**
     * Changes the calendar in place and keeps its date fields; setEndOfDay does the same with
     * 23:59:59.999.
     */
    public static void setStartOfDay(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    public static void setEndOfDay(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.MILLISECOND, 999);
    }

    public static Date parseYearMonth(String theDate) {
        if (theDate == null) {
            return null;
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");
        try {
            return dateFormat.parse(theDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Renders the instant in UTC with a literal Z, for example 13:05 at UTC+8 becomes 05:05:00Z on
     * the UTC date.
     */
    public static String formatUtc(Date date) {
        if (date == null) {
            return null;
        }
        try {
            DateFormat UTC_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault());
            UTC_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
            return UTC_FORMAT.format(date);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    public static Date getDayStart(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.setTime(date);
        setStartOfDay(cal);
        return cal.getTime();
    }

    public static Date getDayEnd(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.setTime(date);
        setEndOfDay(cal);
        return cal.getTime();
    }

    public static Date getWeekStart(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.setTime(date);
        // Monday is made the first day of the week before the weekday is set, so the week runs
        // Monday to Sunday and getWeekEnd moves forward to the Sunday.
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        setStartOfDay(cal);
        return cal.getTime();
    }

    public static Date getWeekEnd(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.setTime(date);
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        cal.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        setEndOfDay(cal);
        return cal.getTime();
    }

    public static Date getMonthStart(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.setTime(date);
        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), 1);
        setStartOfDay(cal);
        return cal.getTime();
    }

    public static Date getMonthEnd(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.setTime(date);
        // getActualMaximum gives the length of this particular month, for example 28 or 29 for
        // February depending on the year.
        int d = cal.getActualMaximum(Calendar.DATE);
        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), d);
        setEndOfDay(cal);
        return cal.getTime();
    }

    public static Date getYearStart(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.setTime(date);
        cal.set(cal.get(Calendar.YEAR), 0, 1);
        setStartOfDay(cal);
        return cal.getTime();
    }

    public static Date getYearEnd(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.setTime(date);
        // Calendar months count from 0, so 11 is December.
        cal.set(cal.get(Calendar.YEAR), 11, 31);
        setEndOfDay(cal);
        return cal.getTime();
    }

    public static String getTodayCompact() {
        Date now = new Date();
        return DateFormatUtils.format(now, "yyyyMMdd");
    }

    public static Date now() {
        return new Date();
    }

    public static String getNowDateTime() {
        return formatDateTime(new Date());
    }

    public static String getNowCompact() {
        Date now = new Date();
        return DateFormatUtils.format(now, "yyyyMMddHHmmss");
    }

    /**
     * Takes milliseconds. DAYS and HOURS give whole totals, but MINUTES and SECONDS give only the
     * part left over inside the hour or minute: 3,725,000 ms gives 1 for HOURS, 2 for MINUTES and
     * 5 for SECONDS. Any other unit returns the input unchanged.
     */
    public static Long convertDuration(long duration, TimeUnit unitTo) {
        if (unitTo == TimeUnit.DAYS) {
            return duration / (1000 * 60 * 60 * 24);
        }
        if (unitTo == TimeUnit.HOURS) {
            return duration / (1000 * 60 * 60);
        }
        if (unitTo == TimeUnit.MINUTES) {
            return (duration % (1000 * 60 * 60)) / (1000 * 60);
        }
        if (unitTo == TimeUnit.SECONDS) {
            return (duration % (1000 * 60)) / (1000);
        }
        return duration;
    }


    public static Date toDate(Long timestamp) {
        if (timestamp == null) {
            return null;
        }
        return new Date(timestamp);
    }

    public static long millisToSeconds(long millis) {
        return millis / 1000;
    }

    /**
     * A null date returns a fixed constant rather than throwing.
     */
    public static int getYear(Date date) {
        if (date == null) {
            return 1766;
        } else {
            Calendar ca = Calendar.getInstance();
            ca.setTime(date);
            int year = ca.get(Calendar.YEAR);
            return year;
        }
    }

    /**
     * Milliseconds since local midnight of the same day, for example 01:30 gives 5,400,000.
     */
    public static long getElapsedTodayMillis(long time) {
        Calendar todayStart = Calendar.getInstance();
        todayStart.setTime(new Date(time));
        todayStart.set(Calendar.HOUR_OF_DAY, 0);
        todayStart.set(Calendar.MINUTE, 0);
        todayStart.set(Calendar.SECOND, 0);
        todayStart.set(Calendar.MILLISECOND, 0);

        return time - todayStart.getTimeInMillis();
    }

    public static int getMonth(Date date) {
        if (date == null) {
            return -1;
        } else {
            Calendar ca = Calendar.getInstance();
            ca.setTime(date);
            // Calendar.MONTH counts from 0, so one is added to give 1 to 12; a null date gives -1.
            int month = ca.get(Calendar.MONTH) + 1;
            return month;
        }
    }

    /**
     * 时间戳与当前手机时间相差过大时，把它的当天时刻移到手机的当前日期上
     */
    public static long adjustTimestamp(long timestamp) {
        long now = System.currentTimeMillis();
        // The difference is checked in both directions, so a timestamp too far in the past or the
        // future is adjusted. A difference exactly equal to the threshold keeps the timestamp.
        long diff = Math.abs(timestamp - now);
        long threshold = 1471228928L;
        if (diff > threshold) {
            return adjustToLocalDay(timestamp);
        }
        return timestamp;
    }

    /**
     * Keeps the timestamp's local time of day and puts it on today's local date, then moves it by
     * one day when that lands on the far side of midnight from now.
     */
    public static long adjustToLocalDay(long timestamp) {
        long now = System.currentTimeMillis();
        long elapsed = getElapsedTodayMillis(timestamp);
        long todayStart = getDayStartMillis(now);
        long candidate = todayStart + elapsed;

        long diff = Math.abs(candidate - now);

        Calendar dayStart = Calendar.getInstance();
        dayStart.setTime(new Date(candidate));
        int hour = dayStart.get(Calendar.HOUR_OF_DAY);

        // Example: now is 00:30 and the time of day is 23:50, so today's candidate is 23h20m
        // ahead; it moves to yesterday 23:50, 40 minutes earlier. The hour-0 branch handles the
        // mirror case late in the evening.
        if (hour == 23 && diff >= (23 * 60 * 60 * 1000L)) {
            candidate -= 24 * 60 * 60 * 1000L;
        }
        if (hour == 0 && diff >= (23 * 60 * 60 * 1000L)) {
            candidate += 24 * 60 * 60 * 1000L;
        }

        return candidate;
    }

    /**
     * Counts calendar dates in the default zone and ignores the time of day, so 23:59 and 00:01 on
     * the next day are 1 apart. The result is never negative, and a null argument gives 0.
     */
    public static long daysBetween(Date startDateInction, Date endDateInction) {
        try {  // 参数检查
            if (startDateInction == null || endDateInction == null) {
                return 0;
            }
            // 获取本地 ZoneId (系统默认时区)
            ZoneId zoneId = ZoneId.systemDefault();
            // 转换 Date 到 LocalDate
            LocalDate startDate = startDateInction.toInstant().atZone(zoneId).toLocalDate();
            LocalDate endDate = endDateInction.toInstant().atZone(zoneId).toLocalDate();
            // 使用 ChronoUnit.DAYS 计算天数
            return Math.abs(ChronoUnit.DAYS.between(startDate, endDate));
        }catch (Exception e){
            e.printStackTrace();
            Log.e("TAG", "=====daysBetween===="+"Exception======" + e.getMessage());
            return 0;
        }
    }

    /**
     * Needs ISO-8601 text with an offset such as +08:00 or Z; text without an offset fails to
     * parse and gives null.
     */
    public static Date parseOffsetDateTime(String str) {
        if (str == null) {
            return null;
        }
        try {
            OffsetDateTime df = OffsetDateTime.parse(str);
            Instant instant = df.toInstant();
            return Date.from(instant);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Zero units are left out and the rest are joined with no separator: 90,061,000 ms gives
     * 1天1小时1分钟1秒, and 60,000 gives 1分钟. A positive value under one second gives an empty string.
     */
    public static String formatDuration(long duration) {
        if (duration <= 0) {
            return "0秒";
        }

        // 计算各个时间单位
        long days = duration / (24 * 60 * 60 * 1000);
        long hours = (duration % (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);
        long minutes = (duration % (60 * 60 * 1000)) / (60 * 1000);
        long seconds = (duration % (60 * 1000)) / 1000;

        // 添加到列表中
        List<String> times = new ArrayList<>();
        if (days > 0) times.add(days + "天");
        if (hours > 0) times.add(hours + "小时");
        if (minutes > 0) times.add(minutes + "分钟");
        if (seconds > 0) times.add(seconds + "秒");
        // 拼接成字符串
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < times.size(); i++) {
            result.append(times.get(i));
        }
        return result.toString();
    }
}
