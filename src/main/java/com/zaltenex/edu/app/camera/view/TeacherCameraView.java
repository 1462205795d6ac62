/*
 * Adds teacher-specific holder art, colour, icon and left button to the camera view at
 * construction, and starts it hidden through onHide. Moving into the Main slot brings back a
 * stream that was hidden, unmuting it if stopped. Incoming video sizes are recorded, and
 * onLayoutChanged is called when a size replaces an earlier one.
 */
package com.zaltenex.edu.app.camera.view;

import android.content.Context;

import com.zaltenex.edu.R;

import app.live.classroom.component.AppSlot;

/**
 * 讲师视频View
 */
public class TeacherCameraView extends CameraView {
    /**
     * Zero in both fields means no size has been recorded since the last (0, 0) report.
     */
    public int videoWidth = 0;
    public int videoHeight = 0;

    public TeacherCameraView(Context context) {
        super(context);

        setHolder(R.drawable.lc_content_type_camera_teacher);
        setColor(getResources().getColor(R.color.lc_white));
        setIcon(R.drawable.lc_btn_content_camera);
        onHide();
        setLeftButton(R.drawable.lc_btn_close_3);
    }

    @Override
    public void onAppSlotChanged(AppSlot slot) {
        super.onAppSlotChanged(slot);

        if (slot == AppSlot.Main) {
            // 从隐藏切换到显示
            if (!updateClickable() && streamId > 0) {
                if (stopped && streamId != 0) {
                    setStopStream(false);
                }
                showDisplay();
                showStream(streamId);
            }
        }
    }

    @Override
    public void showPlaceholder() {
        super.showPlaceholder();
    }

    @Override
    public void onAppVideoSize(int width, int height) {
        // A (0, 0) report clears the stored size, so the next real size counts as the first one.
        if (width == 0 && height == 0) {
            videoHeight = 0;
            videoWidth = 0;
            return;
        }

        // True when an earlier size was stored. For example, (640, 360) then (360, 640): the first
        // only stores the size, and the second calls onLayoutChanged with the view's current size.
        boolean orientationChanged = (videoWidth != 0 || videoHeight != 0) ? true : false;
        videoWidth = width;
        videoHeight = height;

        if (orientationChanged) {
            onLayoutChanged(getWidth(), getHeight());
        }
    }

    @Override
    public void onLayoutChanged(int width, int height) {
    }

}
