/*
 * Hosts one GLSurfaceView used for Bigo rendering and exposes it through the same VideoRenderer
 * interface as the Agora frame. createGlView builds a fresh GL view over the application context
 * and replaces any existing one. removeGlView clears the frame and the field. setVisibility
 * mirrors the frame's visibility onto the GL view.
 */
package com.zaltenex.edu.app.camera.view;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import app.rtc.agora.VideoRenderer;

/**
 * Bigo视频渲染层
 */
public class BigoPlayView extends FrameLayout implements VideoRenderer {
    /**
     * Returned by getSurfaceView, which works because GLSurfaceView is a SurfaceView. It stays
     * null until createGlView runs and after removeGlView.
     */
    public GLSurfaceView glSurfaceView;

    public BigoPlayView(Context context) {
        super(context);
    }

    public BigoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BigoPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void createGlView() {
        if (glSurfaceView != null) {
            removeGlView();
        }
        glSurfaceView = new GLSurfaceView(getContext().getApplicationContext());
        //置于其他SurfaceView之上
        glSurfaceView.setZOrderMediaOverlay(true);
        // Inserted at index 0 with MATCH_PARENT in both directions, so it fills the frame.
        addView(glSurfaceView, 0, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
    }

    public void removeGlView() {
        // Clears all children and the reference, so the next createGlView starts from an empty
        // frame.
        removeAllViews();
        glSurfaceView = null;
    }

    @Override
    public SurfaceView getSurfaceView() {
        return glSurfaceView;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (glSurfaceView != null) {
            glSurfaceView.setVisibility(visibility);
        }
    }
}
