package com.zaltenex.edu.module.teacherappraise.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.zaltenex.ghost.widget.webview.WebViewExt;

import app.live.base.widget.webview.UrlWebViewClient;
import app.push.Logger;
import app.live.room.module.appraise.event.EvaluationSuccessEvent;

public class AppraiseWebView extends WebViewExt {
    public static final String TAG = "AppraiseWebView";

    /**
     * Host hooks for the page's outcomes; the field may stay null, and every call site checks for
     * that.
     */
    public interface Callback {
        void onEvaluationCancel();
        void onEvaluationSuccess();
        void onEvaluationSubmit();
    }

    public Callback callback;

    public AppraiseWebView(Context context) {
        super(context);
        initWebView();
    }

    public AppraiseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebView();
    }

    public AppraiseWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initWebView();
    }

    private void initWebView() {
        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        setTouchable(true);
        setWebViewClient(new UrlWebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Only a load whose progress has reached 100 triggers onEvaluationSuccess.
                if (view.getProgress() >= 100 && callback != null) {
                    callback.onEvaluationSuccess();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Exact string matches only: an address with a query or trailing slash falls
                // through to the last branch.
                if (url.equals("hqclasssdk://evaluation_cancel")) {
                    Logger.d(TAG, "evaluation_cancel");
                    // 评价取消
                    if (callback != null) {
                        callback.onEvaluationCancel();
                    }
                    // Returning true keeps the WebView from trying to load the custom scheme.
                    return true;
                } else if (url.equals("hqclasssdk://evaluation_success")) {
                    Logger.d(TAG, "evaluation_success");
                    // 评论成功
                    if (callback != null) {
                        callback.onEvaluationCancel();
                    }
                    EvaluationSuccessEvent evaluationSuccessEvent = new EvaluationSuccessEvent();
                    de.greenrobot.event.EventBus.getDefault().post(evaluationSuccessEvent);
                    return true;
                } else if (url.equals("hqclasssdk://evaluation_submit")) {
                    // The submit address only notifies the host; no event is posted.
                    if (callback != null) {
                        callback.onEvaluationSubmit();
                    }
                    return true;
                } else {
                    // Other URLs keep UrlWebViewClient's handling.
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }
        });
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
