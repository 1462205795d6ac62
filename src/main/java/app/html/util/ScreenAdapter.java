/*
 * Static helpers for screen layout. They rescale display density so the screen width equals 375
 * density units, measure text bounds, shift views below the status bar, and widen or clear a
 * child's touch target through its parent's TouchDelegate. The density and scaledDensity fields
 * hold the system values captured on the first adaptScreen call, and every later rescale is based
 * on them. A ComponentCallbacks registered at that point refreshes scaledDensity when the
 * configuration changes.
 */
package app.html.util;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;

import com.lorlanex.android.platform.utils.DisplayUtils;

/**
 *  屏幕适配方式, 宽度适配
 */
public class ScreenAdapter {
    /**
     * Zero until the first adaptScreen call; that zero is what triggers capturing the system
     * values.
     */
    public static float density;
    public static float scaledDensity;

    public static float setScaledDensity(float scaledDensity) {
        ScreenAdapter.scaledDensity = scaledDensity;
        return scaledDensity;
    }

    /**
     * Fills the caller's rect so it can be reused across calls, and returns the width of the
     * tightest box around the glyphs, which can differ from the advance width. Empty text returns
     * 0 and leaves rect untouched.
     */
    public static int measureTextWidthWithRect(String text, Paint paint, Rect rect) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        paint.getTextBounds(text, 0, text.length(), rect);
        return rect.width();
    }

    public static int measureTextWidth(String text, Paint paint) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        return rect.width();
    }

    public static void addStatusBarPadding(Context context, View view) {
        if (view == null) {
            return;
        }
        try {
            int statusBarHeight = DisplayUtils.getStatusBarHeight(context);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // MATCH_PARENT and WRAP_CONTENT are negative and are left alone. A fixed height grows
            // by the status bar height so the content area keeps its size after the larger top
            // padding. Each call adds the offset again, so two calls double it.
            if (layoutParams != null && layoutParams.height > 0) {
                layoutParams.height = layoutParams.height + statusBarHeight;
                view.setLayoutParams(layoutParams);
            }
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight,
                    view.getPaddingRight(), view.getPaddingBottom());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static int measureTextHeight(String text, Paint paint, Rect rect) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }

        paint.getTextBounds(text, 0, text.length(), rect);
        return rect.height();
    }

    public static void addStatusBarMargin(Context context, View view) {
        if (view == null) {
            return;
        }
        try {
            int statusBarHeight = DisplayUtils.getStatusBarHeight(context);
            // If the layout params are null or are not margin params, the exception is caught and
            // the view is left unchanged.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            layoutParams.topMargin = layoutParams.topMargin + statusBarHeight;
            view.setLayoutParams(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //扩展点击区域
    public static void expandTouchArea(final View view, final int top, final int bottom, final int left, final int right) {
        ((View) view.getParent()).post(new Runnable() {
            @Override
            public void run() {
                // Posting to the parent lets layout finish first, so getHitRect returns the view's
                // real bounds in the parent's coordinates. A margin of 10 on every side turns a
                // hit rect of 0,0,40,40 into -10,-10,50,50. A parent holds a single TouchDelegate,
                // so only the last view expanded under a parent keeps its wider area.
                try {
                    Rect bounds = new Rect();
                    view.setEnabled(true);
                    view.getHitRect(bounds);
                    bounds.top -= top;
                    bounds.bottom += bottom;
                    bounds.left -= left;
                    bounds.right += right;
                    TouchDelegate touchDelegate = new TouchDelegate(bounds, view);
                    if (View.class.isInstance(view.getParent())) {
                        ((View) view.getParent()).setTouchDelegate(touchDelegate);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //区域置空，点击事件无效
    public static void disableTouchArea(final View view) {
        ((View) view.getParent()).post(new Runnable() {
            @Override
            public void run() {
                // Empty bounds match no touch, so this replaces a delegate set by expandTouchArea
                // and the parent forwards nothing extra to the view.
                Rect bounds = new Rect();
                bounds.setEmpty();
                TouchDelegate touchDelegate = new TouchDelegate(bounds, view);
                if (View.class.isInstance(view.getParent())) {
                    ((View) view.getParent()).setTouchDelegate(touchDelegate);
                }
            }
        });
    }

    /**
     * 按UI宽度修改Application和当前Activity的density，横屏时不处理
     */
    public static void adaptScreen(final Activity activity, final Application application) {
        // Only the exact SCREEN_ORIENTATION_LANDSCAPE request is skipped; other orientation values
        // are rescaled.
        if (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            return;
        }
        int targetWidth = 375;//UI效果的宽度
        Resources r = application.getResources();
        DisplayMetrics dm = r.getDisplayMetrics();
        if (density == 0) {
            density = dm.density;
            scaledDensity = dm.scaledDensity;
            application.registerComponentCallbacks(new ComponentCallbacks() {
                @Override
                public void onConfigurationChanged(Configuration newConfig) {
                    if (newConfig != null && newConfig.fontScale > 0) {
                        setScaledDensity(application.getResources().getDisplayMetrics().scaledDensity);
                    }
                }

                @Override
                public void onLowMemory() {
                }
            });
        }
        // On a screen 1080 pixels wide the target density is 1080/375 = 2.88, and densityDpi is
        // (int) 460.8 = 460. With a captured density of 3.0 and a scaledDensity of 3.3, the font
        // scale of 1.1 is kept and scaledDensity becomes 3.168.
        float targetDensity = dm.widthPixels * 1f / targetWidth;//目标density
        float targetScaledDensity = scaledDensity / density * targetDensity;
        int targetDensityDpi = (int) (160 * targetDensity);

        //ApplicationContext
        dm.density = targetDensity;
        dm.scaledDensity = targetScaledDensity;
        dm.densityDpi = targetDensityDpi;

        //当前ActivityContext
        DisplayMetrics dm2 = activity.getResources().getDisplayMetrics();
        // Both the application's and the activity's metrics are written, so dp conversions through
        // either context use the new density after this call.
        dm2.density = targetDensity;
        dm2.scaledDensity = targetScaledDensity;
        dm2.densityDpi = targetDensityDpi;
    }
}
