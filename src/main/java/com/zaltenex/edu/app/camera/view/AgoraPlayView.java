/*
 * Hosts one Agora renderer surface inside a frame so callers can swap it in and out.
 * createRenderView builds the surface with RtcEngine.CreateRendererView and replaces any earlier
 * one. removeRenderView drops it and clears the field, so getSurfaceView returns null until the
 * next create. setVisibility keeps the child surface's visibility in step with the frame.
 */
package com.zaltenex.edu.app.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import app.rtc.agora.VideoRenderer;

import io.agora.rtc.RtcEngine;

/**
 * Agora视频渲染层
 */
public class AgoraPlayView extends FrameLayout implements VideoRenderer {

    /**
     * Null until createRenderView runs and again after removeRenderView; CameraView checks for
     * null to decide whether a new surface must be created and bound.
     */
    public SurfaceView surfaceView;

    public AgoraPlayView(Context context) {
        super(context);
        init();
    }

    public AgoraPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AgoraPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
    }

    public void createRenderView() {
        if (surfaceView != null) {
            // Removing the old surface first keeps the frame down to a single renderer child.
            removeRenderView();
        }
        surfaceView = RtcEngine.CreateRendererView(getContext().getApplicationContext());
        //置于其他SurfaceView之上
        surfaceView.setZOrderMediaOverlay(true);
        addView(surfaceView, 0, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
    }

    public void removeRenderView() {
        // Drops every child of the frame, not only the surface.
        removeAllViews();
        surfaceView = null;
    }

    @Override
    public SurfaceView getSurfaceView() {
        return surfaceView;
    }

    @Override
    public void setVisibility(int visibility) {
        // The surface's own visibility is set as well as the frame's, so hiding the frame also
        // hides the surface view itself.
        super.setVisibility(visibility);
        if (surfaceView != null) {
            surfaceView.setVisibility(visibility);
        }
    }
}
