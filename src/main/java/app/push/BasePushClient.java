/*
 * Implements the push client operations by submitting each one as a task to the supplied
 * ExecutorService, so callers get no result back and outcomes appear only in the log. Every task
 * except init runs three phases against the shared pushSdk: call pushSdk.a with serverUrl and 20
 * up to three times, stop if the last result is not 0, run the operation call up to three times,
 * then call pushSdk.c up to three times. Each loop ends early on a 0 result. The client object
 * supplies the identity values passed to the operation calls. With a null executor, each operation
 * returns without submitting anything.
 */
package app.push;

import android.content.Context;

import com.lorlanex.android.push.IPushClient;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import static app.push.Logger.logMessage;

public abstract class BasePushClient implements IPushClient {

    /**
     * Holds the identity values read by the operation calls; bind writes to it on the calling
     * thread, and the submitted tasks read it on the executor.
     */
    public f.h.b.c client;
    /**
     * One instance is shared by every submitted task; if the executor runs tasks in parallel,
     * their calls on it can interleave.
     */
    public f.h.b.a pushSdk = new f.h.b.b();
    public ExecutorService executor;
    /**
     * Only the first constructor keeps this default; the second replaces it with its argument.
     */
    public String serverUrl = "tcp://203.0.113.37@2001";

    /**
     * Uses a client built elsewhere and leaves serverUrl at its default.
     */
    public BasePushClient(f.h.b.c client, ExecutorService executor) {
        this.client = client;
        this.executor = executor;
    }

    public BasePushClient(String channel, String appId, String appKey, String registrationId, f.h.b.a.b way,
                          ExecutorService executor, String serverUrl) {
        // Builds a new client and passes each identity argument to it, always adding the Android
        // platform constant.
        client = new f.h.b.c();
        client.a(channel);
        client.d(appId);
        client.a(way);
        client.b(appKey);
        client.a(f.h.b.a.a_2.KPUSH_PLATFORM_ANDROID);
        client.c(registrationId);
        this.executor = executor;
        this.serverUrl = serverUrl;
    }

    @Override
    public void init() {
        if (executor == null) {
            return;
        }

        // Runs only the first phase, with no operation call and no pushSdk.c calls.
        executor.submit(new Runnable() {
            @Override
            public void run() {
                int ret;
                // Makes up to three attempts; e.g. results -1 then 0 stop after the second call,
                // while three non-zero results simply end the loop.
                for (int i = 0; i < 3; i++) {
                    ret = pushSdk.a(serverUrl, 20);
                    logMessage("BasePushClient init result: " + ret);
                    if (ret == 0) {
                        break;
                    }
                }
            }
        });
    }

    @Override
    public void subscribe(final Context context, final String topic) {
        if (executor == null) {
            return;
        }

        executor.submit(new Runnable() {
            @Override
            public void run() {
                int ret = -1;
                for (int i = 0; i < 3; i++) {
                    ret = pushSdk.a(serverUrl, 20);
                    logMessage("BasePushClient init result: " + ret);
                    if (ret == 0) {
                        break;
                    }
                }

                // Skips the operation and the final phase when the last first-phase attempt
                // returned non-zero.
                if (ret != 0) {
                    return;
                }

                for (int i =0; i < 3; i++) {
                    // The topic is wrapped in a one-element array, so each call carries exactly
                    // one topic.
                    ret = pushSdk.a(client.c(),
                            client.h(),
                            client.a(),
                            new String[]{topic});
                    logMessage("BasePushClient subscribe result: " + ret);
                    if (ret == 0) {
                        break;
                    }
                }

                // Runs whatever the subscribe loop ended with, whether a 0 or three non-zero
                // results.
                for (int i = 0; i < 3; i++) {
                    ret = pushSdk.c();
                    logMessage("BasePushClient destroy result: " + ret);
                    if (ret == 0) {
                        break;
                    }
                }
            }
        });
    }

