/*
 * A FrameLayout base for app-area boxes. It holds the box's type, slot, orientation and showing
 * flag, and turns changes to them into calls to hooks that subclasses override. The change and
 * click hooks are empty here. The constructor adds the button row, calls the subclass's init, then
 * raises the row. setShowing and setAppSlot fire their hooks only when the value changes, while
 * setScreenOrientation fires on every call. Each size change from layout reaches onLayoutChanged.
 */
package com.zaltenex.edu.app;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.classroom.Mapping2;
import app.live.classroom.component.AppSlot;
import app.live.common.display.Orientation;
import lib.live.edu.app.AppType;

/**
 * A view of the room's app area (course page, teacher camera, desk share, preview). The subclass builds its content
 * in init; the view manager tells it the orientation and its slot. Three small buttons sit on top, which the subclass
 * shows with setActionButtonsVisible: the left one closes the box (its icon set by setLeftButton), the middle one
 * shows it on the left, the right one shows it again (its icon set by setIcon).
 */
public abstract class AppView extends FrameLayout {

    private AppType appType = AppType.Other;
    private AppSlot appSlot = AppSlot.Main;
    private Orientation screenOrientation = Orientation.Portrait;
    private boolean showing;
    private final ImageView closeButton;
    private final ImageView leftButton;
    private final ImageView rightButton;

    public AppView(Context context) {
        super(context);
        LinearLayout buttons = new LinearLayout(context);
        closeButton = button(buttons, android.R.drawable.ic_menu_close_clear_cancel, v -> onCloseClick());
        leftButton = button(buttons, android.R.drawable.ic_media_previous, v -> onShowLeftClick());
        rightButton = button(buttons, android.R.drawable.ic_media_next, v -> onShowRightClick());
        // All three buttons start hidden; none shows until a subclass calls
        // setActionButtonsVisible.
        setActionButtonsVisible(false, false, false);
        addView(buttons, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        // init runs inside AppView's constructor, before the subclass's field initializers and
        // constructor body. Any subclass field given a value at its declaration would overwrite
        // what init stored.
        init(context);
        // Content that init adds after the row would otherwise draw over the buttons.
        buttons.bringToFront();
    }

    private static ImageView button(LinearLayout parent, int icon, View.OnClickListener listener) {
        ImageView button = new ImageView(parent.getContext());
        button.setImageResource(icon);
        button.setOnClickListener(listener);
        parent.addView(button);
        return button;
    }

    public abstract void init(Context context);

    public void setAppType(AppType appType) {
        this.appType = appType;
    }

    public AppType getAppType() {
        return appType;
    }

    public AppSlot getAppSlot() {
        return appSlot;
    }

    public void setAppSlot(AppSlot slot) {
        // Setting the same slot again does nothing, so onAppSlotChanged runs once per actual
        // change.
        if (appSlot != slot) {
            appSlot = slot;
            onAppSlotChanged(slot);
        }
    }

    public Orientation getScreenOrientation() {
        return screenOrientation;
    }

    public void setScreenOrientation(Orientation orientation) {
        // There is no equality check, so onOrientationChanged runs even when the orientation is
        // the same as before.
        screenOrientation = orientation;
        onOrientationChanged(orientation);
    }

    public boolean isShowing() {
        return showing;
    }

    public void setShowing(boolean showing) {
        if (this.showing != showing) {
            this.showing = showing;
            onShowingChanged(showing);
        }
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    /** Hides the box until the subclass shows it. */
    public void onHide() {
        hide();
    }

    public void setLayout(Mapping2 mapping) {
        // Builds FrameLayout params, so the parent must accept them. left and top become margins:
        // a 320x180 mapping at (10, 20) sits 10 from the parent's left edge and 20 from its top.
        LayoutParams params = new LayoutParams(mapping.width, mapping.height);
        params.leftMargin = mapping.left;
        params.topMargin = mapping.top;
        setLayoutParams(params);
    }

    public void setColor(int color) {
        setBackgroundColor(color);
    }

    public void setIcon(int icon) {
        rightButton.setImageResource(icon);
    }

    public void setLeftButton(int icon) {
        closeButton.setImageResource(icon);
    }

    public void setActionButtonsVisible(boolean close, boolean left, boolean right) {
        closeButton.setVisibility(close ? VISIBLE : GONE);
        leftButton.setVisibility(left ? VISIBLE : GONE);
        rightButton.setVisibility(right ? VISIBLE : GONE);
    }

    public void setVideoSize(int width, int height) {
        onAppVideoSize(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Forwards every size change, including the first layout from 0x0, to onLayoutChanged.
        onLayoutChanged(w, h);
    }

    public void onLayoutChanged(int width, int height) {
    }

    public void onOrientationChanged(Orientation orientation) {
    }

    public void onAppSlotChanged(AppSlot slot) {
    }

    public void onAppVideoSize(int width, int height) {
    }

    public void onShowingChanged(boolean showing) {
    }

    public void onCloseClick() {
    }

    public void onShowLeftClick() {
    }

    public void onShowRightClick() {
    }
}
