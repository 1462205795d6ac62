/*
 * Shows advertisements in a full-screen dialog that is created on first use and hosts a web view.
 * When the presenter calls showAd, a null ad hides the dialog and any other ad shows it and loads
 * that ad's URL. The dialog changes its size and its visible close button with screen orientation,
 * keeping the web view at a 480:630 width-to-height ratio. Closing by button or by web callback
 * posts an AdCloseEvent with the most recently dispatched ad. setPresenter must run before destroy
 * or showDialog, because both use the presenter.
 */
package com.zaltenex.edu.ad.view;

import android.content.Context;
import android.view.View;

import com.zaltenex.edu.R;
import com.zaltenex.edu.ad.event.AdCloseEvent;
import com.zaltenex.edu.module.ad.widget.AdWebView;

import app.ui.view.EventView;
import f.j.c.l.ImageOptions;
import app.ui.dialog.DialogConfig;
import app.live.common.display.Orientation;
import app.html.util.ViewUtils;
import app.live.notice.NoticeItem;
import de.greenrobot.event.EventBus;

/**
 * @descrip 广告展示View
 */

public class AdView implements AdContract.View2 {
    private static final String TAG = "AdView";

    private Context context;
    private DialogConfig config;

    private AdContract.Presenter presenter;
    //弹窗广告界面
    private AdDialog adDialog;

    public AdView(Context context, DialogConfig config) {
        this.context = context;
        this.config = config;
    }

    @Override
    public void setPresenter(AdContract.Presenter presenter) {
        this.presenter = presenter;
        // Attaching may call showAd straight away with the model's first ad, so the dialog can
        // appear during this call.
        this.presenter.attachView(this);
    }

    @Override
    public void destroy() {
        // Detaching first stops presenter events from reaching showAd while the dialog is torn
        // down.
        presenter.detachView();
        if (adDialog != null) {
            adDialog.dismiss();
            adDialog.destroy();
            adDialog = null;
        }
    }

    @Override
    public void showAd(NoticeItem ad) {
        if (ad == null) {
            dismissDialog();
        } else {
            showDialog(ad);
        }
    }

    private void showDialog(NoticeItem ad) {
        if (adDialog == null) {
            adDialog = new AdDialog(context, config);
            // Set only when the dialog is first built; the web view was already looked up in the
            // dialog constructor, so it is not null here.
            adDialog.setToken(presenter.getUrl());
        }

        // Shown before dispatch so a reused dialog becomes visible again after an earlier dismiss;
        // dispatch then replaces the stored ad and reloads the web view.
        adDialog.show();
        adDialog.dispatch(ad);
    }

    private void dismissDialog() {
        if (adDialog != null) {
            adDialog.dismiss();
        }
    }

    private class AdDialog extends EventView {
        View closePortraitButton;
        View closeLandscapeButton;
        AdWebView webView;

        NoticeItem ad;


        public AdDialog(Context context, DialogConfig config) {
            super(context);
            setFullScreen(true);
            setImmersive(true);
            initWindow();
            setDimEnabled(true);
            setOrientationAware();

            // Outside taps cannot close the ad; it closes only through the close buttons or the
            // web view's close callback.
            setCanceledOnTouchOutside(false);

            setConfig(config);

            setPriority(500);
            setListener(new ResultListener() {
                @Override
                public void onResult(EventView dialog, Orientation orientation) {
                    if (Orientation.Portrait == orientation) {
                        // 竖屏模式
                        AdDialog.this.setSize(ImageOptions.screenShortSide, ImageOptions.portraitHeight);
                        // The listener is registered before the content view and lookups, so views
                        // are fetched again here; findViews fills only the fields that are still
                        // null.
                        refreshViews();
                        closePortraitButton.setVisibility(View.VISIBLE);
                        closeLandscapeButton.setVisibility(View.GONE);

                        // Portrait sizes from the width: with a short side of 1080 the width is
                        // 864 and the height is 864*630/480 = 1134.
                        int webViewWidth = (int) (ImageOptions.screenShortSide * 0.8f);
                        int webViewHeight = (int) (webViewWidth * 630f / 480f);
                        ViewUtils.setSize(webView, webViewWidth, webViewHeight);
                    } else {
                        // 横屏模式
                        AdDialog.this.setSize(ImageOptions.screenLongSide, ImageOptions.screenShortSide);
                        refreshViews();
                        closePortraitButton.setVisibility(View.GONE);
                        closeLandscapeButton.setVisibility(View.VISIBLE);

                        // Landscape sizes from the height: with a short side of 1080 the height is
                        // 972 and the width is 972*480/630, truncated to 740.
                        int webViewHeight = (int) (ImageOptions.screenShortSide * 0.9f);
                        int webViewWidth = (int) (webViewHeight * 480f / 630f);
                        ViewUtils.setSize(webView, webViewWidth, webViewHeight);
                    }
                }
            });

            setContentView(R.layout.lc_dlg_ad);

            int[] closeButtonIds = {R.id.lc_ad_close_p, R.id.lc_ad_close_l};
            for (int id : closeButtonIds) {
                View view = findViewById(id);
                view.setClickable(true);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AdDialog.this.dismiss();
                        // The ad field is read at click time, so the event names the ad from the
                        // latest dispatch.
                        EventBus.getDefault().post(new AdCloseEvent(ad));
                    }
                });
            }

            findViews();
            webView.setTouchable(true);
            webView.setCallback(new AdWebView.Callback() {
                @Override
                public void onClose() {
                    // This only posts the event; unlike the buttons, it does not dismiss the
                    // dialog.
                    EventBus.getDefault().post(new AdCloseEvent(ad));
                }
            });
        }

        public void refreshViews() {
            findViews();
        }

        private void findViews() {
            if (null == closePortraitButton) {
                closePortraitButton = findViewById(R.id.lc_ad_close_p);
            }

            if (null == closeLandscapeButton) {
                closeLandscapeButton = findViewById(R.id.lc_ad_close_l);
            }

            if (null == webView) {
                webView = (AdWebView) findViewById(R.id.lc_ad_webview);
            }
        }

        public NoticeItem getAd() {
            return ad;
        }

        public void setToken(String url) {
            webView.setEduToken(url);
        }

        public void dispatch(NoticeItem ad) {
            this.ad = ad;
            // Requires a non-null ad; showAd sends null to dismissDialog instead.
            webView.load(ad.url, ad.extra);
        }
    }

}
