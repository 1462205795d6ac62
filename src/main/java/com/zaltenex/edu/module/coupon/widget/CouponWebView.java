/*
 * Shows a coupon page in a JavaScript-enabled web view and lets the page talk back to native code
 * through custom-scheme URLs. loadCouponUrl builds the page URL from a UrlParamsModel and the
 * activity ids, and includes the ids the page last reported as selected. The page navigates to one
 * of three custom-scheme prefixes, and the overridden WebViewClient sends each to a handler:
 * close, pick coupons, or store the selected ids. Each handler reports to the registered
 * CouponCallback. notifyFullScreenChanged reaches the page only after a finished load has set the
 * ready flag.
 */
package com.zaltenex.edu.module.coupon.widget;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.zaltenex.edu.base.model.UrlParamsModel;
import com.zaltenex.ghost.widget.webview.WebViewExt;

import app.push.Logger;
import app.live.base.util.StringUtils;
import app.live.base.widget.webview.UrlWebViewClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * webview 和 js 交互
 *
 */
public class CouponWebView extends WebViewExt {
    public static final String TAG = "CouponWebView";

    /**
     * Receives page events; every caller checks for null first, so the view works with no callback
     * set.
     */
    public interface CouponCallback {
        void onCloseRequested();
        void onCouponsSelected(List<Integer> activityIds);
        void onPageLoaded();
    }

    public CouponCallback callback;
    /**
     * Holds the comma-separated ids last reported through the setData URL, or empty. loadCouponUrl
     * sends it back, so a reload keeps the page's selection.
     */
    public String selectedCouponIds = "";

    /**
     * Used as a "page ready" gate rather than a layout state: it is set true only after a full
     * load with a callback present, and it gates calls into the page.
     */
    public boolean isFullScreen = false;

    public CouponWebView(Context context) {
        super(context);
        initWebView();
    }

    public CouponWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebView();
    }

    public CouponWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWebView();
    }

    /**
     * Turns "12,ab,5" into [12, 5]: an entry that does not parse is logged and skipped. Empty
     * input or the literal text "null" gives an immutable empty list.
     */
    private List<Integer> parseActivityIds(String content) {
        if (TextUtils.isEmpty(content) || content.equalsIgnoreCase("null")) {
            return Collections.emptyList();
        }

        String[] ids = content.split(",");
        List<Integer> list = new ArrayList<>(ids.length);
        for (int i = 0; i < ids.length; ++i) {
            try {
                list.add(Integer.parseInt(ids[i]));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * Returns true even with no callback, so the close URL is always consumed and never loaded.
     */
    private boolean closeWindow(String url) {
        if (callback != null) {
            callback.onCloseRequested();
        }
        return true;
    }

    /**
     * Reads activity_id from the URL and notifies only when at least one id parsed. A parse error
     * is logged, and the URL is still reported as handled.
     */
    private boolean parseGetCoupon(String url) {
        Logger.debug(TAG, "get coupon " + url);
        try {
            Uri u = Uri.parse(url);
            String activityIds = u.getQueryParameter("activity_id");
            List<Integer> ids = parseActivityIds(activityIds);
            if (callback != null && ids.size() > 0) {
                callback.onCouponsSelected(ids);
            }
        } catch (Exception e) {
            Logger.warn(TAG, "parse get coupon fail, url: " + url);
        }
        return true;
    }

    private boolean parseSelectedCoupon(String url) {
        Logger.debug(TAG, "selected coupon id " + url);
        try {
            Uri u = Uri.parse(url);
            String ids = u.getQueryParameter("isset_cids");
            // A missing value, an empty value or the literal "null" resets the selection to empty
            // instead of keeping the old one.
            selectedCouponIds = (TextUtils.isEmpty(ids) || ids.equalsIgnoreCase("null")) ? "" : ids;
        } catch (Exception e) {
            Logger.warn(TAG, "parse selected coupon id fail, url: " + url);
        }
        return true;
    }

    public void setCallback(CouponCallback callback) {
        this.callback = callback;
    }

    private void initWebView() {
        isFullScreen = false;
        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        setWebViewClient(new UrlWebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // onPageFinished can fire before loading is complete, so the callback and the
                // ready flag wait for 100% progress.
                if (webView.getProgress() >= 100) {
                    if (callback != null) {
                        callback.onPageLoaded();
                        isFullScreen = true;
                    }
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // Prefix checks, so query strings after each prefix pass through to the handlers;
                // any other URL gets the default handling.
                if (s.startsWith("hqclasssdk://closeWindow")) {
                    return closeWindow(s);
                } else if (s.startsWith("hqclasssdk://getCoupon")) {
                    return parseGetCoupon(s);
                } else if (s.startsWith("hqclasssdk://setData")) {
                    return parseSelectedCoupon(s);
                }
                return super.shouldOverrideUrlLoading(webView, s);
            }
        });
    }

    public void loadCouponUrl(UrlParamsModel paramsModel, final List<Integer> activityIds) {
        // A null or empty id list loads nothing and leaves the current page as it is.
        if (activityIds == null || activityIds.size() <= 0) {
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("activity_id", TextUtils.join(",", activityIds));
        params.put("zaltenex_token", paramsModel.appToken);
        params.put("os", "1");
        params.put("appid", paramsModel.appId);
        params.put("term_version", paramsModel.appVer);
        params.put("ori", paramsModel.orgId + "");
        params.put("teacher_id", paramsModel.teacher_id + "");
        params.put("wechat_appid", paramsModel.wechat_appid);
        params.put("isset_ids", selectedCouponIds);
        params.put("hq_uid", paramsModel.hq_uid + "");
        params.put("lesson_id", paramsModel.lesson_id + "");
        params.put("room_id", paramsModel.room_id + "");
        if (!StringUtils.isEmpty(paramsModel.lesson_name)) {
            // Only the two name values are URI-encoded; the other values are appended as they are.
            params.put("lesson_name", Uri.encode(paramsModel.lesson_name));
        }
        if (!StringUtils.isEmpty(paramsModel.room_name)) {
            params.put("room_name", Uri.encode(paramsModel.room_name));
        }

        StringBuilder sb = new StringBuilder();
        // HashMap iteration order decides parameter order. The first entry gets "?" and later ones
        // "&", e.g. "?a=1&b=2".
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (sb.length() == 0) {
                sb.append("?");
            } else {
                sb.append("&");
            }
            sb.append(entry.getKey());
            sb.append("=");
            sb.append(entry.getValue());
        }

        String url = "https://mapp.learning.example/statics/m/js/AppLivePush/#/pages/coupon/index" + sb;
        Logger.info(TAG, "set coupon url, activity_id " + params.get("activity_id"));
        loadPage(url);
     }

    /**
     * The field gates the call until the page has loaded; the parameter is sent as 1 or 0.
     */
    public void notifyFullScreenChanged(boolean isFullscreen) {
        if (isFullScreen) {
            callJs("AppCallJs.FullScreenStateChange(" + (isFullscreen ? 1 : 0) + ")");
        }
    }

}
