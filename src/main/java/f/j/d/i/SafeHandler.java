package f.j.d.i;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * A main-thread Handler that holds its owner weakly and hands each message to handle while the owner lives.
 */
public abstract class SafeHandler<T> extends Handler {

    private WeakReference<T> ref;

    public SafeHandler() {
        super(Looper.getMainLooper());
    }

    public SafeHandler<T> bind(T owner) {
        ref = new WeakReference<>(owner);
        return this;
    }

    @Override
    public final void handleMessage(Message msg) {
        T owner = ref == null ? null : ref.get();
        if (owner != null) {
            handle(owner, msg.what);
        }
    }

    public abstract void handle(T ref, int what);
}
