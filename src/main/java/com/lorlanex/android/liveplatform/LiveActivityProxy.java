/*
 * A screenless Activity, registered with the router at /liveProxy behind login and share
 * interceptors, that turns launch extras into a live-room start. Callers use launchWithShareInfo
 * or launchWithParams/start, which route a DefaultUriRequest, or buildIntent for a plain explicit
 * Intent. onCreate then reads whichever extra is present, hands it to FeedbackManager and finishes
 * at once.
 */
package com.lorlanex.android.liveplatform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.velrono.data.server.entity.ShareInfo;
import com.sankuai.waimai.router.annotation.RouterUri;

import app.core.common.live.FeedbackManager;
import app.live.plugin.ShareRouteHandler;
import app.route.login.LoginInterceptor;
import com.sankuai.waimai.router.common.DefaultUriRequest;

@RouterUri(
        path = "/liveProxy",
        interceptors = {LoginInterceptor.class, ShareRouteHandler.class}
)
public class LiveActivityProxy extends Activity {


    public static void launchWithShareInfo(Context context, ShareInfo.ListBean info, String from) {
        DefaultUriRequest request = new DefaultUriRequest(context, "/liveProxy");
        // Starting an activity from a non-Activity context such as the application requires
        // FLAG_ACTIVITY_NEW_TASK; an Activity context keeps the current task.
        if (!(context instanceof Activity)) {
            request.setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        request.getExtras().putParcelable("extra_share_info_bean", info);
        request.putExtra("extra_share_key", from)
                .start();
    }


    public static void launchWithParams(Context context, LiveParams params) {
        DefaultUriRequest request = new DefaultUriRequest(context, "/liveProxy");
        if (!(context instanceof Activity)) {
            request.setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        request.getExtras().putParcelable("extra_channel_params", params);
        request.start();
    }

    /**
     * Starts the proxy for a live room through the router, the same way as launchWithParams.
     */
    public static void start(Context context, LiveParams params) {
        launchWithParams(context, params);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        LiveParams liveParams = intent.getParcelableExtra("extra_channel_params");
        ShareInfo.ListBean shareInfo = intent.getParcelableExtra("extra_share_info_bean");
        // Channel params win when both extras are set; with neither, nothing starts and the proxy
        // just closes.
        if (liveParams != null) {
            FeedbackManager.startLive(this, liveParams);
        } else if (shareInfo != null) {
            FeedbackManager.startLiveByShare(this, shareInfo.topid, shareInfo.sid, shareInfo.lessonId, shareInfo.course_name, shareInfo.clsId);
        }
        // Finishing inside onCreate keeps the proxy off the back stack whichever branch ran.
        finish();
    }

    public static Intent buildIntent(Context context, LiveParams params) {
        Intent intent = new Intent(context, LiveActivityProxy.class);
        intent.putExtra("extra_channel_params", params);
        // Unlike the router launches, this adds the flag even when the context is an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
