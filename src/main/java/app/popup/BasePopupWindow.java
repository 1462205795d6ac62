/*
 * Base class for the app's popups. The constructor sets a transparent background, records the
 * display size once and defaults to wrap-content sizing, which subclasses then override.
 * Subclasses call setContentLayout to inflate their layout before using findView. Both show
 * methods go through showAtLocation2, which places the popup against the given view using the
 * gravity and yOffset fields.
 */
package app.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public abstract class BasePopupWindow extends PopupWindow {

    public Context context;

    public int screenWidth;

    public int screenHeight;

    public int xOffset = 0;

    public int yOffset;

    public int gravity = Gravity.NO_GRAVITY;

    public BasePopupWindow(Context context) {
        super(context);
        this.context = context;
        // Color 0 has zero alpha, so the popup's window is see-through until a subclass sets
        // another background.
        Drawable drawable = new ColorDrawable(0);
        setBackgroundDrawable(drawable);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // These are read once here, and nothing in this class refreshes them if the display
        // changes.
        screenWidth = wm.getDefaultDisplay().getWidth();
        screenHeight = wm.getDefaultDisplay().getHeight();
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * This uses the stored xOffset field, while showAtOffset takes a one-off x offset without
     * changing that field.
     */
    public void show(View contentView) {
        showAtLocation2(contentView, xOffset);
    }

    public void setContentLayout(int contentLayoutId) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View contentView = inflater.inflate(contentLayoutId, null);
        setContentView(contentView);
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public void showAtOffset(View contentView, int xOffset) {
        showAtLocation2(contentView, xOffset);
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    private void showAtLocation2(View contentView, int xOffset) {
        showAtLocation(contentView, gravity, xOffset, yOffset);
    }

    public Context getContext() {
        return context;
    }

    public View findView(int resId) {
        return getContentView().findViewById(resId);
    }
}
