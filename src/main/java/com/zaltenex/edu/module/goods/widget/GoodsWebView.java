package com.zaltenex.edu.module.goods.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.zaltenex.ghost.widget.webview.WebViewExt;

import java.util.Arrays;

import app.live.base.widget.webview.UrlWebViewClient;

/**
 * The shop page of the class: it says when it loaded, asks to close or to go shopping through hqclasssdk://
 * links, and is told the class's teams, products, flash sales and the user's activity button.
 */
public class GoodsWebView extends WebViewExt {

    /** What the shop page asks for. */
    public interface Callback {
        void onClose();

        void onLoaded();

        void onGoShopping(String goodsUrl);
    }

    /**
     * May be null, and each handler checks it, so page events that come before setCallback are
     * dropped.
     */
    private Callback callback;

    public GoodsWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        setWebViewClient(new UrlWebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (callback != null) {
                    callback.onLoaded();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Both app links are consumed by returning true even when there is no callback, so
                // the web view never tries to navigate to them; all other URLs go to
                // UrlWebViewClient.
                if (url.startsWith("hqclasssdk://closeWindow")) {
                    if (callback != null) {
                        callback.onClose();
                    }
                    return true;
                }
                if (url.startsWith("hqclasssdk://goShopping")) {
                    if (callback != null) {
                        callback.onGoShopping(Uri.parse(url).getQueryParameter("url"));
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

    public void setFullScreen(boolean fullScreen) {
        // Booleans reach the page as 1 or 0.
        callJs("AppCallJs.FullScreenStateChange(" + (fullScreen ? 1 : 0) + ")");
    }

    public void setTeams(long[] value) {
        // Arrays.toString yields a JavaScript array literal: {5, 7} becomes PushTeams([5, 7]), and
        // a null array becomes PushTeams(null).
        callJs("AppCallJs.PushTeams(" + Arrays.toString(value) + ")");
    }

    public void setProducts(long[] value) {
        callJs("AppCallJs.PushProducts(" + Arrays.toString(value) + ")");
    }

    public void setFlashSale(long[] successUserId) {
        callJs("AppCallJs.PushFlashSaleId(" + Arrays.toString(successUserId) + ")");
    }

    /** Loads the shop page of the class with the room's parameters. */
    public void setUrlParams(com.zaltenex.edu.base.model.UrlParamsModel params) {
        loadPage("https://app.example/statics/m/js/AppLivePush/#/pages/goods/index?room_id=" + params.room_id
                + "&lesson_id=" + params.lesson_id + "&hq_uid=" + params.hq_uid + "&teacher_id=" + params.teacher_id
                + "&zaltenex_token=" + params.appToken);
    }

    public void setBuyState(boolean bought, String goodsUrl, int buyCount) {
        // goodsUrl is placed inside single quotes, so setBuyState(true, "u", 3) runs
        // AppCallJs.BuyState(1,'u',3).
        callJs("AppCallJs.BuyState(" + (bought ? 1 : 0) + ",'" + goodsUrl + "'," + buyCount + ")");
    }

    public void setMyActivityBtnState(boolean state) {
        callJs("AppCallJs.MyActivityBtnState(" + (state ? 1 : 0) + ")");
    }
}
