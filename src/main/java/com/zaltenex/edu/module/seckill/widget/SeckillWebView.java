package com.zaltenex.edu.module.seckill.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.zaltenex.edu.base.model.UrlParamsModel;
import com.zaltenex.ghost.widget.webview.WebViewExt;

import app.live.base.util.StringUtils;
import app.live.base.widget.webview.UrlWebViewClient;
import app.push.Logger;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class SeckillWebView extends WebViewExt {
    public static final String TAG = "SeckillWebView";
    public Callback callback;
    public boolean pageLoaded = false;

    public void setSeckill(UrlParamsModel params, long[] flashSaleId) {
        // Only the first element of flashSaleId is used; a null or empty array does nothing.
        if (null == flashSaleId || flashSaleId.length <= 0) {
            return;
        }

        Map<String, String> paramsMap = new HashMap<>();

        // pageLoaded is only set once the page finished with a callback registered, so without a
        // callback every call reloads the URL.
        if (pageLoaded) {
            pushFlashSaleId(flashSaleId[0]);
            return;
        }
        paramsMap.put("activity_id", "" + flashSaleId[0]);
        paramsMap.put("zaltenex_token", params.appToken);
        paramsMap.put("os", "1");
        paramsMap.put("appid", params.appId);
        paramsMap.put("term_version", params.appVer);
        paramsMap.put("ori", "" + params.orgId);
        paramsMap.put("teacher_id", "" + params.teacher_id);
        paramsMap.put("wechat_appid", params.wechat_appid);
        paramsMap.put("hq_uid", "" + params.hq_uid);
        paramsMap.put("lesson_id", "" + params.lesson_id);
        paramsMap.put("room_id", "" + params.room_id);

        if (!StringUtils.isEmpty(params.lesson_name)) {
            paramsMap.put("lesson_name", Uri.encode(params.lesson_name));
        }

        if (!StringUtils.isEmpty(params.room_name)) {
            paramsMap.put("room_name", Uri.encode(params.room_name));
        }

        // HashMap iteration order is unspecified, so the parameter order in the query varies; the
        // first entry gets a ? and every later one an &. Only lesson_name and room_name are
        // percent-encoded, and the other values are appended as they are.
        StringBuilder sb = new StringBuilder();
        for (Iterator<Map.Entry<String, String>> iterator = paramsMap.entrySet().iterator(); iterator.hasNext(); ) {
            Map.Entry<String, String> entry = iterator.next();
            if (sb.length() == 0) {
                sb.append("?");
            } else {
                sb.append("&");
            }
            sb.append(entry.getKey());
            sb.append("=");
            sb.append(entry.getValue());
        }

        String seckillUrl = "https://app.example/statics/m/js/AppLivePush/#/pages/flashSale/index" + sb;
        Logger.log(TAG, "setSeckill  " + flashSaleId[0]);
        loadWebUrl(seckillUrl);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onClose();
        void onAppUrl(String param);
        void onPageReady();
    }

    public SeckillWebView(Context context) {
        super(context);
        initWebView();
    }

    private void initWebView() {
        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);

        webSettings.setDomStorageEnabled(true);


        setWebViewClient(new UrlWebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // 只考虑加载进度
                if (view.getProgress() >= 100 && callback != null) {
                    callback.onPageReady();
                    pageLoaded = true;
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true for these two schemes stops the WebView from navigating to them;
                // all other URLs go to UrlWebViewClient's default handling.
                if (url.startsWith("hqclasssdk://closeWindow")) {
                    return handleCloseWindow(url);
                } else if (url.startsWith("app://")) {
                    return handleAppUrl(url);
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    private boolean handleCloseWindow(String param) {
        if (callback!=null) {
            callback.onClose();
        }
        return true;
    }

    private boolean handleAppUrl(String param) {
        if (callback != null) {
            callback.onAppUrl(param);
        }
        return true;
    }

    /**
     * Does nothing before the page is loaded; afterwards it runs AppCallJs.PushFlashSaleId with
     * the id wrapped in a one-element array, e.g. AppCallJs.PushFlashSaleId([42]).
     */
    public void pushFlashSaleId(long flashSaleId) {
        if (pageLoaded) {
            String params = "AppCallJs.PushFlashSaleId([" + flashSaleId + "])";
            Log.i(TAG, params);
            evaluateJs(params);
        }
    }

    /**
     * Every constructor runs initWebView, so the settings and client apply however the view is
     * created, in code or from a layout.
     */
    public SeckillWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebView();
    }

    public SeckillWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWebView();
    }
}
