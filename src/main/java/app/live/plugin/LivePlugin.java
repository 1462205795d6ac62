/*
 * Connects the live classroom SDK to the host app. It starts Alipay and WeChat payments, sends
 * WeChat shares, forwards room click events to tracking, and opens user pages, app urls and a mini
 * program. Methods that return an int use 0 for success and negative codes otherwise: -3 when
 * WeChat is not installed, -2 for an unsupported WeChat version and always from openCourseCenter,
 * and -1 when a send or redirect fails. Alipay runs on a separate AliPayTask thread whose result
 * is posted back to the main thread through PayResultNotifier, so payAlipay returns 0 before the
 * payment ends.
 */
package app.live.plugin;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.velrono.data.server.wechatsale.entity.WechatSaleBean;
import com.zaltenex.edu.base.model.LiveEventModel;
import com.zaltenex.edu.module.assist.AssistData;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.google.gson.Gson;
import app.analytics2.SensorsTracker;
import app.account.UserHolder;
import app.html.util.ShareHelper;
import app.redirect.AppRedirector;
import com.live.platform.plugin.track.LiveEventTracker;
import app.route.RouteNavigator;
import app.route.ServiceLocator;
import com.livesdk.core.PayResultNotifier;
import com.livesdk.plugin.model.alipay.AliPayResult;
import core.share.MiniProgramFeedback;
import core.share.UrlFeedback;
import lib.live.common.thirdparty.model.PayRequest;
import lib.live.common.thirdparty.model.ShareContent;
import app.push.Logger;

import java.lang.ref.WeakReference;

import rx.subscriptions.CompositeSubscription;

public class LivePlugin implements lib.live.edu.LivePlugin {

    public static final String TAG = "LivePlugin";

    public CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public int payAlipay(Activity eduActivity, String aliPayInfo) {
        Log.i(TAG, "aliPay");
        // 启动线程 和 手机支付宝进行通信，拿到支付结果
        AliPayTask aliPayTask = new AliPayTask(eduActivity, aliPayInfo);
        // Returns right away; the pay result arrives later through AliPayTask.handleResult, not
        // through this return value.
        aliPayTask.start();
        return 0;
    }

    public void onActivityStateChanged(Activity eduActivity, boolean isMainActivity) {

    }

    @Override
    public void onDestroyed(Activity eduActivity) {
        Log.i(TAG, "onActivityDestroy");
        // Unsubscribes and removes every subscription in the set; clear, unlike unsubscribe,
        // leaves the set usable for new ones.
        subscriptions.clear();
    }

    @Override
    public int openCourseCenter(Activity eduActivity) {
        Log.d(TAG, "onOpenCourseCenter");
        return -2;
    }

    @Override
    public int payWechat(Activity eduActivity, PayRequest wxPayInfo) {
        Log.i(TAG, "wechatPay");
        IWXAPI api = WXAPIFactory.createWXAPI(eduActivity, wxPayInfo.appId);
        // The API is created and registered with the appId carried in the pay request, not the
        // logged-in user's app id that sharing uses.
        api.registerApp(wxPayInfo.appId);

        if (!api.isWXAppInstalled()) {
            Toast.makeText(eduActivity, "尚未安装微信", Toast.LENGTH_SHORT).show();
            return -3;
        }

        int wxSdkVersion = api.getWXAppSupportAPI();
        // Installed WeChat versions below this fixed support level are turned away with a toast
        // and -2 before any request is built.
        if (wxSdkVersion < 570425345) {
            Toast.makeText(eduActivity, "微信版本不支持支付", Toast.LENGTH_SHORT).show();
            return -2;
        }

        PayReq req = new PayReq();
        req.appId = wxPayInfo.appId;
        req.partnerId = wxPayInfo.partnerId;
        req.prepayId = wxPayInfo.prepayId;
        req.packageValue = wxPayInfo.packageValue;
        req.nonceStr = wxPayInfo.nonceStr;
        // The room's pay request carries no time stamp; the request is stamped when it is sent.
        req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        req.sign = wxPayInfo.sign;
        req.extData = "from_live_class_sdk";

        // sendReq only reports whether the request was handed to WeChat, so the outcome of the
        // payment is not known here.
        if (!api.sendReq(req)) {
            Toast.makeText(eduActivity, "发送微信支付请求失败", Toast.LENGTH_SHORT).show();
            return -1;
        }
        return 0;
    }


