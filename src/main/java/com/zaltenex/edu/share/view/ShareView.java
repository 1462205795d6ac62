/*
 * Presents a share dialog with buttons for moments, WeChat and a copyable key; the dialog is
 * created on first show and then reused. Each button's tag holds its ShareType, and a tap asks the
 * presenter for share info on an IO thread and handles the result on the main thread. A key result
 * goes to the clipboard. Other results become ShareContent posted as a ShareContentEvent.
 * Analytics click events are posted for the choice and for every dismiss. Destroying the dialog
 * cuts off pending requests through a subject used with takeUntil.
 */
package com.zaltenex.edu.share.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.zaltenex.edu.R;

import app.share.ShareInfo2;
import app.share.ShareType;
import app.ui.view.EventView;
import lib.live.common.thirdparty.model.ShareContent;
import lib.live.common.thirdparty.model.ShareContent.Platform;
import com.zaltenex.edu.share.event.ShareContentEvent;
import f.j.c.l.ImageOptions;
import f.j.c.m.b.LiveRoomClickEvent;
import app.ui.dialog.DialogConfig;
import app.live.common.display.Orientation;
import lib.live.common.thirdparty.model.ShareChannel;
import core.share.MiniProgramFeedback;
import core.share.UrlFeedback;
import core.share.WxCodeFeedback;
import de.greenrobot.event.EventBus;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

/**
 * @descrip 分享View
 */

public class ShareView implements ShareContract.View2 {
    private static final String TAG = "ShareView";

    private Context context;
    private DialogConfig config;

    private ShareContract.Presenter presenter;

    private ShareDialog shareDialog;

    public ShareView(Context context, DialogConfig config) {
        this.context = context;
        this.config = config;
    }

    @Override
    public void destroy() {
        // Requires setPresenter to have run first; the dialog's dismiss override also posts a
        // close tracking event here.
        presenter.detachView();
        if (shareDialog != null) {
            shareDialog.dismiss();
            shareDialog.destroy();
            shareDialog = null;
        }
    }

    @Override
    public void setPresenter(ShareContract.Presenter presenter) {
        this.presenter = presenter;
        presenter.attachView(this);
    }

    @Override
    public void show2() {
        // Built once and reused, so its listeners and destroy subject live until destroy.
        if (shareDialog == null) {
            shareDialog = new ShareDialog(context, config);
        }

        shareDialog.show();
    }

    private class ShareDialog extends EventView {

        /**
         * Emits from destroy; each share request is wrapped with takeUntil on it, so results
         * arriving after destroy are not delivered.
         */
        private PublishSubject<String> destroySubject = PublishSubject.create();

        public ShareDialog(Context context, DialogConfig config) {
            super(context);
            initWindow();
            setOrientationAware();
            setConfig(config);


            setPriority(450);
            setListener(new ResultListener() {
                @Override
                public void onResult(EventView dialog, Orientation orientation) {
                    // Portrait gives a bottom-anchored sheet that is not full screen; landscape
                    // gives a full-screen, centered dialog.
                    if (Orientation.Portrait == orientation) {
                        dialog.setFullScreen(false);
                        dialog.setImmersive(false);
                        dialog.setGravity(Gravity.BOTTOM | Gravity.CENTER);
                    } else {
                        dialog.setFullScreen(true);
                        dialog.setImmersive(true);
                        dialog.setGravity(Gravity.CENTER);
                    }
                }
            });

            setContentView(R.layout.lc_dlg_share);
            // The width stays at the screen's short side in both orientations.
            setWidth(ImageOptions.screenShortSide);

            findViewById(R.id.lc_dlg_share_close).setClickable(true);
            findViewById(R.id.lc_dlg_share_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShareDialog.this.dismiss();

                }
            });

            View.OnClickListener shareClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag is set in the loop at the end of the constructor from the array that
                    // is index-aligned with the button ids.
                    final ShareType shareType = (ShareType) v.getTag();

