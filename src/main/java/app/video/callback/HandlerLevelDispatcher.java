/*
 * Wraps a level listener so callbacks raised on any thread are queued with Handler.post and
 * replayed on the handler's looper thread, in the order posted. The wrapped listener is looked up
 * only when each queued task runs.
 */
package app.video.callback;

import android.os.Handler;

import app.video.listener.LevelListener;

import sg.aestron.common.annotation.NonNull;
import sg.aestron.common.annotation.Nullable;

/**
 * Forwards level callbacks to the wrapped listener on the given handler's thread.
 */
public class HandlerLevelDispatcher
implements LevelListener {
    /**
     * Nullable and public: setting it to null makes queued tasks skip delivery instead of
     * throwing.
     */
    @Nullable
    public LevelListener listener;
    @NonNull
    public Handler handler;

    public HandlerLevelDispatcher(LevelListener levelListener, @NonNull Handler handler) {
        this.listener = levelListener;
        this.handler = handler;
    }

    private void dispatchCode(int code) {
        if (this.listener != null) {
            this.listener.onCode(code);
        }
    }

    private void dispatchLevel() {
        if (this.listener != null) {
            this.listener.onLevel();
        }
    }

    @Override
    public void onCode(int code) {
        this.handler.post(() -> this.dispatchCode(code));
    }

    @Override
    public void onLevel() {
        this.handler.post(() -> this.dispatchLevel());
    }
}
