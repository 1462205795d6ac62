/*
 * Shows a placeholder for desktop sharing in the classroom. The constructor styles the view, sets
 * the left button and hides it. init builds a display area whose click posts a RoleEvent in
 * portrait, plus a holder that shows an image. updateLayout picks the action-button flags from the
 * slot, the orientation and the display visibility, and runs again on every slot, showing or
 * orientation change. setLandscape shows the view with one of two image and message pairs, and
 * hideLoading hides it again. The presenter is attached in setPresenter and detached in destroy.
 */
package com.zaltenex.edu.app.deskshare;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.zaltenex.edu.R;
import com.zaltenex.edu.app.AppHolder;
import com.zaltenex.edu.app.AppView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.live.common.display.Orientation;
import app.live.classroom.component.AppSlot;
import lib.live.edu.app.AppType;
import app.live.classroom.component.Role;
import f.j.c.l.i.event.RoleEvent;
import f.j.c.l.liveclass.LiveClassContract;

import de.greenrobot.event.EventBus;

/**
 * Desk share
 */

public class DeskShareView extends AppView implements LiveClassContract.View {

    /**
     * Log tag for this view.
     */
    public static final String TAG = "LC:DeskShareView";

    public View displayView;
    public AppHolder holder;

    public LiveClassContract.Presenter presenter;

    public DeskShareView(Context context) {
        super(context);

        setColor(getResources().getColor(R.color.lc_white));
        setIcon(R.drawable.lc_btn_content_camera);
        onHide();
        setLeftButton(R.drawable.lc_btn_close_3);
        hideLoading();
    }

    @Override
    public void init(Context context) {
        setAppType(AppType.Other);

        View root = LayoutInflater.from(context).inflate(R.layout.lc_app_deskshare, this, true);
        displayView = (View) root.findViewById(R.id.lc_app_desk_display);
        displayView.setClickable(true);
        // Role.valueOf looks up the role by the current AppType name, so that name must match a
        // Role constant or valueOf throws IllegalArgumentException.
        displayView.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (getScreenOrientation() == Orientation.Portrait) {
                    EventBus.getDefault().post(new RoleEvent(Role.valueOf(getAppType().name())));
                }
                // The analytics call runs on every click, while the event is posted only in
                // portrait.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        holder = (AppHolder) root.findViewById(R.id.lc_app_desk_holder);
        holder.showImage(R.drawable.lc_content_type_share_desktop);
    }

    /**
     * Despite its name this changes nothing. It reports whether the display is visible, and
     * updateLayout uses that to choose its portrait flags.
     */
    private boolean updateClickable() {
        return (displayView.getVisibility() == VISIBLE);
    }

    private void hideDisplay() {
        displayView.setVisibility(GONE);
    }

    private void showDisplay() {
        displayView.setVisibility(VISIBLE);
    }

    @Override
    public void onAppSlotChanged(AppSlot slot) {
        // The display is clickable only outside the Main slot, and the progress bar size follows
        // the same Main test.
        displayView.setClickable(slot != AppSlot.Main);
        updateLayout();
        holder.setProgressBarSize(slot == AppSlot.Main);
    }

    @Override
    public void onShowingChanged(boolean visible) {
        updateLayout();
    }

    @Override
    public void onOrientationChanged(Orientation orientation) {
        updateLayout();
    }

    /**
     * In the Main slot or in landscape all three flags are false. In portrait with the display
     * visible only the first flag is set, and with it hidden only the third. For example, after
     * onCloseClick hides the display in a non-Main portrait slot, this gives (false, false, true).
     */
    private void updateLayout() {
        if (this.getAppSlot() == AppSlot.Main) {
            setActionButtonsVisible(false, false, false);
        } else if (this.getScreenOrientation() == Orientation.Landscape) {
            setActionButtonsVisible(false, false, false);
        } else {
            if (updateClickable()) {
                setActionButtonsVisible(true, false, false);
            } else {
                setActionButtonsVisible(false, false, true);
            }
        }
    }

    @Override
    public void setLandscape(boolean loading) {
        show();
        showDisplay();
        setShowing(true);
        // When loading is true, the holder shows the teacher camera image with "Connecting...".
        // Otherwise it shows the desktop image with "Waiting for the teacher to start desktop
        // sharing...".
        if (loading) {
            holder.showImage(R.drawable.lc_content_type_camera_teacher);
            holder.setLoadingMsg("正在连接中...");
        } else {
            holder.showImage(R.drawable.lc_content_type_share_desktop);
            holder.setLoadingMsg("等待老师开启桌面分享...");
        }
    }

    @Override
    public void onCloseClick() {
        // onCloseClick and onShowRightClick set the same flags that updateLayout's portrait branch
        // derives for a hidden or a visible display, so the two paths stay consistent.
        setActionButtonsVisible(false, false, true);
        hideDisplay();
    }

    @Override
    public void onShowRightClick() {
        setActionButtonsVisible(true, false, false);
        showDisplay();
    }

    @Override
    public void onShowLeftClick() {
    }

    @Override
    public void destroy() {
        if (holder != null) {
            holder.hide();
        }
        // There is no null check, so destroy requires setPresenter to have run first.
        presenter.detachView();
    }

    @Override
    public void hideLoading() {
        hide();
        setShowing(false);
    }

    @Override
    public void setPresenter(LiveClassContract.Presenter presenter) {
        this.presenter = presenter;
        this.presenter.attachView(this);
    }
}