    @Override
    public int shareWechat(Activity activity, ShareContent shareContent) {
        Log.i(TAG, "wechatShare");
        // Unlike payWechat, this method does not call registerApp before sending.
        IWXAPI api = WXAPIFactory.createWXAPI(activity, UserHolder.getUser().getWeChatAppId());

        if (!api.isWXAppInstalled()) {
            Toast.makeText(activity, "尚未安装微信", Toast.LENGTH_SHORT).show();
            return -3;
        }

        WXMediaMessage.IMediaObject msgObj = null;
        String transaction = "";
        String content = "";
        // Picks the media object by channel type. The channel is cast to the subclass that matches
        // its type, so a Web channel must be a UrlFeedback and a MiniProgram channel a
        // MiniProgramFeedback, or the cast throws. Any other type leaves msgObj null and
        // transaction and content empty, and the message is still sent.
        switch (shareContent.getChannel().getType()) {
            case Web:
                WXWebpageObject wxWebPage = new WXWebpageObject();
                wxWebPage.webpageUrl = ((UrlFeedback) shareContent.getChannel()).url;
                msgObj = wxWebPage;
                transaction = "webpage";
                content = "链接";
                break;
            case WxCode:
                WXImageObject wxImageObject = new WXImageObject();
                wxImageObject.imageData = shareContent.getImage();
                msgObj = wxImageObject;
                transaction = "image";
                content = "图片";
                break;
            case MiniProgram:
                MiniProgramFeedback shareContentMiniProgram = (MiniProgramFeedback) shareContent.getChannel();
                WXMiniProgramObject wxMiniProgramObject = new WXMiniProgramObject();
                wxMiniProgramObject.userName = shareContentMiniProgram.userName;
                wxMiniProgramObject.path = shareContentMiniProgram.path;
                wxMiniProgramObject.webpageUrl = shareContentMiniProgram.webPageUrl;
                msgObj = wxMiniProgramObject;
                transaction = "miniprogram";
                content = "小程序";
                break;
            default:
                break;
        }

        // Only WxTimeline counts as a timeline share; every other platform is tracked and sent as
        // a chat share.
        String positionStr = shareContent.getPlatform() == ShareContent.Platform.WxTimeline ? "朋友圈" : "微信好友";
        // Tracking happens before sending, so a share is counted even when sendReq fails below.
        app.analytics.EventTracker.trackAppShare(activity, "直播间", positionStr, ShareTrackConstants.SHARE_SOURCE, ShareTrackConstants.SHARE_MEDIUM, content);

        WXMediaMessage msg = new WXMediaMessage();
        msg.title = shareContent.getTitle();
        msg.description = shareContent.getDescription();
        msg.thumbData = shareContent.getImage();
        msg.mediaObject = msgObj;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        // The millisecond suffix keeps transaction ids distinct between shares, e.g. "webpage"
        // followed by the current millisecond count.
        req.transaction = transaction + System.currentTimeMillis();
        req.scene = (shareContent.getPlatform() == ShareContent.Platform.WxTimeline) ?
                SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;

        if (!api.sendReq(req)) {
            Toast.makeText(activity, "发送微信分享请求失败", Toast.LENGTH_SHORT).show();
            return -1;
        }
        return 0;
    }

    public int openUserPage(Context context, String userId) {
        // userId must be a decimal number. Anything else, null included, throws
        // NumberFormatException out of this method, so 0 is returned only once navigation was
        // started.
        RouteNavigator.openAuthorDetailById(context, Long.parseLong(userId));
        return 0;
    }

