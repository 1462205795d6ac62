package com;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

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
     * Shows the soft keyboard for the view that has focus.
     */
    public void showInputMethod() {
        View focus = getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (focus != null && imm != null) {
            imm.showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Hides the soft keyboard from the window of the view that has focus.
     */
    public void hideInputMethod() {
        View focus = getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (focus != null && imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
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
