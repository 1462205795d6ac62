/*
 * Hands user-info callbacks over to a Handler's looper thread. Each public callback posts a task,
 * and the task passes the code or UserInfo to the wrapped listener if it is still non-null when
 * the task runs.
 */
package app.video.callback;

import android.os.Handler;

import app.video.listener.UserInfoListener;
import app.video.model.UserInfo;

import sg.aestron.common.annotation.NonNull;
import sg.aestron.common.annotation.Nullable;

/**
 * Forwards user info callbacks to the wrapped listener on the given handler's thread.
 */
public class HandlerUserInfoDispatcher
implements UserInfoListener {
    @Nullable
    public UserInfoListener listener;
    /**
     * Every callback dereferences this immediately to post, so a null handler fails on the
     * caller's thread.
     */
    @NonNull
    public Handler handler;

    public HandlerUserInfoDispatcher(UserInfoListener userInfoListener, @NonNull Handler handler) {
        this.listener = userInfoListener;
        this.handler = handler;
    }

    private void dispatchCode(int code) {
        if (this.listener != null) {
            this.listener.onCode(code);
        }
    }

    private void dispatchUserInfo(UserInfo userInfo) {
        if (this.listener != null) {
            this.listener.onUserInfo(userInfo);
        }
    }

    @Override
    public void onCode(int code) {
        this.handler.post(() -> this.dispatchCode(code));
    }

    @Override
    public void onUserInfo(UserInfo userInfo) {
        this.handler.post(() -> this.dispatchUserInfo(userInfo));
    }
}
