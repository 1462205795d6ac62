package app.ui.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Base for the app's popups: a transparent-backed PopupWindow that keeps its context and can dim
 * the host activity's window while it is shown.
 */
public class BasePopup extends PopupWindow {

    protected Context mContext;

    public BasePopup(Context context) {
        super(context);
        mContext = context;
        // Color 0 is fully transparent, so only the content view is drawn.
        setBackgroundDrawable(new ColorDrawable(0));
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Sets the popup's content view.
     */
    public void setupContentView(View view) {
        setContentView(view);
    }

    /**
     * Sets the alpha of the host activity's window: below 1 dims it, 1 restores it. Does nothing
     * when the context is not an Activity.
     */
    public void setBackgroundAlpha(float alpha) {
        if (!(mContext instanceof Activity)) {
            return;
        }
        Window window = ((Activity) mContext).getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = alpha;
        if (alpha < 1f) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        window.setAttributes(lp);
    }
}
