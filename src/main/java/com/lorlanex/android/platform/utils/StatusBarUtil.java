/*
 * Two static helpers that change an activity window's status bar at the time they are called. One
 * sets the bar's background colour through window flags. The other switches between dark and light
 * icons by toggling a single system UI visibility flag.
 */
package com.lorlanex.android.platform.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Sets the status bar's colour and whether its icons are dark (light mode).
 */
public class StatusBarUtil {

    /**
     * 设置状态栏颜色
     */
    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        // A translucent status bar ignores the colour, so that flag is cleared first; the flag
        // added next lets the window draw the bar's background.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /**
     * 浅色模式下状态栏图标为深色，用于浅色背景；Android 6.0以下不支持
     */
    public static void setLightMode(Activity activity, boolean light) {
        // The light status bar flag exists from API 23.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        // Reads the current flags so the other visibility bits survive; only the light bit is set
        // or cleared.
        int flags = decorView.getSystemUiVisibility();
        if (light) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }
}