                    //获取ShareInfo2
                    presenter.share(shareType)
                            .subscribeOn(Schedulers.io())
                            .takeUntil(destroySubject)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<ShareInfo2>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    // Only a toast with the error message is shown; the dialog
                                    // stays open.
                                    Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onNext(ShareInfo2 shareInfo) {
                                    // Key results skip WeChat: the title is copied as plain text,
                                    // labelled with the package name.
                                    if (shareInfo.getShareType() == ShareType.Key) {
                                        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                                        ClipData clip = ClipData.newPlainText(getContext().getPackageName(), shareInfo.getTitle());
                                        clipboard.setPrimaryClip(clip);
                                        Toast.makeText(getContext(), "复制成功", Toast.LENGTH_SHORT).show();

                                        // Guard before reading string resources through the outer
                                        // view's context.
                                        if (context != null) {
                                            trackClick(getShareView().context.getResources().getString(R.string.event_button_share_kl));
                                        }
                                    } else {
                                        // Every type other than Moment maps to a WeChat session.
                                        Platform platform = shareInfo.getShareType() == ShareType.Moment
                                                ? Platform.WxTimeline : Platform.WxSession;

                                        // The choice runs in order. A non-empty mini program user
                                        // name wins and uses the WeChat-specific title and
                                        // description. Otherwise a non-empty code path selects
                                        // WxCodeFeedback built from the code URL. Otherwise a
                                        // plain URL feedback is used.
                                        String title, desc;
                                        final ShareChannel feedback;
                                        //如果是微信小程序
                                        if (!TextUtils.isEmpty(shareInfo.getWxUserName())) {
                                            title = shareInfo.getWxTitle();
                                            desc = shareInfo.getWxDesc();
                                            feedback = new MiniProgramFeedback(shareInfo.getWxUserName(),
                                                    shareInfo.getWxPath(), shareInfo.getWebPageUrl());
                                        } else {
                                            title = shareInfo.getTitle();
                                            desc = shareInfo.getDesc();

                                            if (!TextUtils.isEmpty(shareInfo.getWxCodePath())) {
                                                //小程序码
                                                feedback =  new WxCodeFeedback(shareInfo.getWxCodeUrl());
                                            } else {
                                                feedback = new UrlFeedback(shareInfo.getUrl());
                                            }
                                        }

                                        ShareContent shareContent = new ShareContent(platform,
                                                title,
                                                desc,
                                                null,
                                                feedback
                                        );

                                        // Sending is left to subscribers of ShareContentEvent;
                                        // nothing here calls a WeChat API directly.
                                        EventBus.getDefault().post(new ShareContentEvent(shareContent));

                                        if (context != null) {
                                            // Any type other than Wechat is tracked under the
                                            // moments button name.
                                            if (shareInfo.getShareType() == ShareType.Wechat) {
                                                trackClick(getShareView().context.getResources().getString(R.string.event_button_share_wx));
                                            } else {
                                                trackClick(getShareView().context.getResources().getString(R.string.event_button_share_pyq));
                                            }
                                        }
                                    }

                                    // Runs in both branches; the overridden dismiss then adds a
                                    // close tracking event after the share event.
                                    ShareDialog.this.dismiss();
                                }
                            });
                }
            };

            // Index-aligned arrays: the i-th button id gets the i-th ShareType as its tag, so
            // reordering one array requires reordering the other.
            int[] shareBtnIdArray = {R.id.lc_dlg_share_moments, R.id.lc_dlg_share_wechat, R.id.lc_dlg_share_key};
            ShareType[] shareTypeArray = {ShareType.Moment, ShareType.Wechat, ShareType.Key};
            for (int i = 0; i < shareBtnIdArray.length; i++) {
                View btn = findViewById(shareBtnIdArray[i]);
                btn.setClickable(true);
                btn.setTag(shareTypeArray[i]);
                btn.setOnClickListener(shareClickListener);
            }
        }

        private void trackClick(String bName) {
            sendTrackEvent(bName);
        }

        private void sendTrackEvent(String belong) {
            // Arguments in order are the event name, the share-seat resource string, the button
            // name passed from trackClick, and null.
            LiveRoomClickEvent event = new LiveRoomClickEvent("LiveRoomClick", getShareView().context.getResources().getString(R.string.event_belong_seat_share), belong, null);
            EventBus.getDefault().post(event);
        }

        @Override
        public void destroy() {
            super.destroy();
            // super.destroy runs first; the subject then emits to stop pending requests and
            // completes, so later emissions have no effect.
            destroySubject.onNext("destroy");
            destroySubject.onCompleted();
        }

        @Override
        public void dismiss() {
            // Every dismiss posts a close tracking event when the outer context is non-null. This
            // includes the dismiss after a successful share and the one from ShareView.destroy.
            super.dismiss();
            if (context != null) {
                trackClick(getShareView().context.getResources().getString(R.string.event_button_close));
            }
        }

        /**
         * Gives the nested anonymous classes an explicit path to the outer ShareView's fields.
         */
        private ShareView getShareView() {
            return ShareView.this;
        }

    }
}
