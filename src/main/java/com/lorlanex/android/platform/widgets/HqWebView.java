package com.lorlanex.android.platform.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A WebView that hands its page events to one CallBack instead of a WebViewClient and a
 * WebChromeClient. Used with wrap_content height inside lists: onPageFinished() re-measures the
 * view so it takes the height of the loaded content.
 */
public class HqWebView extends WebView {

    private CallBack callBack;

    public HqWebView(Context context) {
        super(context);
        init();
    }

    public HqWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HqWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setWebViewClient(new CallBackWebViewClient());
        setWebChromeClient(new CallBackChromeClient());
    }

    /**
     * The callback gets every page event from now on; null drops them (links then open in this
     * view).
     */
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public CallBack getCallBack() {
        return callBack;
    }

    /**
     * Called by the callback once the page has loaded. Lays the view out again, so a wrap_content
     * view grows or shrinks to the page's content height.
     */
    public void onPageFinished() {
        requestLayout();
        invalidate();
    }

    /**
     * Page events of an HqWebView. Every method does nothing by default (shouldOverrideUrlLoading
     * returns false, so the view follows the link itself); override the ones needed.
     */
    public abstract static class CallBack {

        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        public void onPageFinished(WebView view, String url) {
        }

        public void onLoadResource(WebView view, String url) {
        }

        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        }

        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return null;
        }

        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return false;
        }

        public void onProgressChanged(WebView view, int newProgress) {
        }
    }

    private class CallBackWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (callBack != null) {
                callBack.onPageStarted(view, url, favicon);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (callBack != null) {
                callBack.onPageFinished(view, url);
            }
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            if (callBack != null) {
                callBack.onLoadResource(view, url);
            }
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            if (callBack != null) {
                callBack.onReceivedError(view, errorCode, description, failingUrl);
            }
        }

        @Override
        @SuppressWarnings("deprecation")
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return callBack != null ? callBack.shouldInterceptRequest(view, url) : null;
        }

        @Override
        @SuppressWarnings("deprecation")
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return callBack != null && callBack.shouldOverrideUrlLoading(view, url);
        }
    }

    private class CallBackChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (callBack != null) {
                callBack.onProgressChanged(view, newProgress);
            }
        }
    }
}
