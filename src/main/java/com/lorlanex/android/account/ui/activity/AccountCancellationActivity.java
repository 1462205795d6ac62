/*
 * Shows the account cancellation notice in a web view and keeps the cancel button disabled until a
 * confirmation checkbox is ticked. Tapping the enabled button opens a bottom dialog whose only
 * action calls the service phone number of the cached user. The page URL also comes from the
 * cached user, with a fixed page used when it is empty. onCreate sets the layout before
 * initContent, because every view lookup needs it, and onDestroy takes the web view apart.
 */
package com.lorlanex.android.account.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.lorlanex.android.account.R;
import com.lorlanex.android.platform.AppBasePermissionActivity;
import com.lorlanex.android.platform.widgets.HqWebView;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.sankuai.waimai.router.annotation.RouterUri;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.account.UserHolder;
import app.ui.common.SelectDialog;
import app.http.state.DialogButton;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered with the router under this path, so it can be opened by URI as well as through start.
 */
@RouterUri(path = "/accountCancellation")
public class AccountCancellationActivity extends AppBasePermissionActivity{
    public TitleBar mTitleBar;
    public HqWebView webView;
    public SelectDialog selectDialog;


    @SuppressLint("SetJavaScriptEnabled")
    private void initContent() {
        getServicePhone();
    }


    /**
     * Plain launch with no extras, because the activity reads everything it needs from the cached
     * user.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, AccountCancellationActivity.class));
    }

    /**
     * Despite its name, this wires the whole screen: it binds the checkbox, the cancel button and
     * the dialog, configures the web view and loads the notice page. The layout must already be
     * set, otherwise the lookups return null.
     */
    public void getServicePhone() {
        webView = findViewById(R.id.detail_ttx);
        CheckBox checkBox=findViewById(R.id.checkbox);
        Button cancellation =findViewById(R.id.btn_cancellation);

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The checkbox state alone drives whether the cancel button is enabled: ticked
                // enables it, unticked disables it.
                cancellation.setEnabled(b);
                SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
            }
        });

        cancellation.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // The dialog is built on the first tap and reused after that. Its button label
                // keeps the service number that was read on that first tap.
                if (selectDialog == null){
                    selectDialog = new SelectDialog(AccountCancellationActivity.this) {
                        @Override
                        public View createItemView() {
                            return LayoutInflater.from(AccountCancellationActivity.this).inflate(R.layout.account_dialog_item_select, null);
                        }
                    };
                    DialogButton button = new DialogButton("呼叫 " + UserHolder.getUser().getServicePhone());
                    List<DialogButton> data = new ArrayList<>();
                    data.add(button);
                    selectDialog.setData(data);
                    selectDialog.setListener(new SelectDialog.ItemClickListener() {
                        @Override
                        public void onItemClick(DialogButton item, int id) {
                            // The number is read again from the cached user on each click, so the
                            // call uses the current value even if the label is older.
                            callPhone(UserHolder.getUser().getServicePhone());
                        }
                    });
                }
                selectDialog.showAtBottomFullWidth();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // Unticking after the listener is attached sends a checked state from the layout through
        // the listener, which disables the button. If the box is already unticked, no callback
        // fires.
        checkBox.setChecked(false);
        WebSettings webSettings = webView.getSettings();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        // The notice page may need scripts; zoom is turned off and text is decoded as UTF-8.
        webSettings.setJavaScriptEnabled(true);

        // Most callbacks are left empty. Only page finish is forwarded, so the custom view can run
        // its own completion handling.
        webView.setCallBack(new HqWebView.CallBack() {

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                return null;
            }

            @Override
            public void onLoadResource(WebView view, String url) {
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                 ((HqWebView)view).onPageFinished();
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }

            // Returning false lets the web view load every link itself instead of passing it to
            // another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });

        String url = UserHolder.getUser().getCancellationTipsUrl();
        // An empty or null URL from the cached user falls back to the fixed notice page.
        if (TextUtils.isEmpty(url)) {
            url = "http://m.example/statics/m/xieyi/log_off_tips.html";
        }
        // Loaded through the analytics helper, which also performs the load on the web view.
        SensorsDataAutoTrackHelper.loadUrl(webView, url);


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_activity_cannellation);
        mTitleBar = findViewById(R.id.title_bar);
        initContent();
    }


    /**
     * The web view is cleared, removed from its parent and then destroyed. The field is set to
     * null so that a repeated destroy skips this block.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.clearFormData();
            webView.clearHistory();
            webView.clearCache(true);
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }


    }


}
