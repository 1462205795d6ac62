/*
 * Wraps one listener callback as a Runnable that the manager posts to a handler; any Throwable the
 * listener throws is caught and printed, so it never escapes run.
 */
package app.foreground;

import app.foreground.AppForegroundManager.ForegroundListener;

/** 用于分发 ForegroundListener#onForegroundChanged 的任务类 */
public class ForegroundNotifier implements Runnable {
    public final boolean foreground;
    public final ForegroundListener listener;

    public ForegroundNotifier(AppForegroundManagerImpl manager, ForegroundListener listener, boolean foreground) {
        this.listener = listener;
        this.foreground = foreground;
    }

    @Override
    public void run() {
        try {
            listener.onForegroundChanged(foreground);
        } catch (Throwable tr) {
            tr.printStackTrace();
        }
    }
}
