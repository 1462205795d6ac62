package com.zaltenex.edu.module.address.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.zaltenex.ghost.widget.webview.WebViewExt;

import app.live.base.widget.webview.UrlWebViewClient;

/**
 * The shipping-address page of the goods bought in class; the page closes itself through hqclasssdk://closeWindow.
 */
public class AddressWebView extends WebViewExt {

    /** Told when the page asks to close. */
    public interface Callback {
        void onClose();
    }

    private Callback callback;

    public AddressWebView(Context context, AttributeSet attrs) {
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
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
