/*
 * Shares a live broadcast through a bottom popup whose image is a mini-program QR code fetched
 * over the network. showShare builds the code content from the live id and web id and calls
 * loadQrCode; a QR bitmap cached from an earlier success goes straight to the callback, which
 * opens the popup. Otherwise loadQrCode downloads the code plus the user's avatar and name on an
 * io thread behind a loading dialog, and passes the result to onShareReady. When that download
 * fails, it falls back to prepareAndShowAsync. Channel choices in the popup lead either to a
 * WeChat mini-program share built from getShareUrl and getShareText or to a plain image share,
 * each followed by an analytics event.
 */
package app.api.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.lorlanex.android.account.entity.ThirdAddInfoBean;
import com.lorlanex.android.apps.R;
import com.lorlanex.android.apps.common.live.entity.GoodsLiveShareBean;
import com.lorlanex.android.apps.common.live.entity.ShareLiveCircleModelBean;
import com.lorlanex.android.platform.widgets.SharePopWindowV2;
import com.umeng.socialize.bean.SHARE_MEDIA;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import app.push.Logger;
import app.analytics2.SensorsTracker;
import app.html.util.DirectShareHelper;
import app.html.util.LoadingDialogs;
import app.http.state.ShareChannel;
import app.route.RouteNavigator;
import app.route.ServiceLocator;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ShareHelper {


    /**
     * Source of the live id, title and page for the URL, text and tracking; when null, showShare
     * does nothing and the text getters return null.
     */
    public GoodsLiveShareBean shareBean;
    /**
     * Receives the QR download subscription so the owner can cancel it.
     */
    public CompositeSubscription subscriptions;
    public Context context;
    public View anchorView;
    /**
     * 微信小程序分享
     */
    public Bitmap qrBitmap;

    /**
     * Result of loadQrCode: onSuccess receives the QR bitmap, and onFailure is called when
     * preparing the share data fails in the fallback path.
     */
    public interface ShareCallback {
        void onSuccess(Bitmap bitmap);

        void onFailure();
    }

    /**
     * activity drives the popup, the loading dialog and navigation, while context loads bitmaps
     * and resources; the controller passes the activity and its application context.
     */
    public ShareHelper(Activity activity, Context context, View anchorView, CompositeSubscription subscriptions, GoodsLiveShareBean shareBean) {
        this.activity = activity;
        this.context = context;
        this.anchorView = anchorView;
        this.subscriptions = subscriptions;
        this.shareBean = shareBean;
    }


    /**
     * 分享标题
     *
     * @return
     */
    private String getShareTitle() {
        if (shareBean != null) {
            return shareBean.getShareLiveTitle();
        }

        return null;
    }

    /**
     * 分享URL
     *
     * @return
     */
    private String getShareUrl() {
        // Concatenates the prefix, live id and web id; for example, live id 42 and web id 7 give
        // the prefix followed by 42&web_id=7.
        if (shareBean != null) {
            return ServiceLocator.getAppInfoProvider().getShareUrlPrefix() + ""
                    + shareBean.getShareLiveId()
                    + "&web_id=" + ServiceLocator.getAppInfoProvider().getWebId();
        }

        return null;
    }

    private void shareToWechatMini() {
        // Uses a bundled icon as the mini-program thumbnail rather than the QR bitmap.
        final Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.mipmap.wx_mini_program_default_icon);
        // The popup hands these on to ShareHelper.shareMiniProgramScaled as url, title, path and user name.
        sharePopWindow.shareWeChatMiniProgramType(activity, getShareUrl(), getShareText(), ServiceLocator.getAppInfoProvider().getMiniProgramPath(), ServiceLocator.getAppInfoProvider().getMiniProgramId(), thumb);
        thumb.recycle();
        // Records the share event for the mini-program path; the image path in showPopup records
        // its own event with the channel name.
        app.analytics.EventTracker.trackAppShare(context, shareBean.getBelongPage(), "", shareBean.getShareLiveId(), shareBean.getShareLiveTitle(),"");
    }

    /**
     * 分享文案
     *
     * @return
     */
    private String getShareText() {
        if (shareBean != null) {
            StringBuilder builder = new StringBuilder();
            // The sharer's name comes from the third-party info JSON when present, else from the
            // account nickname; if the JSON cannot be parsed, no name is appended and the text
            // starts with the invitation.
            String json = ServiceLocator.getAppInfoProvider().getThirdPartyInfoJson();
            if (!TextUtils.isEmpty(json)) {
                Gson gson = new Gson();
                try {
                    ThirdAddInfoBean info = gson.fromJson(json, ThirdAddInfoBean.class);
                    builder.append(info.nickName);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                builder.append(ServiceLocator.getAccountService().getNickname());
            }
            // For example, nickname Ann and title Math give Ann, then the invitation text, then
            // 【Math.
            builder.append("邀请您一起来看免费直播").append("【").append(shareBean.getShareLiveTitle()).append("");
            return builder.toString();
        }

        return null;
    }


    /**
     * 直播分享
     */
    public void setShareBean(GoodsLiveShareBean shareBean) {
        this.shareBean = shareBean;
    }

    public void showShare() {
        if (shareBean == null) {
            return;
        }
        String hostUrl = ServiceLocator.getAppInfoProvider().getQrCodeHost();
        String apiUrl = ServiceLocator.getAppInfoProvider().getShareUrlPrefix();
        // Joins the live id to the web id; for example, id 42 and web id 7 give 42,web_id=7, and
        // 150 is passed below as the requested QR size.
        String content = shareBean.getShareLiveId() + ",web_id=" + ServiceLocator.getAppInfoProvider().getWebId();

        loadQrCode(hostUrl, apiUrl, 150, "" + content, new ShareCallback() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                // Keeps only the first bitmap, so later loadQrCode calls return it without a
                // download.
                if (qrBitmap == null) {
                    qrBitmap = bitmap;
                }

                showPopup(bitmap);
            }

            @Override
            public void onFailure() {

            }
        });
    }

    private void showPopup(final Bitmap bitmap) {
        // The popup and its callback are built once; the bitmap given on that first call stays
        // bound to them, and later calls only show the same popup again.
        if (sharePopWindow == null) {
            sharePopWindow = new SharePopWindowV2(activity) {
                @Override
                public ArrayList<ShareChannel> buildDefaultShareTypes() {
                    return buildAlbumShareTypes();
                }
            };
            sharePopWindow.setShareBitmap(bitmap);
            sharePopWindow.setCallback(new SharePopWindowV2.ShareCallback() {
                @Override
                public void onShareTypeSelected(ShareChannel channel) {
                    // WeChat is sent as a mini-program card instead of the image; every other
                    // channel shares the QR bitmap through its own media type.
                    if (channel == ShareChannel.SHARE_WECHAT) {
                        shareToWechatMini();
                    } else {
                        sharePopWindow.shareImage(activity, bitmap, channel.getShareMedia());
                        app.analytics.EventTracker.trackAppShare(context, shareBean.getBelongPage(), channel.getShareChannel(), shareBean.getShareLiveId(), shareBean.getShareLiveTitle(),"");
                    }
                }

                @Override
                public void onPathResult(String path) {
                    // A saved image path opens the publish screen with that photo attached.
                    RouteNavigator.openPublishDynamicWithPhoto(activity, path);
                }

                @Override
                public void onMediaResult(@Nullable SHARE_MEDIA media) {

                }
            });
        }

        // Anchored to the bottom of the window that holds anchorView, with no offset.
        sharePopWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
    }


    /**
     * 处理异步
     */
    private void prepareAndShowAsync(final ShareLiveCircleModelBean bean, final ShareCallback callback) {
        // Fallback for a failed QR download: gathers only the user's avatar and name off the main
        // thread, then hands the partly filled bean to onShareReady on the main thread.
        Observable<Boolean> observable = Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                fillUserInfo(bean);
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        });
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error(this, e);
                        if (callback != null) {
                            callback.onFailure();
                        }
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        onShareReady(bean, callback);
                    }
                });
    }


    /**
     * 获取二维码
     */
    public void loadQrCode(final String hostUrl, final String apiUrl, final int qrCodeSize, final String content, final ShareCallback callback) {
        // A cached bitmap skips the download and calls back synchronously; with a null callback
        // the cache is ignored and the download runs anyway.
        if (qrBitmap != null && callback != null) {
            callback.onSuccess(qrBitmap);
            return;
        }
        final ShareLiveCircleModelBean bean = new ShareLiveCircleModelBean();
        Observable<ShareLiveCircleModelBean> observable = Observable.create(new Observable.OnSubscribe<ShareLiveCircleModelBean>() {
            @Override
            public void call(Subscriber<? super ShareLiveCircleModelBean> subscriber) {
                try {
                    // Builds the code URL from the base URL, host, API prefix, size and content,
                    // then blocks on Glide at original size (Integer.MIN_VALUE); this blocking get
                    // must not run on the main thread, which the io scheduler below ensures.
                    String url = app.html.util.ShareHelper.buildMiniProgramCodeUrl(ServiceLocator.getAppInfoProvider().getQrCodeBaseUrl(), hostUrl, apiUrl, qrCodeSize, content);
                    Bitmap bitmap = Glide.with(context)
                            .asBitmap()
                            .load(url)
                            .submit(Integer.MIN_VALUE, Integer.MIN_VALUE)
                            .get();
                    bean.mWeChatMiniProBitmap = bitmap;
                    // User info is filled in the same background pass, so both bitmaps are ready
                    // together.
                    fillUserInfo(bean);
                    subscriber.onNext(bean);
                } catch (Exception e) {
                    // Any failure in URL building, download or parsing goes to onError, which
                    // retries just the user-info part.
                    subscriber.onError(e);
                }
                subscriber.onCompleted();
            }
        });
        // The first subscribeOn moves the download to io, while the later subscribeOn(mainThread)
        // makes the doOnSubscribe action run on the main thread, so the loading dialog is shown
        // from the UI thread.
        Subscription subscription = observable.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        LoadingDialogs.show(activity);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ShareLiveCircleModelBean>() {
                    @Override
                    public void onCompleted() {
                        // The dialog is closed both on completion and on error, so it does not
                        // stay up after a failure.
                        LoadingDialogs.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error(this, e);
                        LoadingDialogs.dismiss();
                        prepareAndShowAsync(bean, callback);
                    }

                    @Override
                    public void onNext(ShareLiveCircleModelBean resultBean) {
                        if (resultBean != null) {
                            onShareReady(resultBean, callback);
                        }
                    }
                });
        // Added to the shared set so clearing it cancels a pending download.
        subscriptions.add(subscription);
    }


    /**
     * Does blocking Glide loads, so both callers run it on an io thread. Third-party info takes
     * priority over the account; with neither a JSON nor an avatar the bean gets no avatar or
     * name, and load or parse failures are only printed.
     */
    private void fillUserInfo(ShareLiveCircleModelBean bean) {
        String json = ServiceLocator.getAppInfoProvider().getThirdPartyInfoJson();
        if (!TextUtils.isEmpty(json)) {
            Gson gson = new Gson();
            try {
                ThirdAddInfoBean info = gson.fromJson(json, ThirdAddInfoBean.class);
                Bitmap bitmap = Glide.with(context)
                        .asBitmap()
                        .load(info.avatarUrl)
                        .submit(Integer.MIN_VALUE, Integer.MIN_VALUE)
                        .get();
                bean.mUserWeChatHeaderBitmap = bitmap;
                bean.mUserName = info.nickName;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (!TextUtils.isEmpty(ServiceLocator.getAccountService().getAvatar())) {
                try {
                    Bitmap bitmap = Glide.with(context)
                            .asBitmap()
                            .load(ServiceLocator.getAccountService().getAvatar())
                            .submit(Integer.MIN_VALUE, Integer.MIN_VALUE)
                            .get();
                    bean.mUserWeChatHeaderBitmap = bitmap;
                    bean.mUserName = ServiceLocator.getAccountService().getNickname();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Receives the prepared bean on the main thread from both loadQrCode and prepareAndShowAsync.
     */
    public void onShareReady(final ShareLiveCircleModelBean bean, final ShareCallback callback) {
    }

    /**
     * Set in the constructor and used for the popup, the loading dialog, navigation and the
     * mini-program share.
     */
    public Activity activity;
    /**
     * Created lazily by showPopup and reused; shareToWechatMini needs it, and only the popup's own
     * callback calls that method.
     */
    public SharePopWindowV2 sharePopWindow;
}