    /**
     * Converts AssistData to JSON and back to get a WechatSaleBean, so only fields whose JSON
     * names match are carried over. Any failure along the way, including a null user or bean, is
     * logged and swallowed, and the caller gets no signal.
     */
    public void openAssistMiniProgram(Context context, AssistData assistData) {
        try {
            Gson gson = new Gson();
            String courseData = gson.toJson(assistData);
            WechatSaleBean bean = gson.fromJson(courseData, WechatSaleBean.class);
            String wechatId = UserHolder.getUser().getWeChatAppId();
            String linkPath = bean.getPllUpMiniPramaPath(0L, false, ServiceLocator.getAccountService().getToken());
            ShareHelper.launchMiniProgram(context, wechatId, ServiceLocator.getAppInfoProvider().getMiniProgramId(), linkPath);
        } catch (Exception e) {
            Logger.error(this, "livePlugin openAssistMiniProgram failed", e);
        }
    }

    @Override
    public void onResumed(Activity activity) {
        Log.i(TAG, "onActivityResume");
    }

    @Override
    public void logEvent(Activity activity, LiveEventModel model) {
        // Events with other names are ignored, and so is a null model or activity.
        if (model != null && activity != null) {
            if ("LiveRoomClick".equals(model.eventName)) {
                LiveEventTracker.trackRoomClick(activity, model.belongPage, model.belongSeat, model.buttonName, model.classID, model.className, model.CourselessonID, model.CourselessonName, model.examinationID, model.examinationName, model.isFullScreen);
            } else if ("LivePopClick".equals(model.eventName)) {
                LiveEventTracker.trackPopClick(activity, model.belongPage, model.belongSeat, model.cardType, model.classID, model.className, model.CourselessonID, model.CourselessonName);
            }
        }
    }

    @Override
    public int openAppUrl(Activity activity, String url) {
        // Maps the redirector's boolean to the plugin's codes: 0 when the url was redirected, -1
        // otherwise.
        return AppRedirector.INSTANCE.tryRedirect(activity, url) ? 0 : -1;
    }

    /**
     * Runs the blocking Alipay call off the main thread. It holds the activity weakly so a pending
     * payment does not keep a closed screen alive, and it checks the activity both before paying
     * and again before reporting.
     */
    public static class AliPayTask extends Thread {

        public WeakReference<Activity> activityRef;
        public String orderInfo;
        public Handler handler = new Handler(Looper.getMainLooper());

        public AliPayTask(Activity activity, String orderInfo) {
            this.activityRef = new WeakReference<>(activity);
            this.orderInfo = orderInfo;
        }

        @Override
        public void run() {
            Activity activity = activityRef.get();
            if (activity == null || activity.isFinishing()) {
                return;
            }

            PayTask alipay = new PayTask(activity);
            // Blocks this worker thread until Alipay returns its result string; the true flag asks
            // the SDK to show its loading indicator.
            String result = alipay.pay(orderInfo, true);
            handleResult(result);
        }

        private void handleResult(final String result) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    final Activity activity = activityRef.get();
                    if (activity == null || activity.isFinishing()) {
                        return;
                    }
                    // An empty result sends no notification at all, so the caller hears neither
                    // success nor failure.
                    if (TextUtils.isEmpty(result)) {
                        return;
                    }
                    AliPayResult payResult = new AliPayResult(result);
                    String resultStatus = payResult.getResultStatus();
                    // Status 9000 maps to Success, 6001 to Cancel and 8000 to Waiting. Every other
                    // status, including a missing one, is reported as Fail.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        PayResultNotifier.notifyResult(activity, PayResultNotifier.Result.Success);
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        PayResultNotifier.notifyResult(activity, PayResultNotifier.Result.Cancel);
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        PayResultNotifier.notifyResult(activity, PayResultNotifier.Result.Waiting);
                    } else {
                        PayResultNotifier.notifyResult(activity, PayResultNotifier.Result.Fail);
                    }
                }
            });
        }
    }
}
