package base.net.app.common.utils;

/**
 * Guards against repeated taps: a tap counts only when the last counted one is at least half a second old.
 */
public class FeedbackType {

    private static final long MIN_INTERVAL_MS = 500;

    private static long lastClickTime;

    public static synchronized boolean canClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < MIN_INTERVAL_MS) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
