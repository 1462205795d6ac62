/*
 * Holds process-wide push configuration and the active push client in a lazily created singleton.
 * init must run first: it reads manifest meta-data, passes the credentials found there to the
 * registration helper, installs the SDK log hook and stores the executor. createPushClient then
 * builds the client from those stored fields, and getPushClient may return null. The callback is
 * only stored and returned here.
 */
package app.push;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.CheckResult;
import androidx.annotation.Nullable;

import com.lorlanex.android.push.IPushClient;

import app.push.mi.XiaomiPushClient;

import f.x.c.a.j_2;
import f.x.c.a.q_2;

import java.util.concurrent.ExecutorService;

/**
 * 推送管理类
 */
public class PushManager {

    public static PushManager manager;
    public IPushClient pushClient;
    public ExecutorService executor;
    public String appId;
    public String appKey;
    public String pushChannel;
    public String pushUrl;
    public PushCallback callback;

    public static PushManager getInstance() {
        // Double-checked locking, so the lock is taken only while no instance exists.
        if (manager == null) {
            synchronized (PushManager.class) {
                if (manager == null) {
                    manager = new PushManager();
                }
            }
        }
        return manager;
    }

    public void setCallback(PushCallback callback) {
        this.callback = callback;
    }

    @CheckResult
    @Nullable
    public IPushClient getPushClient() {
        return pushClient;
    }

    public PushCallback getCallback() {
        return callback;
    }

    public void init(Application application, String appId, String appKey, String pushChannel, ExecutorService pool) {
        this.pushChannel = pushChannel;
        try {
            // Expects the manifest to carry a meta-data bundle; only NameNotFoundException is
            // caught, and after it the log hook and executor are still set.
            Bundle metaData = application.getPackageManager().getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA).metaData;
            this.pushUrl = metaData.getString("push.url");
            if (TextUtils.isEmpty(pushUrl)) {
                Logger.logMessage("push.url not config!");
            } else {
                Logger.logMessage("push.url: " + pushUrl);
            }
            this.appId = appId;
            this.appKey = appKey;
            // This check returns false unconditionally, so init always takes the second branch.
            if (isHuaweiPush()) {
                if (TextUtils.isEmpty(metaData.getString("com.huawei.hms.client.appid"))) {
                    Logger.error("config appid first!", new Exception("hw appid not found"));
                    // Returning here, as at each early return below, skips the log hook and the
                    // executor assignment, so executor stays null and later client operations
                    // submit nothing.
                    return;
                }
                registerHwPush(application);
            } else {
                String appIdStr = metaData.getString("mi.push.appid");
                if (TextUtils.isEmpty(appIdStr)) {
                    Logger.error("config appid first!", new Exception("mi appid not found"));
                    return;
                }
                // The value needs exactly one '=' with text after it, and the part after it is
                // used: "id=123" gives 123, while "id=" splits to one element because trailing
                // empty strings are dropped, so it is rejected.
                String[] splits = appIdStr.split("=");
                if (splits.length != 2) {
                    Logger.error("config appid first!", new Exception("mi appid not found"));
                    return;
                }
                String miAppId = splits[1];
                String appKeyStr = metaData.getString("mi.push.appkey");
                if (TextUtils.isEmpty(appKeyStr)) {
                    Logger.error("config appkey first!", new Exception("mi appkey not found"));
                    return;
                }
                String[] splits2 = appKeyStr.split("=");
                if (splits2.length != 2) {
                    Logger.error("config appkey first!", new Exception("mi appkey not found"));
                    return;
                }
                String miAppKey = splits2[1];
                // The meta-data values go to registration, while the appId and appKey arguments
                // are kept for createPushClient.
                registerMiPush(application, miAppId, miAppKey);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Logger.error("package not not found", e);
        }
        // Installs a static hook whose callback logs each message with a [pushsdk][i] prefix.
        f.h.a.b.a = new f.h.a.a() {
            @Override
            public void a(int i, String msg) {
                Logger.logMessage("[pushsdk][" + i + "]: " + msg);
            }
        };
        f.h.a.b.a(2);
        this.executor = pool;
    }

    private void registerMiPush(Context context, String appId, String appKey) {
        Logger.logMessage("register mi push");
        // The single-argument callback drops its message, and the other two forward to Logger.
        j_2.a(context, new f.x.a.a.a.a() {
            @Override
            public void a(String msg) {

            }

            @Override
            public void a(String msg, Throwable tr) {
                Logger.error(msg, tr);
            }

            @Override
            public void log(String msg) {
                Logger.logMessage(msg);
            }
        });

        q_2.d(context, appId, appKey);
    }

    private void registerHwPush(Application application) {
        Logger.logMessage("register hw push");
    }

    /**
     * Only KPUSH_WAY_MIPUSH creates a client; any other way leaves pushClient unchanged. Call it
     * after init, which sets every constructor argument except way and registrationId.
     */
    public void createPushClient(f.h.b.a.b way, String registrationId) {
        Logger.logMessage("create push client.");
        if (way == f.h.b.a.b.KPUSH_WAY_MIPUSH) {
            pushClient = new XiaomiPushClient(pushChannel, appId, appKey, registrationId, way, executor, pushUrl);
        }
    }

    public static boolean isHuaweiPush() {
        return false;
    }
}
