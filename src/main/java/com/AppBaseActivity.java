package com;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.lorlanex.android.platform.BaseActivity;

import java.lang.ref.WeakReference;

/**
 * Base of the app's screens: a BaseActivity whose ActivityHandler hands its messages to handleMessage.
 */
public class AppBaseActivity extends BaseActivity {

    /**
     * Called on the main thread for each message of an ActivityHandler built on this activity.
     */
    public void handleMessage(Activity activity, Message msg) {
    }

    /**
     * Holds the activity weakly and drops messages once it is gone or finishing.
     */
    public static class ActivityHandler extends Handler {

        private final WeakReference<AppBaseActivity> activity;

        public ActivityHandler(AppBaseActivity activity) {
            super(Looper.getMainLooper());
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            AppBaseActivity target = activity.get();
            if (target != null && !target.isFinishing()) {
                target.handleMessage(target, msg);
            }
        }
    }
}
