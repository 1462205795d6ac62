/*
 * Shows a seconds countdown with a progress bar that sweeps from empty to full once per second,
 * and closes the popup when time runs out. startCountdown records the start time and runs
 * updateProgress. That method redraws and reposts message 100 to a main-looper handler every 8 ms,
 * and the handler calls updateProgress again. The loop runs until the count goes below zero or
 * stopCountdown removes the pending message.
 */
package com.zaltenex.edu.module.miccontrol.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zaltenex.edu.R;
import com.zaltenex.edu.common.widget.CommonPopupView;

public class CountdownView extends CommonPopupView {

    public long countdownSeconds = 3;
    public int maxProgress = 1000000;

    public TextView timeText;
    public ProgressBar progressBar;

    public long startTime;
    public long remainingSeconds;

    public Handler handler;
    public CountdownView(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.lc_dlg_countdown, this, true);

        timeText = view.findViewById(R.id.lc_dialog_countdown_time);
        progressBar = view.findViewById(R.id.lc_dialog_countdown_progress);
        progressBar.setMax(maxProgress);

        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                updateProgress();
            }
        };
    }

    public void stopCountdown() {
        handler.removeMessages(100);
    }

    public void startCountdown() {
        // Clearing a pending tick first keeps a restart from running two update loops at once.
        handler.removeMessages(100);
        startTime = System.currentTimeMillis();
        updateProgress();
    }

    /**
     * Example with countdownSeconds 3: at 1250 ms elapsed, seconds is 1 and millis 250, so the
     * text reads 2 and the bar sits at 250000 of 1000000. At 4000 ms remainingSeconds becomes -1,
     * the bar is filled, onClose fires and no further tick is posted.
     */
    private void updateProgress() {
        long now = System.currentTimeMillis();
        long time = now - startTime;

        long seconds = time / (long) 1000;
        long millis = time % (long) 1000;

        // The text is only reset when the whole-second value changes; remainingSeconds starts at
        // 0, so the first call shows countdownSeconds.
        if (countdownSeconds - seconds != remainingSeconds) {
            remainingSeconds = (countdownSeconds - seconds);
            if (remainingSeconds < 0) {
                progressBar.setProgress(maxProgress);
                if (popupListener != null) {
                    popupListener.onClose();
                }
                return;
            }
            timeText.setText(remainingSeconds + "");
        }

        int progress = (int)((float) millis / 1000 * (float) maxProgress);

        progressBar.setProgress(progress);
        // redraw again shortly until the countdown runs out
        handler.sendEmptyMessageDelayed(100, 8);
    }
}
