/*
 * Moves status callbacks from the reporting thread onto a Handler's looper thread: result codes,
 * MediaStats snapshots and text messages. Each one is forwarded to the wrapped listener only if a
 * listener is still set when the task runs. Every public callback only posts, so no listener code
 * runs on the caller's thread.
 */
package app.video.callback;

import android.os.Handler;

import app.video.engine.MediaStats;
import app.video.listener.StatusListener;

import sg.aestron.common.annotation.NonNull;
import sg.aestron.common.annotation.Nullable;

/**
 * Forwards status callbacks to the wrapped listener on the given handler's thread.
 */
public class HandlerStatusDispatcher
implements StatusListener {
    @Nullable
    public StatusListener listener;
    @NonNull
    public Handler handler;

    public HandlerStatusDispatcher(StatusListener statusListener, @NonNull Handler handler) {
        this.listener = statusListener;
        this.handler = handler;
    }

    private void dispatchMessage(String message) {
        if (this.listener != null) {
            this.listener.onMessage(message);
        }
    }

    private void dispatchCode(int code) {
        if (this.listener != null) {
            this.listener.onCode(code);
        }
    }

    private void dispatchStats(MediaStats mediaStats) {
        if (this.listener != null) {
            this.listener.onStats(mediaStats);
        }
    }

    @Override
    public void onCode(int code) {
        this.handler.post(() -> this.dispatchCode(code));
    }

    @Override
    public void onStats(MediaStats mediaStats) {
        // The lambda captures the MediaStats reference, so any change to that same object before
        // the task runs is what the listener sees.
        this.handler.post(() -> this.dispatchStats(mediaStats));
    }

    @Override
    public void onMessage(String message) {
        this.handler.post(() -> this.dispatchMessage(message));
    }
}
