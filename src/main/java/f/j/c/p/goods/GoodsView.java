/*
 * Shows the shipping-address form as a web page inside an EventView dialog, and tears that dialog
 * down. showDialog builds the dialog on first use and reuses it. closeDialog is reached from the
 * close button or from the web page's close callback; it dismisses and destroys the dialog and
 * then tells the presenter, which posts a reload event. When the dialog stops any other way, its
 * onStop calls destroy instead, which tears down without telling the presenter. The closing flag
 * keeps these two paths from both running for one dialog.
 */
package f.j.c.p.goods;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.zaltenex.edu.R;
import com.zaltenex.edu.module.address.view.AddressWebView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import f.j.c.l.ImageOptions;
import app.ui.dialog.DialogConfig;
import app.ui.view.EventView;
import app.live.common.display.Orientation;

/**
 * 实物 Dialog 显示
 */
public class GoodsView implements GoodsContract.View2 {
    public static final String TAG = "LC:GoodsView";
    public Context context;
    public GoodsContract.Presenter presenter;
    public GoodsDialog dialog;
    public DialogConfig config;

    public GoodsView(Context context, DialogConfig config) {
        this.context = context;
        this.config = config;
    }

    @Override
    public void setPresenter(GoodsContract.Presenter presenter) {
        this.presenter = presenter;
        this.presenter.attachView(this);
    }

    @Override
    public void showDialog() {
        // The dialog is created once and reused until closeDialog or destroy sets it back to null;
        // the next call after that builds a new one.
        if (dialog == null) {
            dialog = new GoodsDialog(context, config);
        }
        dialog.show();
    }

    @Override
    public void destroy() {
        if (dialog != null) {
            dialog.dismiss();
            if (dialog != null) {
                dialog.destroy();
            }
            dialog = null;
        }
    }

    @Override
    public void closeDialog() {
        if (dialog != null) {
            // Set before dismiss so that onStop, if it runs, sees the flag and does not run
            // GoodsView.destroy on the same dialog.
            dialog.closing = true;
            dialog.dismiss();
            dialog.destroy();
            // Only this path notifies the presenter; destroy tears down without notifying it.
            if (presenter != null) {
                presenter.onAddressClosed();
            }
            dialog = null;
        }
    }

    /**
     * 收货地址 Dialog
     */
    public class GoodsDialog extends EventView {
        public boolean closing = false;
        public AddressWebView webView;

        public GoodsDialog(Context context, DialogConfig config) {
            super(context);
            initWindow();
            initStyle();
            setDimEnabled(true);
            setConfig(config);

            setPriority(500);
            setListener(new ResultListener() {
                @Override
                public void onResult(EventView eventView, Orientation orientation) {
                    // Portrait anchors the dialog to the bottom at portraitHeight. Landscape
                    // centers it with a height 50 less than the short side, so a short side of
                    // 1080 gives 1080 by 1030.
                    if (orientation == Orientation.Portrait) {
                        eventView.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                        eventView.setSize(ImageOptions.screenShortSide, ImageOptions.portraitHeight);
                    } else {
                        eventView.setGravity(Gravity.CENTER);
                        eventView.setSize(ImageOptions.screenShortSide, ImageOptions.screenShortSide - 50);
                    }
                }
            });

            setContentView(R.layout.lc_dialog_address);
            View closeBtn = findViewById(R.id.lc_dialog_address_close);
            closeBtn.setClickable(true);
            closeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    closeDialog();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            webView = findViewById(R.id.lc_dialog_address_webview);
            webView.setCallback(new AddressWebView.Callback() {
                @Override
                public void onClose() {
                    // The web page asked to close; the flag is set before closeDialog for the same
                    // reason closeDialog sets it.
                    GoodsDialog.this.closing = true;
                    closeDialog();
                }
            });
        }

        @Override
        public void onStop() {
            super.onStop();
            // Reached only when the dialog stops without closeDialog having set the flag. Setting
            // the flag first stops a second pass, and destroy drops the dialog so the next
            // showDialog makes a fresh one.
            if (!closing) {
                closing = true;
                GoodsView.this.destroy();
            }
        }

        @Override
        public void show() {
            super.show();
        }

        @Override
        public void destroy() {
            // Releases the web view before the base teardown and nulls it, so a repeated destroy
            // skips this step.
            if (webView != null) {
                webView.destroy();
                webView = null;
            }
            super.destroy();
        }
    }
}
