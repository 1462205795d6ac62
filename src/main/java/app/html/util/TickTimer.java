/*
 * Counts running time with SystemClock.elapsedRealtime, which keeps advancing during deep sleep,
 * and drives itself with a Handler that reposts a tick every interval milliseconds. Each tick,
 * pause and stop folds the time since startTime into elapsedTime, so the total is summed across
 * runs. start resumes without clearing the total, while restart sets it to zero. start, restart,
 * pause, stop and each tick synchronize on the timer instance.
 */
package app.html.util;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.format.DateUtils;
import android.util.Log;

/**
 * 基于SystemClock.elapsedRealtime()计时的计时器
 */
public class TickTimer {
    public static final String TAG = "HqTimer";

    public static final int MSG_TICK = 0x01;

    /**
     * 计时间隔
     */
    public final long interval;

    /**
     * 是否停止
     */
    public boolean stopped = false;


    /**
     * 是否暂停
     */
    public boolean paused = false;

    /**
     * 记录计时开始时间
     * SystemClock.elapsedRealtime()
     */
    public long startTime;

    /**
     * 记录已计时时间
     */
    public long elapsedTime;


    /**
     * 计时的Handler
     */
    @SuppressLint("HandlerLeak")
    public Handler tickHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Returning without reposting ends the tick chain once the timer is stopped or paused.
            synchronized (TickTimer.this) {
                if (stopped || paused) {
                    return;
                }
                long elapsedRealtime = SystemClock.elapsedRealtime();
                accumulateElapsed();
                Log.i(TAG, "handleMessage: " + elapsedTime);
                // With startTime at 1000 and a tick at 2000, elapsedTime grows by 1000 and the
                // next span is measured from 2000.
                startTime = elapsedRealtime;
                sendMessageDelayed(obtainMessage(MSG_TICK), interval);
            }
        }
    };

    public TickTimer() {
        // Defaults to a one-second interval.
        this(DateUtils.SECOND_IN_MILLIS);
    }

    /**
     * @param interval 计时间隔
     */
    public TickTimer(long interval) {
        this.interval = interval;
    }

    /**
     * 重置数据
     */
    public void reset() {
        stopped = false;
        paused = false;
        startTime = 0L;
        elapsedTime = 0L;
        tickHandler.removeMessages(MSG_TICK);
    }

    /**
     * 开始计时
     */
    public synchronized void start() {
        stopped = false;
        paused = false;
        startTime = SystemClock.elapsedRealtime();
        // Posting only when no tick is pending keeps a repeated start from running two tick
        // chains. The first tick arrives almost at once and adds close to nothing.
        if (!tickHandler.hasMessages(MSG_TICK)) {
            tickHandler.sendMessage(tickHandler.obtainMessage(MSG_TICK));
        }
    }

    public final synchronized TickTimer restart() {
        stopped = false;
        paused = false;
        startTime = SystemClock.elapsedRealtime();
        elapsedTime = 0L;
        tickHandler.sendMessage(tickHandler.obtainMessage(MSG_TICK));
        return this;
    }

    /**
     * 获取已计时时间
     */
    public long getElapsed() {
        return elapsedTime;
    }

    /**
     * 当前计时是否结束
     */
    public boolean isStopped() {
        return stopped;
    }

    /**
     * 当前计时是否暂停
     */
    public boolean isPaused() {
        return paused;
    }

    /**
     * 暂停当前计时器
     */
    public synchronized void pause() {
        paused = true;
        accumulateElapsed();
        tickHandler.removeMessages(MSG_TICK);
    }

    /**
     * 停止当前计时器
     */
    public final synchronized void stop() {
        stopped = true;
        accumulateElapsed();
        tickHandler.removeMessages(MSG_TICK);
    }

    private void accumulateElapsed() {
        // A startTime of 0 marks that no span is open, so pausing and then stopping counts the
        // span once. Starting at 1000 and pausing at 3500 adds 2500, and the later stop adds
        // nothing.
        if (startTime > 0L) {
            elapsedTime += SystemClock.elapsedRealtime() - startTime;
            startTime = 0L;
        }
    }
}
