/*
 * Loads a page with JavaScript and DOM storage on, adding the token and an optional extra as query
 * parameters. A navigation to the closeWindow scheme is caught in the client and becomes a
 * Callback.onClose call. Any other URL goes on to UrlWebViewClient.
 */
package com.zaltenex.edu.module.ad.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.zaltenex.ghost.widget.webview.WebViewExt;

import app.live.base.widget.webview.UrlWebViewClient;

/**
 * The pop-up ad's page: loaded with the room's token; the page closes itself through hqclasssdk://closeWindow.
 */
public class AdWebView extends WebViewExt {

    /** Told when the page asks to close. */
    public interface Callback {
        void onClose();
    }

    private Callback callback;
    /**
     * load reads this at call time, so setEduToken must come first for the page to get the room's
     * token.
     */
    private String eduToken = "";

    public AdWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        setWebViewClient(new UrlWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("hqclasssdk://closeWindow")) {
                    if (callback != null) {
                        callback.onClose();
                    }
                    // Returning true stops the WebView from loading the close URL, even when no
                    // callback is set.
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setEduToken(String eduToken) {
        this.eduToken = eduToken;
    }

    public void load(String url, String extra) {
        // appendQueryParameter encodes the value and keeps the existing query: a URL ending in
        // ?id=3 gets the token added after it as a second parameter.
        Uri.Builder builder = Uri.parse(url).buildUpon().appendQueryParameter("zaltenex_token", eduToken);
        if (extra != null) {
            builder.appendQueryParameter("extra", extra);
        }
        loadPage(builder.build().toString());
    }
}
