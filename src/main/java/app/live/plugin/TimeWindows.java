/*
 * Checks the current time against a course's span, widened by half an hour before the start and
 * one hour after the end.
 */
package app.live.plugin;

public class TimeWindows {

    public static final long HALF_HOUR_MILLIS = 30 * 60 * 1000;
    public static final long HOUR_MILLIS = 60 * 60 * 1000;

    public static boolean isInWindow(long startTime, long endTime) {
        long currentTime = System.currentTimeMillis();
        // Both ends are inclusive, e.g. startTime 3,600,000 and endTime 7,200,000 give true for
        // any current time from 1,800,000 to 10,800,000 ms.
        return currentTime >= getWindowStart(startTime) && currentTime <= getWindowEnd(endTime);
    }

    public static boolean isInRange(long startTime, long endTime) {
        long currentTime = System.currentTimeMillis();
        // Same widened span as isInWindow, but the end is exclusive, so a current time of exactly
        // endTime plus one hour is out of range.
        return currentTime >= getStartTime(startTime) && currentTime < getEndTime(endTime);
    }

    public static boolean isExpired(long endTime) {
        return System.currentTimeMillis() > getWindowEnd(endTime);
    }

    public static boolean isPastEnd(long endTime) {
        return System.currentTimeMillis() > getEndTime(endTime);
    }

    public static long getWindowEnd(long endTime) {
        return endTime + HOUR_MILLIS;
    }

    public static long getWindowStart(long startTime) {
        return startTime - HALF_HOUR_MILLIS;
    }

    public static long getEndTime(long endTime) {
        return endTime + HOUR_MILLIS;
    }

    public static long getStartTime(long startTime) {
        return startTime - HALF_HOUR_MILLIS;
    }

}
