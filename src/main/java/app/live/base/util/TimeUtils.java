/*
 * Turns a duration into a clock string, and a timestamp into a time of day in the default time
 * zone.
 */
package app.live.base.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats elapsed times as a clock ("05:09", "1:02:03") and timestamps as a time of day.
 */
public class TimeUtils {

    /**
     * 时长（毫秒）格式化为mm:ss，满一小时为H:mm:ss；负数按0处理
     */
    public static String format(long durationMs) {
        long totalSeconds = Math.max(durationMs, 0) / 1000;
        long hours = totalSeconds / 3600;
        // Minutes wrap at 60 because hours are shown on their own: 3723000 ms gives 3723 s, which
        // is 1 h, 2 min and 3 s, or "1:02:03".
        long minutes = totalSeconds / 60 % 60;
        long seconds = totalSeconds % 60;
        if (hours > 0) {
            // Locale.US keeps ASCII digits whatever the device locale.
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    /**
     * 时间戳（毫秒）格式化为当天时间HH:mm:ss
     */
    public static String formatTime(long timeMs) {
        return new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date(timeMs));
    }
}
