/*
 * Static helpers that build and show the app's two-button CommonDialog2 prompts: a generic confirm
 * dialog with caller-supplied texts and actions, and fixed prompts whose title, message and button
 * labels come from string resources. Each helper builds and shows its dialog in one call, and only
 * showConfirmDialog hands the dialog back to the caller.
 */
package app.analytics;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import app.ui.common.CommonDialog2;

import com.lorlanex.android.apps.R;
import com.lorlanex.android.apps.ui.setting.SettingActivity;

public class DialogUtils {
    public static final int DEFAULT_TYPE    = 1;
    public static boolean isShowing = false;

    /**
     * Shows the dialog at once and returns it, so the caller keeps a handle to it; either action
     * may be null, and that button then runs nothing of its own.
     */
    @Deprecated
    public static Dialog showConfirmDialog(Context context, String title, String message, String right,
                                           String left, final Runnable rightAction, final Runnable leftAction) {
        Dialog dialog = new CommonDialog2.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setRightButton(right, new CommonDialog2.DialogButtonListener() {
                    @Override
                    public void onButtonClick(CommonDialog2 dialog, int which) {
                        if (rightAction != null) {
                            rightAction.run();
                        }
                    }
                })
                .setLeftButton(left, new CommonDialog2.DialogButtonListener() {
                    @Override
                    public void onButtonClick(CommonDialog2 dialog, int which) {
                        if (leftAction != null) {
                            leftAction.run();
                        }
                    }
                }).create();

        dialog.show();

        return dialog;
    }



    /**
     * Offers a jump to the settings screen; the cancel button gets a null listener, so it adds no
     * action of its own.
     */
    public static void showWifiWarning(final Activity activity) {
        new CommonDialog2.Builder(activity).setTitle(R.string.tips)
                .setMessage(R.string.network_warn)
                .setLeftButton(R.string.cancel, null)
                .setRightButton(R.string.go_setting, new CommonDialog2.DialogButtonListener() {
                    @Override
                    public void onButtonClick(CommonDialog2 dialog, int which) {
                        SettingActivity.start(activity);
                    }
                })
                .show();
    }


    /**
     * The caller's listener goes only on the right-hand confirm button; cancel gets none.
     */
    public static void showWifiSetupDialog(final Activity activity, CommonDialog2.DialogButtonListener listener) {
        new CommonDialog2.Builder(activity).setTitle(R.string.tips)
                .setMessage(R.string.lessonlist_wifisetup)
                .setLeftButton(R.string.cancel, null)
                .setRightButton(R.string.ok, listener)
                .show();
    }

    /**
     * Placement differs from the other helpers: the commit listener sits on the left button and
     * the cancel listener on the right.
     */
    public static void showFeedbackEmptyDialog(final Activity activity, CommonDialog2.DialogButtonListener commitListener, CommonDialog2.DialogButtonListener cancelListener) {
        new CommonDialog2.Builder(activity)
                .setTitle(R.string.tips)
                .setMessage(R.string.feedback_empty_notice_text)
                .setLeftButton(R.string.feedback_empty_notice_commit, commitListener)
                .setRightButton(R.string.feedback_empty_notice_cancel, cancelListener)
                .show();
    }
}
