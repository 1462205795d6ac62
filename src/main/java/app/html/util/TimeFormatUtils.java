package app.html.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Time texts of the lists: relative publish times, video durations, weekdays and day checks.
 * All times are epoch milliseconds in the device's time zone.
 */
public class TimeFormatUtils {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    private static final String[] WEEK_DAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * Relative time of a past moment: "刚刚" under a minute, "N分钟前" under an hour, "N小时前"
     * under a day, "N天前" under a week, then "MM-dd" in this year and "yyyy-MM-dd" before it.
     */
    public static String formatTime(long time) {
        long diff = System.currentTimeMillis() - time;
        if (diff < MINUTE) {
            return "刚刚";
        } else if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        } else if (diff < DAY) {
            return diff / HOUR + "小时前";
        } else if (diff < 7 * DAY) {
            return diff / DAY + "天前";
        }
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        String pattern = then.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR)
                ? "MM-dd" : "yyyy-MM-dd";
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /**
     * Duration as "mm:ss", or "H:mm:ss" from one hour on; 90000 gives "01:30".
     */
    public static String formatDuration(long duration) {
        long totalSeconds = Math.max(duration, 0) / 1000;
        long hours = totalSeconds / 3600;
        long minutes = totalSeconds % 3600 / 60;
        long seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.CHINA, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.CHINA, "%02d:%02d", minutes, seconds);
    }

    /**
     * "今天" for today, else the weekday name such as "周一".
     */
    public static String getDayOfWeek(Date date) {
        if (date == null) {
            return "";
        }
        if (isToday(date.getTime())) {
            return "今天";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * True when both times are set and the start is not after the end.
     */
    public static boolean isValidTimeRange(long startTime, long endTime) {
        return startTime > 0 && endTime > 0 && startTime <= endTime;
    }

    public static boolean isToday(long time) {
        return isSameDay(time, 0);
    }

    public static boolean isTomorrow(long time) {
        return isSameDay(time, 1);
    }

    /**
     * True when time falls on the day dayOffset days after today.
     */
    private static boolean isSameDay(long time, int dayOffset) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, dayOffset);
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        return day.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                && day.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR);
    }
}
