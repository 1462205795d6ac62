/*
 * A WebView that configures itself the same way from each of its three constructors and locks its
 * client type. initSettings runs WebViewInitializer, enables JavaScript with default caching and,
 * on API 21 and up, compatibility mixed-content mode, then installs a fresh HAWebViewClient. The
 * setWebViewClient override rejects any other client type after that.
 */
package com.lorlanex.android.highavailable.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.core.common.web.WebViewInitializer;
import app.core.common.web.client.HAWebViewClient;

public class HAWebView extends WebView {

    public HAWebView(Context context) {
        super(context);
        initSettings(context);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initSettings(Context context) {
        WebViewInitializer.init(context);
        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Calls super directly so that installing the default client does not go through the type
        // check in the override below.
        super.setWebViewClient(new HAWebViewClient());
    }

    @Override
    public void setWebViewClient(WebViewClient client) {
        // A null client also fails instanceof, so clearing the client throws as well.
        if (!(client instanceof HAWebViewClient)) {
            throw new IllegalArgumentException("WebViewClient should be HAWebViewClient!");
        }
        super.setWebViewClient(client);
    }

    public HAWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSettings(context);
    }

    public HAWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSettings(context);
    }
}
