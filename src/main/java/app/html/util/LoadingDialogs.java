package app.html.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * Shows one shared loading dialog (a spinner over the page) at a time; show replaces any dialog
 * still showing, dismiss closes it.
 */
public class LoadingDialogs {
    public static final String TAG = "LoadingDialogs";

    private static Dialog dialog;

    /**
     * 显示加载框；Activity已结束时不显示
     */
    public static void show(Context context) {
        dismiss();
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        try {
            Dialog loading = new Dialog(context);
            loading.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loading.setContentView(new ProgressBar(context));
            loading.setCanceledOnTouchOutside(false);
            Window window = loading.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            loading.show();
            dialog = loading;
        } catch (Exception e) {
            Log.e(TAG, "show: ", e);
        }
    }

    /**
     * 关闭加载框，未显示时无操作
     */
    public static void dismiss() {
        Dialog loading = dialog;
        dialog = null;
        if (loading == null || !loading.isShowing()) {
            return;
        }
        try {
            loading.dismiss();
        } catch (Exception e) {
            // The dialog's window may already be gone with its activity.
            Log.e(TAG, "dismiss: ", e);
        }
    }
}
