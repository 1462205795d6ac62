/*
 * Exposes a single process-wide foreground tracker: getInstance returns an
 * AppForegroundManagerImpl, which callers attach to a context and then register listeners with to
 * hear of foreground changes.
 */
package app.foreground;

import android.content.Context;

/**
 * 提供是否处于前台判断的接口.
 */
public abstract class AppForegroundManager {
    public static class InstanceHolder {
        /**
         * Created when InstanceHolder is first initialized, which standard Java class loading
         * defers until getInstance is first called.
         */
        public static AppForegroundManager instance = new AppForegroundManagerImpl();
    }

    public static AppForegroundManager getInstance() {
        return InstanceHolder.instance;
    }

    public abstract void attach(Context application);

    public abstract void addListener(ForegroundListener listener);

    public interface ForegroundListener {
        void onForegroundChanged(boolean foreground);       // 前后台状态改变的回调
    }
}
