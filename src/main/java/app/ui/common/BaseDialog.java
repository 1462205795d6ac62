/*
 * Extends Dialog with helpers that each fetch the dialog's window, return without effect when it
 * is null, and otherwise change one window setting. The one-argument constructor applies the
 * common_dialog style; the helpers adjust layout params, window flags or the decor view's system
 * UI flags, and showAtBottom sets gravity before showing.
 */
package app.ui.common;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.lorlanex.android.platform.R;

/**
 * Dialog base with a transparent, untitled window by default, plus helpers for the window's dim,
 * gravity and system bars.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
    }

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * 无标题、透明背景；需在setContentView之前调用
     */
    public void initWindow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * 是否显示背景遮罩
     */
    public void setDimEnabled(boolean enabled) {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        if (enabled) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    /** Lets touches outside the dialog reach the screen behind it. */
    public void initListeners() {
        Window window = getWindow();
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        }
    }

    public void setOffsetX(int x) {
        Window window = getWindow();
        if (window != null) {
            // The params are changed and then passed back through setAttributes, which makes the
            // window apply the new offset.
            WindowManager.LayoutParams params = window.getAttributes();
            // The offset is measured from the position the gravity gives, so with Gravity.BOTTOM a
            // y of 20 lifts the dialog 20 px off the bottom edge.
            params.x = x;
            window.setAttributes(params);
        }
    }

    public void setOffsetY(int y) {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.y = y;
            window.setAttributes(params);
        }
    }

    public void setGravity(int gravity) {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(gravity);
        }
    }

    /**
     * Shows the dialog docked at the bottom of the screen.
     */
    public void showAtBottom() {
        // Gravity is set before show so that the window opens already docked.
        setGravity(Gravity.BOTTOM);
        show();
    }

    /**
     * 弹窗显示时隐藏状态栏
     */
    public void hideStatusBar() {
        Window window = getWindow();
        if (window != null) {
            // The flag belongs to this dialog's window only, not to the activity's window.
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * 弹窗显示时隐藏导航栏，从边缘滑动可临时唤出
     */
    public void hideNavigationBar() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        View decorView = window.getDecorView();
        // The current system UI bits are OR-ed in rather than replaced, so flags already set on
        // the decor view stay set.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
