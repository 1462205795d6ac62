/*
 * Presents the goods panel as an orientation-aware EventView that hosts a GoodsWebView, and
 * forwards every GoodsView call to that dialog and on to the web view. The dialog resizes and
 * anchors itself when the orientation changes, hides its loading view once the page reports it has
 * loaded, and sends shopping clicks from the page back to the presenter. Every dismiss, whether
 * from the close button, the page or the presenter, posts a close-click event on EventBus. destroy
 * detaches the presenter, dismisses the panel and destroys the web view.
 */
package app.goods;

import android.content.Context;
import android.view.View;

import com.zaltenex.edu.R;
import com.zaltenex.edu.base.model.UrlParamsModel;
import com.zaltenex.edu.module.goods.widget.GoodsWebView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import f.j.c.m.b.LiveRoomClickEvent;
import f.j.c.l.ImageOptions;
import app.ui.dialog.DialogConfig;
import app.ui.view.EventView;
import app.live.common.display.Orientation;
import com.lorlanex.android.platform.utils.DisplayUtils;
import de.greenrobot.event.EventBus;

public class GoodsViewImpl implements GoodsContract.GoodsView {

    public static final String TAG = "LC:GoodsView";

    public GoodsContract.GoodsPresenter presenter;
    public GoodsDialog dialog;

    public GoodsViewImpl(Context context, DialogConfig config) {
        dialog = new GoodsDialog(context, config);
    }

    @Override
    public void setPresenter(GoodsContract.GoodsPresenter presenter) {
        this.presenter = presenter;
        // The presenter is attached here, so wiring is complete once setPresenter returns.
        presenter.attachView(this);
    }

    @Override
    public void setTeams(long[] value) {
        dialog.setTeams(value);
    }

    @Override
    public void setProducts(long[] value) {
        dialog.setProducts(value);
    }

    @Override
    public void setActivityBtnState(boolean state) {
        dialog.setActivityBtnState(state);
    }

    @Override
    public void setFlashSale(long[] successUserId) {
        dialog.setFlashSale(successUserId);
    }

    @Override
    public void setUrlParams(UrlParamsModel params) {
        dialog.setUrlParams(params);
    }

    @Override
    public void showGoods() {
        dialog.show();
    }

    @Override
    public void destroy() {
        // Order matters: detaching stops presenter updates, dismiss closes the panel, then
        // releaseWebView frees the page before the dialog is dropped; setPresenter must have run
        // first.
        presenter.detachView();
        if (dialog != null) {
            dialog.dismiss();
            dialog.releaseWebView();
            dialog = null;
        }
    }

    @Override
    public void dismissGoods() {
        dialog.dismiss();
    }

    @Override
    public void updateBuyState(boolean bought, String goodsUrl, int buyCount) {
        dialog.setBuyState(bought, goodsUrl, buyCount);
    }

    /**
     * Inner class so its listeners can call the outer dismissGoods and reach presenter directly.
     */
    public class GoodsDialog extends EventView {

        public Context context;
        public View loadingView;
        public View closeButton;
        public GoodsWebView webView;

        public GoodsDialog(Context context, DialogConfig config) {
            super(context);
            this.context = context;
            hideStatusBar();
            setOrientationAware();
            hideNavigationBar();
            setConfig(config);
            setAnimDuration(400);
            setListener(new EventView.ResultListener() {
                @Override
                public void onResult(EventView eventView, Orientation orientation) {
                    // Portrait uses the full short-side width and ImageOptions.portraitHeight with
                    // the web view not full screen; landscape uses 375 dp wide by the short side
                    // tall with full screen mode on.
                    if (orientation == Orientation.Portrait) {
                        eventView.setGravity(80 + 1);
                        eventView.setSize(ImageOptions.screenShortSide, ImageOptions.portraitHeight);
                        // The null checks cover callbacks arriving before the web view is looked
                        // up below or after releaseWebView.
                        if (webView != null) {
                            webView.setFullScreen(false);
                        }
                    } else {
                        eventView.setGravity(80 + 5);
                        eventView.setSize(DisplayUtils.dip2px(context, 375f), ImageOptions.screenShortSide);
                        if (webView != null) {
                            webView.setFullScreen(true);
                        }
                    }
                }
            });

            setContentView(R.layout.lc_dialog_goods);
            loadingView = findViewById(R.id.lc_p_loading_view);
            closeButton = findViewById(R.id.lc_dialog_goods_close);
            closeButton.setClickable(true);
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    // Goes through the outer dismissGoods, so a close tap ends in this dialog's
                    // dismiss and its close event.
                    dismissGoods();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            webView = findViewById(R.id.lc_dialog_goods_webview);
            webView.setCallback(new GoodsWebView.Callback() {
                @Override
                public void onClose() {
                    dismissGoods();
                }

                @Override
                public void onLoaded() {
                    // The loading indicator stays visible until the page calls back.
                    if (loadingView != null) {
                        loadingView.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onGoShopping(String goodsUrl) {
                    // If setPresenter has not run yet the click is dropped.
                    if (presenter != null) {
                        presenter.goShopping(goodsUrl);
                    }
                }
            });

            webView.setBackgroundColor(0);   // 透明的
            webView.setBackground(getContext().getResources().getDrawable(R.drawable.lc_bg_goods));
        }

        @Override
        public void dismiss() {
            // Posts a LiveRoomClickEvent built from the goods seat and close-button string
            // resources after each dismiss, including ones from the presenter and from destroy.
            super.dismiss();
            EventBus.getDefault().post(new LiveRoomClickEvent("LiveRoomClick",
                    context.getResources().getString(R.string.event_belong_seat_goods),
                    context.getResources().getString(R.string.event_button_close),
                    null)
            );
        }

        private void setTeams(long[] value) {
            webView.setTeams(value);
        }

        private void setProducts(long[] value) {
            webView.setProducts(value);
        }

        private void setActivityBtnState(boolean state) {
            webView.setMyActivityBtnState(state);
        }

        private void setFlashSale(long[] successUserId) {
            webView.setFlashSale(successUserId);
        }

        private void setUrlParams(UrlParamsModel params) {
            webView.setUrlParams(params);
        }

        private void setBuyState(boolean bought, String goodUrl, int buyNum) {
            webView.setBuyState(bought, goodUrl, buyNum);
        }

        @Override
        public void releaseWebView() {
            // Destroys the page and clears the field so later orientation callbacks skip it.
            super.releaseWebView();
            if (webView != null) {
                webView.destroy();
                webView = null;
            }
        }
    }
}
