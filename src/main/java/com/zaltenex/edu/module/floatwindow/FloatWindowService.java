/*
 * Shows a small overlay window with the class name taken from the launcher extra. Each start
 * command either stops the service (when there is no intent or it carries the stop action) or adds
 * the window once. A tap on the window stops the service, and onDestroy removes the window, so the
 * window lives only as long as the service.
 */
package com.zaltenex.edu.module.floatwindow;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.provider.Settings;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import lib.live.edu.AppInfo;

/**
 * The small window over other apps that keeps the class in sight while an app link is open: it shows the class
 * name (from the launcher under "KEY_LAUNCHER"); a tap closes it. "action_stop_service_type" closes it too.
 */
public class FloatWindowService extends Service {

    /**
     * Null until it is added in onStartCommand, and null again after onDestroy; while non-null,
     * the view is attached to the window manager.
     */
    private TextView window;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null || "action_stop_service_type".equals(intent.getAction())) {
            stopSelf();
            return START_NOT_STICKY;
        }
        AppInfo launcher = (AppInfo) intent.getSerializableExtra("KEY_LAUNCHER");
        // Later start commands leave an existing window alone. Without the launcher extra or the
        // overlay permission nothing is shown, but the service keeps running.
        if (window == null && launcher != null && Settings.canDrawOverlays(this)) {
            window = new TextView(this);
            window.setText(launcher.getClassName());
            window.setOnClickListener(v -> stopSelf());
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            params.gravity = Gravity.TOP | Gravity.END;
            ((WindowManager) getSystemService(WINDOW_SERVICE)).addView(window, params);
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (window != null) {
            ((WindowManager) getSystemService(WINDOW_SERVICE)).removeView(window);
            window = null;
        }
    }
}
