/*
 * Static helpers for converting units through display density and for reading screen metrics, the
 * status bar height and cutout presence. Conversions multiply or divide by density, add 0.5 and
 * then truncate, which rounds positive values to the nearest integer. Overloads without a Context
 * read Resources.getSystem(), the system's metrics, rather than a given context's resources.
 */
package com.lorlanex.android.platform.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;

/**
 * Converts between dp, sp and pixels, and reads the screen's size, status bar and notch.
 */
public class DisplayUtils {

    public static int dip2px(Context context, float dp) {
        // Example: 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px. Negative input truncates toward
        // zero after the 0.5 is added.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dip(float px) {
        return (int) (px / Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int px2sp(Context context, float px) {
        // scaledDensity includes the user's font scale; 42 px at scaledDensity 3.0 gives 14.5,
        // truncated to 14 sp.
        return (int) (px / context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        Resources res = context.getResources();
        // Looks up the framework dimension by name at run time; the id is 0 when no such resource
        // exists, and the method then returns 0.
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /**
     * True when the window shows a display cutout (Android 9 and later).
     */
    public static boolean hasNotch(Activity activity) {
        // The display cutout API exists from API 28 onward.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return false;
        }
        View decor = activity.getWindow().getDecorView();
        // Root insets are null before the view is attached, and the result is then false.
        return decor.getRootWindowInsets() != null && decor.getRootWindowInsets().getDisplayCutout() != null;
    }

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
