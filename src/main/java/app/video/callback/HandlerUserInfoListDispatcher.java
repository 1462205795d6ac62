/*
 * Delivers user-list callbacks to the wrapped listener on a Handler's looper thread, so listener
 * code can touch objects owned by that thread. Calls are always queued and never run inline, even
 * when the caller is already on that thread.
 */
package app.video.callback;

import android.os.Handler;

import java.util.List;

import app.video.listener.UserListListener;
import app.video.model.UserInfo;

import sg.aestron.common.annotation.NonNull;
import sg.aestron.common.annotation.Nullable;

/**
 * Forwards user list callbacks to the wrapped listener on the given handler's thread.
 */
public class HandlerUserInfoListDispatcher
implements UserListListener {
    @Nullable
    public UserListListener listener;
    @NonNull
    public Handler handler;

    public HandlerUserInfoListDispatcher(UserListListener userListListener, @NonNull Handler handler) {
        this.listener = userListListener;
        this.handler = handler;
    }

    private void dispatchCode(int code) {
        if (this.listener != null) {
            this.listener.onCode(code);
        }
    }

    /**
     * Skips delivery when the listener was cleared between posting and running, so clearing it
     * stops pending callbacks.
     */
    private void dispatchList(List list) {
        if (this.listener != null) {
            this.listener.onList(list);
        }
    }

    @Override
    public void onCode(int code) {
        this.handler.post(() -> this.dispatchCode(code));
    }

    @Override
    public void onList(List<UserInfo> list) {
        this.handler.post(() -> this.dispatchList(list));
    }
}
