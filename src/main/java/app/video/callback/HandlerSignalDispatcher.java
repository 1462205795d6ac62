/*
 * Queues signal-listener callbacks onto a Handler so the wrapped listener receives onCode and
 * onSignal on the handler's looper thread rather than the caller's, in the order they were posted.
 */
package app.video.callback;

import android.os.Handler;

import app.video.listener.SignalListener;

import sg.aestron.common.annotation.NonNull;
import sg.aestron.common.annotation.Nullable;

/**
 * Forwards signal callbacks to the wrapped listener on the given handler's thread.
 */
public class HandlerSignalDispatcher
implements SignalListener {
    @Nullable
    public SignalListener listener;
    @NonNull
    public Handler handler;

    public HandlerSignalDispatcher(SignalListener signalListener, @NonNull Handler handler) {
        this.listener = signalListener;
        this.handler = handler;
    }

    /**
     * Runs on the handler thread and re-reads the field, so a listener cleared after posting
     * receives nothing.
     */
    private void dispatchCode(int code) {
        if (this.listener != null) {
            this.listener.onCode(code);
        }
    }

    private void dispatchSignal() {
        if (this.listener != null) {
            this.listener.onSignal();
        }
    }

    @Override
    public void onCode(int code) {
        this.handler.post(() -> this.dispatchCode(code));
    }

    @Override
    public void onSignal() {
        this.handler.post(() -> this.dispatchSignal());
    }
}
