/*
 * Stand-in for the live classroom SDK's WebView (com.zaltenex.ghost.widget.webview.WebViewExt): loadPage loads a
 * URL, callJs runs script in the page (loadWebUrl and evaluateJs are the same under the names SeckillWebView uses), and
 * setTouchable(false) lets touches pass through the page.
 */
package com.zaltenex.ghost.widget.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class WebViewExt extends WebView {

    private boolean touchable = true;

    public WebViewExt(Context context) {
        super(context);
    }

    public WebViewExt(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WebViewExt(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void loadPage(String url) {
        loadUrl(url);
    }

    public void callJs(String script) {
        evaluateJavascript(script, null);
    }

    public void loadWebUrl(String url) {
        loadPage(url);
    }

    public void evaluateJs(String script) {
        callJs(script);
    }

    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return touchable && super.onTouchEvent(event);
    }
}
