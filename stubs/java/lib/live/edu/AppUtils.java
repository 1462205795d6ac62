/*
 * Stand-in for the live classroom SDK's room helpers (lib.live.edu.AppUtils): the orientation the room keeps in
 * its preferences, the picture-in-picture flag and whether the room plays.
 */
package lib.live.edu;

import android.content.Context;

import app.live.common.display.Orientation;

public final class AppUtils {

    private static final String PREFS = "lc_app_utils";

    public static boolean inPictureInPicture;
    public static boolean orientationFixed;
    /** Set by test builds of the SDK: team notices are dropped. */
    public static boolean isTestMode;
    public static boolean networkDialogDisabled;

    private AppUtils() {
    }

    /** The orientation saved last; portrait when none was saved. */
    public static Orientation getOrientation(Context context) {
        String saved = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .getString("orientation", Orientation.Portrait.name());
        return Orientation.valueOf(saved);
    }

    public static void saveOrientation(Context context, Orientation orientation) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString("orientation", orientation.name()).apply();
    }

    /** Whether the room can take part (a network is there). */
    public static boolean isAvailable(Context context) {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isPlaying(Context context) {
        LiveManager manager = LiveManager.INSTANCE;
        return manager.mInited && manager.getMediaService().isPlaying();
    }

    public static void reset() {
        inPictureInPicture = false;
        orientationFixed = false;
    }
}
