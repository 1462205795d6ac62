/*
 * Shows course content in a WebView inside an AppView and acts as the view side of the reconnect
 * contract. init inflates the layout, keeps the display view non-clickable and configures the web
 * view. The presenter then drives two states: showReconnecting hides the display, blanks the page
 * and marks the view as not showing, while showMessage shows the display, loads the given URL and
 * marks it as showing. destroy tears down the web view and nulls it, so neither show method may
 * run after it.
 */
package com.zaltenex.edu.app.course;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;

import com.zaltenex.edu.R;
import com.zaltenex.edu.app.AppView;
import com.zaltenex.ghost.widget.webview.WebViewExt;

import app.push.Logger;
import lib.live.edu.app.AppType;
import f.j.c.l.reconnect.ReconnectContract;

public class CourseView extends AppView implements ReconnectContract.View {

    /**
     * Log tag passed to Logger.
     */
    public static final String TAG = "LC:CourseView";

    public View displayView;
    public WebViewExt webView;

    /**
     * Stays null until setPresenter runs, which is why destroy checks it.
     */
    public ReconnectContract.Presenter presenter;

    public CourseView(Context context) {
        super(context);
    }

    @Override
    public void init(Context context) {
        setAppType(AppType.Course);
        Logger.log(TAG, "onCreateView");
        View root = LayoutInflater.from(context).inflate(R.layout.lc_app_course, this, true);

        displayView = (View) root.findViewById(R.id.lc_app_course_display);
        displayView.setClickable(false);

        webView = (WebViewExt) root.findViewById(R.id.lc_app_course_web);
        // WebView 缓存设置
        WebSettings webSetting = webView.getSettings();
        // UTF-8 applies to pages that declare no charset. LOAD_DEFAULT lets the WebView use its
        // cache as the HTTP cache headers allow.
        webSetting.setDefaultTextEncodingName("utf-8");
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setBackgroundColor(Color.BLACK);
        webView.setTouchable(false);
    }

    @Override
    public void destroy() {
        // destroy must run before the field is cleared, because afterwards there is no reference
        // left to release.
        webView.destroy();
        webView = null;
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void showReconnecting() {
        hideDisplay();

        setActionButtonsVisible(false, false, false);
        // Loading about:blank replaces the previous course page, so stale content is not left
        // behind while reconnecting.
        webView.loadPage("about:blank");
        setShowing(false);
    }

    @Override
    public void showMessage(String url) {
        showDisplay();

        setActionButtonsVisible(false, false, false);
        webView.loadPage(url);
        setShowing(true);
    }

    @Override
    public void setPresenter(ReconnectContract.Presenter presenter) {
        this.presenter = presenter;
        // attachView is called on the argument directly, so a null presenter throws here.
        this.presenter.attachView(this);
    }

    private void hideDisplay() {
        displayView.setVisibility(GONE);
    }

    private void showDisplay() {
        displayView.setVisibility(VISIBLE);
    }

    private boolean isDisplayVisible() {
        return (displayView.getVisibility() == VISIBLE);
    }
}
