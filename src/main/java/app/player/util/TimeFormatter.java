/*
 * Turns millisecond times into clock strings, choosing the hour form by duration so that a video's
 * position and length share one format.
 */
package app.player.util;

import java.util.Locale;

/**
 * Formats play positions and durations (milliseconds) as "mm:ss", or "HH:mm:ss" from one hour up.
 */
public class TimeFormatter {

    public static final String FORMAT_MINUTES = "%02d:%02d";
    public static final String FORMAT_HOURS = "%02d:%02d:%02d";

    /**
     * 按总时长选格式：满一小时用时分秒，否则用分秒，使同一视频的进度与总时长格式一致
     */
    public static String getFormat(long durationMs) {
        // For example 3,600,000 ms (one hour) already gets HH:mm:ss, while 3,599,999 ms gets
        // mm:ss.
        return durationMs >= 3600 * 1000L ? FORMAT_HOURS : FORMAT_MINUTES;
    }

    /**
     * 以getFormat给出的格式格式化；负数按0处理
     */
    public static String format(String format, long timeMs) {
        long totalSeconds = Math.max(timeMs, 0) / 1000;
        long hours = totalSeconds / 3600;
        long minutes = totalSeconds / 60 % 60;
        long seconds = totalSeconds % 60;
        if (FORMAT_HOURS.equals(format)) {
            return String.format(Locale.US, format, hours, minutes, seconds);
        }
        // Minutes are not wrapped at 60 here, so 3,725,000 ms given FORMAT_MINUTES prints 62:05.
        return String.format(Locale.US, FORMAT_MINUTES, totalSeconds / 60, seconds);
    }

    public static String format(long timeMs) {
        return format(getFormat(timeMs), timeMs);
    }
}