    /**
     * Same flow as subscribe, but the operation is pushSdk.b with the one-topic array.
     */
    @Override
    public void unsubscribe(final Context context, final String topic) {
        if (executor == null) {
            return;
        }

        executor.submit(new Runnable() {
            @Override
            public void run() {
                int ret = -1;
                for (int i = 0; i < 3; i++) {
                    ret = pushSdk.a(serverUrl, 20);
                    logMessage("BasePushClient init result: " + ret);
                    if (ret == 0) {
                        break;
                    }
                }

                if (ret != 0) {
                    return;
                }

                for (int i =0; i < 3; i++) {
                    ret = pushSdk.b(client.c(),
                            client.h(),
                            client.a(),
                            new String[]{topic});
                    logMessage("BasePushClient subscribe result: " + ret);
                    if (ret == 0) {
                        break;
                    }
                }

                for (int i = 0; i < 3; i++) {
                    ret = pushSdk.c();
                    logMessage("BasePushClient destroy result: " + ret);
                    if (ret == 0) {
                        break;
                    }
                }
            }
        });
    }

    @Override
    public void bind(final Context context, String account) {
        // Long.valueOf throws NumberFormatException for a null or non-numeric account before any
        // task is submitted; a parsed value is stored on the client even when executor is null.
        client.a(Long.valueOf(account));
        if (executor == null) {
            return;
        }

        executor.submit(new Runnable() {
            @Override
            public void run() {
                int ret = -1;
                for (int i = 0; i < 3; i++) {
                    ret = pushSdk.a(serverUrl, 20);
                    logMessage("BasePushClient init result: " + ret);
                    if (ret == 0) {
                        break;
                    }
                }

                if (ret != 0) {
                    return;
                }

                for (int i =0; i < 3; i++) {
                    // Passes the whole client, including the account that bind just stored.
                    ret = pushSdk.a(client);
                    logMessage("BasePushClient bindContext result: " + ret);
                    if (ret == 0) {
                        break;
                    }
                }

                for (int i = 0; i < 3; i++) {
                    ret = pushSdk.c();
                    logMessage("BasePushClient destroy result: " + ret);
                    if (ret == 0) {
                        break;
                    }
                }
            }
        });
    }

    /**
     * Mirrors bind with pushSdk.b(client) as the operation and leaves the stored account on the
     * client.
     */
    @Override
    public void unbind(final Context context) {
        if (executor == null) {
            return;
        }

        executor.submit(new Runnable() {
            @Override
            public void run() {
                int ret = -1;
                for (int i = 0; i < 3; i++) {
                    ret = pushSdk.a(serverUrl, 20);
                    logMessage("BasePushClient init result: " + ret);
                    if (ret == 0) {
                        break;
                    }
                }

                if (ret != 0) {
                    return;
                }

                for (int i =0; i < 3; i++) {
                    ret = pushSdk.b(client);
                    logMessage("BasePushClient unbindContext result: " + ret);
                    if (ret == 0) {
                        break;
                    }
                }

                for (int i = 0; i < 3; i++) {
                    ret = pushSdk.c();
                    logMessage("BasePushClient destroy result: " + ret);
                    if (ret == 0) {
                        break;
                    }
                }
            }
        });
    }

    @Override
    public void reportClicked(String content) {
        // State 1 is the only value that reportEvent maps to msg_clicked.
        reportEvent(1, content);
    }

    @Override
    public void reportReceived(String content) {
        // Any state other than 1 maps to msg_received.
        reportEvent(2, content);
    }

    private void reportEvent(final int state, final String content) {
        if (executor == null) {
            return;
        }

        executor.submit(new Runnable() {
            @Override
            public void run() {
                int ret = -1;
                for (int i = 0; i < 3; i++) {
                    ret = pushSdk.a(serverUrl, 20);
                    logMessage("BasePushClient init result: " + ret);
                    if (ret == 0) {
                        break;
                    }
                }

                if (ret != 0) {
                    return;
                }

                // Capacity 1 fits because exactly one entry is put.
                Map<String, String> infos = new HashMap<>(1);
                if (state == 1) {
                    infos.put("msg_clicked", content);
                } else {
                    infos.put("msg_received", content);
                }

                for (int i =0; i < 3; i++) {
                    ret = pushSdk.a(client.c(),
                            client.h(),
                            client.a(),
                            client.f(),
                            infos);
                    logMessage("BasePushClient report result: " + ret);
                    if (ret == 0) {
                        break;
                    }
                }

                for (int i = 0; i < 3; i++) {
                    ret = pushSdk.c();
                    logMessage("BasePushClient destroy result: " + ret);
                    if (ret == 0) {
                        break;
                    }
                }
            }
        });
    }
}
