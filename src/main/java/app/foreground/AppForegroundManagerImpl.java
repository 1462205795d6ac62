/*
 * Tracks whether any activity of the app is started, and on each change between none and some
 * sends a package-restricted broadcast that this same object receives. The lifecycle callbacks
 * update startedActivities and call shouldNotifyChanged, which sends the broadcast;
 * foregroundReceiver then records the new state and posts one ForegroundNotifier per live listener
 * to the main-thread handler. attach must run first, because the action name, the broadcast and
 * the receiver registration all need application. The listener list is shared by addListener and
 * the receiver and is guarded by its own monitor.
 */
package app.foreground;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import app.push.Logger;

/**
 * 维护处于前台的 Activity 数量, 来检测是否处于前台.
 */
public class AppForegroundManagerImpl extends AppForegroundManager implements Application.ActivityLifecycleCallbacks {
    public Application application;                 /* 应用的全局上下文 */
    /**
     * Holds the hash codes of activities between start and stop, and a non-empty set means
     * foreground. As a set, it counts a repeated start of the same activity once.
     */
    public final HashSet<Integer> startedActivities = new HashSet<>();
    public String foregroundAction;                 /* 缓存app前后台状态变化的广播的Action */
    public boolean foreground = false;              /* 缓存app前后台状态 */
    /**
     * Listeners are held only weakly, so callers must keep their own strong reference or they stop
     * being notified; onReceive removes cleared entries.
     */
    public final List<WeakReference<ForegroundListener>> listeners = new ArrayList<>();    /* 缓存所有的前后台监听器 */
    public final Handler handler = new Handler(Looper.getMainLooper());                    /* 主线程的handler, 用于分发任务 */

    /** 获取前后台状态变化广播的 Action, 首次调用时按包名生成并缓存 */
    public final String getForegroundAction() {
        // Needs application to have been set by attach; for package a.b this builds
        // a.b.FOREGROUND_CHANGED.
        if (TextUtils.isEmpty(foregroundAction)) {
            this.foregroundAction = application.getPackageName() + ".FOREGROUND_CHANGED";
        }

        return this.foregroundAction;
    }

    /** 作为广播接收器, 用于接收 app 前后台状态变化的信息 */
    public final BroadcastReceiver foregroundReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent != null ? intent.getAction() : "";
            // Drops every action except this app's own state-change action; a null intent yields
            // an empty action and ends here.
            if (!TextUtils.equals(action, getForegroundAction())) {
                return;
            }

            boolean lastForeground = intent.getBooleanExtra("last_foreground_status", false);
            boolean nowForeground = intent.getBooleanExtra("now_foreground_status", false);
            Logger.debug("AppForegroundManagerImpl", "onReceive, lastForeground=" + lastForeground + ", nowForeground=" + nowForeground);

