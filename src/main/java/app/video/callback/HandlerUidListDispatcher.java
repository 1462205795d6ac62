/*
 * Relays uid-list results to the wrapped listener on a Handler's looper thread. Both onCode and
 * onUidList post a task, and the task forwards the arguments unchanged if a listener is set at
 * that moment.
 */
package app.video.callback;

import android.os.Handler;

import java.util.List;

import app.video.listener.UidListListener;

import sg.aestron.common.annotation.NonNull;
import sg.aestron.common.annotation.Nullable;

/**
 * Forwards uid list callbacks to the wrapped listener on the given handler's thread.
 */
public class HandlerUidListDispatcher
implements UidListListener {
    @Nullable
    public UidListListener listener;
    @NonNull
    public Handler handler;

    public HandlerUidListDispatcher(UidListListener uidListListener, @NonNull Handler handler) {
        this.listener = uidListListener;
        this.handler = handler;
    }

    private void dispatchCode(int code) {
        if (this.listener != null) {
            this.listener.onCode(code);
        }
    }

    private void dispatchUidList(int code, int extra, List list) {
        if (this.listener != null) {
            this.listener.onUidList(code, extra, list);
        }
    }

    @Override
    public void onCode(int code) {
        this.handler.post(() -> this.dispatchCode(code));
    }

    @Override
    public void onUidList(int code, int extra, List<Long> list) {
        // The list reference is captured as is, so changing the list after this returns would race
        // with the listener reading it on the handler thread.
        this.handler.post(() -> this.dispatchUidList(code, extra, list));
    }
}
