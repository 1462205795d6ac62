package app.html.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * A main-thread Handler that holds its owner weakly, so pending messages don't keep a finished page
 * alive. Messages arriving after the owner is collected are dropped. Subclasses override
 * handleMessage(owner, msg), or handleMessage(owner, what) when only the code matters.
 */
public class WeakHandler<T> extends Handler {

    private WeakReference<T> ownerRef;

    public WeakHandler() {
        super(Looper.getMainLooper());
    }

    public WeakHandler(T owner) {
        this();
        attach(owner);
    }

    /**
     * 绑定持有者，返回自身以便链式赋值
     */
    public WeakHandler<T> attach(T owner) {
        ownerRef = new WeakReference<>(owner);
        return this;
    }

    /**
     * 持有者，未绑定或已被回收时为null
     */
    public T getOwner() {
        return ownerRef == null ? null : ownerRef.get();
    }

    public boolean send(Message msg) {
        return sendMessage(msg);
    }

    public boolean sendDelayed(Message msg, long delayMillis) {
        return sendMessageDelayed(msg, delayMillis);
    }

    @Override
    public final void handleMessage(Message msg) {
        T owner = getOwner();
        if (owner == null) {
            return;
        }
        handleMessage(owner, msg);
    }

    public void handleMessage(T owner, Message msg) {
        handleMessage(owner, msg.what);
    }

    public void handleMessage(T owner, int what) {
    }
}
