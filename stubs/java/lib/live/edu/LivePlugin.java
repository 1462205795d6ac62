/*
 * Stand-in for the live classroom SDK's plugin contract (lib.live.edu.LivePlugin): what the host app does for the
 * room (course center, WeChat share and pay, Alipay, app links, click logging). LiveManager holds the plugin the
 * host registers with setLivePlugin.
 */
package lib.live.edu;

import android.app.Activity;

import com.zaltenex.edu.base.model.LiveEventModel;

import lib.live.common.thirdparty.model.PayRequest;
import lib.live.common.thirdparty.model.ShareContent;

public interface LivePlugin {

    void onResumed(Activity activity);

    void onDestroyed(Activity activity);

    int openCourseCenter(Activity activity);

    int shareWechat(Activity activity, ShareContent content);

    int payWechat(Activity activity, PayRequest request);

    int payAlipay(Activity activity, String commandJson);

    int openAppUrl(Activity activity, String url);

    void logEvent(Activity activity, LiveEventModel model);
}
