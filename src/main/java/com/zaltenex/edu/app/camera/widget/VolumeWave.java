/*
 * A wave widget that falls back to zero height when no new level arrives for two seconds. Each
 * setWaveHeight call cancels the pending timer and starts another. The timer fires on the main
 * thread and sets the height to 0, which itself goes through setWaveHeight and schedules the next
 * timer, so zero is reapplied every two seconds until stop cancels it.
 */
package com.zaltenex.edu.app.camera.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.zaltenex.ghost.widget.WaveBezier;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class VolumeWave extends WaveBezier {

    /**
     * The pending reset timer, or null when none is scheduled. Only one is kept at a time.
     */
    public Subscription timerSubscription;

    public VolumeWave(Context context) {
        super(context);
    }

    public VolumeWave(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VolumeWave(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void stop() {
        super.stop();
        // Cancelling the timer here ends the repeating reset loop.
        cancelTimer();
    }

    @Override
    public void setWaveHeight(float waveHeight) {
        super.setWaveHeight(waveHeight);
        resetTimer();
    }

    private void cancelTimer() {
        if (timerSubscription != null) {
            timerSubscription.unsubscribe();
            timerSubscription = null;
        }
    }

    private void resetTimer() {
        cancelTimer();
        // Observable.timer runs off the main thread by default, so observeOn moves the callback to
        // the main thread before the view is changed.
        timerSubscription = Observable.timer(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long value) {
                        setWaveHeight(0f);
                    }
                });
    }
}
