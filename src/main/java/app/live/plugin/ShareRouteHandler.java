/*
 * Intercepts routes that open a shared live room and asks the server whether the current user may
 * enter before letting the route continue. A request without the intent-extra bundle, the
 * shared-info bean or a non-empty share key passes straight through with onNext. Otherwise the
 * authority check runs on a new thread, and its answer is handled on the main thread with a
 * dialog. An authorized user can choose to enter. An unauthorized user is either told to buy the
 * course or, when a purchase url exists, offered a button that sets a share-key cookie and opens
 * that page. Each branch ends the route with onNext, which continues it, or with onComplete(-1),
 * which stops it.
 */
package app.live.plugin;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import androidx.annotation.NonNull;

import com.velrono.data.server.entity.ShareInfo;
import com.velrono.data.server.response.CheckAuthorityRes;
import com.lorlanex.android.liveplatform.R;

import app.data.api.AppHolder2;
import app.ui.common.CommonDialog2;
import app.route.RouteNavigator;
import app.route.ServiceLocator;
import com.sankuai.waimai.router.core.UriCallback;
import com.sankuai.waimai.router.core.UriInterceptor;
import com.sankuai.waimai.router.core.UriRequest;
import app.push.Logger;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 直播间分享处理
 */
public class ShareRouteHandler implements UriInterceptor {

    /**
     * Set on every intercept, so it holds the key of the most recent intercepted request.
     */
    public String shareKey;

    @Override
    public void intercept(@NonNull final UriRequest routeRequest, @NonNull final UriCallback routeCallback) {
        Bundle bundle = routeRequest.getField(Bundle.class, "com.sankuai.waimai.router.activity.intent_extra", null);
        if (bundle == null) {
            routeCallback.onNext();
            return;
        }
        ShareInfo.ListBean shareInfo = bundle.getParcelable("extra_share_info_bean");
        // Read before the shareInfo check, so the field is overwritten even when the request then
        // passes through.
        shareKey = bundle.getString("extra_share_key", null);
        if (shareInfo == null || TextUtils.isEmpty(shareKey)) {
            routeCallback.onNext();
            return;
        }
        // The value from getContext() is cast to Activity, so any other type throws ClassCastException
        // here.
        final Activity activity = (Activity) routeRequest.getContext();
        // The route is left pending here, and the callbacks in checkAuthority decide whether it
        // continues.
        checkAuthority(activity, shareInfo, routeRequest, routeCallback);
    }

    /**
     * Sends the course id with the account token. The callbacks below run on the main thread,
     * which the dialogs they open need.
     */
    public void checkAuthority(final Activity activity, final ShareInfo.ListBean shareInfo, @NonNull final UriRequest routeRequest, @NonNull final UriCallback routeCallback) {
        AppHolder2.getInstance().getLiveApi()
                .checkAuthority(shareInfo.clsId, ServiceLocator.getAccountService()
                        .getToken())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CheckAuthorityRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is logged only while the activity is alive, but the route is
                        // stopped with an error message in either case.
                        if (!activity.isFinishing()) {
                            Logger.error(this, e);
                        }
                        routeRequest.setErrorMessage("鉴权异常，无法进入直播");
                        routeCallback.onComplete(-1);
                    }

                    @Override
                    public void onNext(CheckAuthorityRes checkAuthorityRes) {
                        // A finishing activity cannot host a dialog, so the route is stopped
                        // instead.
                        if (!activity.isFinishing()) {
                            showEnterDialog(activity, routeRequest, routeCallback, shareInfo, checkAuthorityRes);
                        } else {
                            routeCallback.onComplete(-1);
                        }
                    }
                });
    }

    private void showEnterDialog(final Activity activity, @NonNull final UriRequest routeRequest,
                                 @NonNull final UriCallback routeCallback, final ShareInfo.ListBean shareInfo,
                                 CheckAuthorityRes checkAuthorityRes) {
        // 如果是否已购买
        if (checkAuthorityRes.isAuthority()) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            String message = activity.getString(R.string.message_enter_channel, shareInfo.course_name);
            // start_time is compared as epoch milliseconds. Before that moment, the default enter
            // message is replaced by one naming the start, formatted in the device's default
            // locale and time zone.
            if (System.currentTimeMillis() < shareInfo.start_time) {
                message = "该课程将于" + simpleDateFormat.format(new Date(shareInfo.start_time)) + "开始,是否现在进入直播间";
            }
            // Only the right button continues the route. The left button stops it.
            new CommonDialog2.Builder(activity)
                    .setTitle(R.string.tips)
                    .setMessage(message)
                    .setLeftButton("否", new CommonDialog2.DialogButtonListener() {
                        @Override
                        public void onButtonClick(CommonDialog2 dialog, int btnIndex) {
                            routeCallback.onComplete(-1);
                        }
                    })
                    .setRightButton("是", new CommonDialog2.DialogButtonListener() {
                        @Override
                        public void onButtonClick(CommonDialog2 dialog, int btnIndex) {
                            routeCallback.onNext();
                        }
                    }).show();
        } else {
            // Without an activity_url there is no purchase page to open, so the dialog only
            // explains and stops the route.
            if (TextUtils.isEmpty(shareInfo.activity_url)) {
                new CommonDialog2.Builder(activity)
                        .setTitle(R.string.tips)
                        .setMessage(activity.getString(R.string.message_official_buy_course))
                        .setRightButton(activity.getString(R.string.ok), new CommonDialog2.DialogButtonListener() {
                            @Override
                            public void onButtonClick(CommonDialog2 dialog, int btnIndex) {
                                routeCallback.onComplete(-1);
                            }
                        }).show();
            } else {
                // Reads the key again from this request's bundle, which intercept already checked
                // is non-null. The shareKey field is not used because a later intercept may have
                // replaced it by the time the button is tapped.
                final String requestShareKey = routeRequest.getField(Bundle.class, "com.sankuai.waimai.router.activity.intent_extra", null).getString("extra_share_key", null);
                new CommonDialog2.Builder(activity)
                        .setTitle(R.string.tips)
                        .setMessage(activity.getString(R.string.message_buy_course))
                        .setRightButton(activity.getString(R.string.buy), new CommonDialog2.DialogButtonListener() {
                            @Override
                            public void onButtonClick(CommonDialog2 dialog, int btnIndex) {
                                //设置cookie
                                CookieManager instance = CookieManager.getInstance();
                                // The same key is set for two domains, so pages under either one
                                // receive shareInfoKey.
                                String cookie = "shareInfoKey=" + requestShareKey + "; Domain=.learn.example;";
                                String cookieEdu = "shareInfoKey=" + requestShareKey + "; Domain=.course.example;";
                                instance.setCookie("learn.example", cookie);
                                instance.setCookie("course.example", cookieEdu);
                                // From Lollipop on, CookieManager.flush writes cookies to storage.
                                // Older versions use CookieSyncManager, which must have been
                                // created with createInstance beforehand.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                    instance.flush();
                                } else {
                                    CookieSyncManager.getInstance().sync();
                                }

                                // 跳转到购买页
                                RouteNavigator.openBrowser(activity, shareInfo.activity_url);

                                // The route is stopped even after the purchase page opens, so the
                                // live room is not entered.
                                routeCallback.onComplete(-1);
                            }
                        }).show();
            }
        }
    }

}
