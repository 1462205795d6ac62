/*
 * Callbacks for push events: registration outcome, command results, plain messages, and
 * notifications with a title, content and extra.
 */
package app.push;

import android.content.Context;

/**
 * 消息推送回调
 */
public interface PushCallback {

    void onRegistered(Context context, String packageName, String appId, String appKey, boolean success);

    void onCommandResult(Context context, String cmd, String result, String message);

    void onMessage(Context context, String content);

    void onNotification(Context context, String title, String content, String extra);
}
