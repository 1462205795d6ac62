/*
 * Drives a PlaybackTimer from the events of the inherited video controller. Showing the controls
 * resumes timing, hiding them pauses it, buffer progress sets the timer's start time, and a
 * finished seek stops it. Every hook does nothing until setTimeKeeper has supplied a timer, and
 * release frees the timer's video after the base release.
 */
package com.lorlanex.android.playercontroller;

import android.content.Context;
import android.util.AttributeSet;

import app.playback.PlaybackTimer;

public class TimeKeeperMediaController extends CommonVideoController {

    public PlaybackTimer timeKeeper;

    public TimeKeeperMediaController(Context context) {
        this(context, null);
    }

    public TimeKeeperMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlaybackTimer getTimeKeeper() {
        return timeKeeper;
    }

    public void setTimeKeeper(PlaybackTimer timeKeeper) {
        // The argument must not be null; the timer is bound to the inherited videoView as it is at
        // the time of this call.
        this.timeKeeper = timeKeeper;
        this.timeKeeper.setVideoView(videoView);
    }

    @Override
    public void release() {
        super.release();
        if (this.timeKeeper != null) {
            this.timeKeeper.releaseVideo();
        }
    }

    @Override
    public void onControlsShown() {
        if (this.timeKeeper != null) {
            this.timeKeeper.resumeTiming();
        }
    }

    @Override
    public void onControlsHidden() {
        if (this.timeKeeper != null) {
            this.timeKeeper.pauseTiming();
        }
    }

    @Override
    public void onBufferProgress(long value) {
        if (this.timeKeeper != null) {
            this.timeKeeper.setStartTime(value);
        }
    }

    @Override
    public void onSeekComplete(long currentPosition) {
        if (this.timeKeeper != null) {
            this.timeKeeper.stopTiming();
        }
    }
}