            if (lastForeground != nowForeground) {
                foreground = nowForeground;             /* 更新当前的 foreground 状态 */
                Logger.info("AppForegroundManagerImpl", "notifyChanged -> foreground=" + foreground);
                /* 在主线程通知仍存活的监听器, 并清理已被回收的引用 */
                synchronized (listeners) {
                    // Uses handler.post instead of a direct call, so each callback runs later as
                    // its own main-thread task, after the lock is released.
                    Iterator<WeakReference<ForegroundListener>> iterator = listeners.iterator();
                    while (iterator.hasNext()) {
                        ForegroundListener listener = iterator.next().get();
                        if (listener != null) {
                            handler.post(new ForegroundNotifier(AppForegroundManagerImpl.this, listener, foreground));
                            continue;
                        }
                        iterator.remove();
                    }
                }
            }
        }
    };

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        Logger.debug("AppForegroundManagerImpl", "onActivityCreated -> " + activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Logger.debug("AppForegroundManagerImpl", "onActivityDestroyed -> " + activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Logger.debug("AppForegroundManagerImpl", "onActivityPaused -> " + activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Logger.debug("AppForegroundManagerImpl", "onActivityResumed -> " + activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Logger.debug("AppForegroundManagerImpl", "onActivitySaveInstanceState -> " + activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Logger.debug("AppForegroundManagerImpl", "onActivityStarted -> " + activity);
        // With no activity started, size 0 gives lastStatus false; after the add, size 1 gives
        // true and a foreground broadcast. A second activity goes from 1 to 2, true to true, and
        // sends nothing.
        boolean lastStatus = startedActivities.size() > 0;
        startedActivities.add(activity.hashCode());
        boolean nowStatus = startedActivities.size() > 0;
        shouldNotifyChanged(lastStatus, nowStatus);
    }

    /** 收集  Activity 的生命周期状态 */
    @Override
    public void onActivityStopped(Activity activity) {
        Logger.debug("AppForegroundManagerImpl", "onActivityStopped -> " + activity);
        boolean lastStatus = startedActivities.size() > 0;
        // Removing the last activity takes size 1 to 0, true to false, and sends a background
        // broadcast; removing a hash that is not in the set changes nothing.
        startedActivities.remove(activity.hashCode());
        boolean nowStatus = startedActivities.size() > 0;
        shouldNotifyChanged(lastStatus, nowStatus);
    }

    /** 前后台状态发生变化时, 发送状态变化的广播 */
    public final void shouldNotifyChanged(boolean lastStatus, boolean nowStatus) {
        if (lastStatus == nowStatus) {
            Logger.debug("AppForegroundManagerImpl", "shouldNotifyChanged -> lastStatus=nowStatus=" + nowStatus);
            return;
        }

        /* 广播发出 App 的前后台状态 */
        Intent intent = new Intent(getForegroundAction());
        intent.putExtra("last_foreground_status", lastStatus);
        intent.putExtra("now_foreground_status", nowStatus);
        // Limits delivery to receivers inside this app.
        intent.setPackage(application.getPackageName());
        application.sendBroadcast(intent);
    }

    /**
     * 依附 Context, 通过 Context 拿到 Application 的全局上下文, 注册 Activity 的生命流程回调, 注册 foregroundReceiver 广播接收器.
     *
     * @param context 可提供 Application 的上下文
     */
    @Override
    public void attach(Context context) {
        // Once application is set, later calls return here, so the callbacks and the receiver are
        // registered only once.
        if (application != null) {
            Logger.info("AppForegroundManagerImpl", "attach again, return");
            return;
        }

        if (context == null) {
            Logger.error("AppForegroundManagerImpl", "context is null, return");
            return;
        }

        // Any context whose application context is not an Application leaves the manager
        // unattached.
        if (context.getApplicationContext() instanceof Application) {
            application = (Application) context.getApplicationContext();
        }
        else {
            Logger.error("AppForegroundManagerImpl", "context.getApplicationContext() is not Application, return");
            return;
        }

        // application is assigned before this line because getForegroundAction reads its package
        // name to build the filter.
        application.registerActivityLifecycleCallbacks(this);
        IntentFilter filter = new IntentFilter(getForegroundAction());
        // The flag-taking overload and RECEIVER_NOT_EXPORTED exist from API 33; the flag keeps
        // other apps' broadcasts out of this receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            application.registerReceiver(foregroundReceiver, filter, Context.RECEIVER_NOT_EXPORTED);          /* 接收前后台状态改变的广播 */
        }
        else {
            application.registerReceiver(foregroundReceiver, filter);          /* 接收前后台状态改变的广播 */
        }
    }

    /** 增加一个前后台监听器 */
    @Override
    public void addListener(ForegroundListener listener) {
        synchronized (listeners) {
            // prevent being added twice.
            for (WeakReference<ForegroundListener> ref : listeners) {
                ForegroundListener refObj = ref.get();
                // A cleared reference returns null, which equals never matches, so a dead entry
                // cannot block re-adding the listener.
                if (listener.equals(refObj)) {
                    return;
                }
            }

            listeners.add(new WeakReference<>(listener));
        }
    }

}
