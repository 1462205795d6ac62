/*
 * Common base Activity that implements the MVP view contract and the screen auto-tracking
 * interface. Loading feedback comes in two forms: a global dialog through LoadingDialogs and an
 * optional in-page loadingView that subclasses assign. The lifecycle hooks onPageShown and
 * onPageHidden are empty and are called after super in onResume and onPause, so subclasses can
 * override them.
 */
package com.lorlanex.android.platform;

import android.os.Bundle;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;

import app.mvp.paging.MvpView;
import app.html.util.LoadingDialogs;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity的基类，用于封装一些共同的东西
 */

public class BaseActivity extends AppCompatActivity implements ScreenAutoTracker, MvpView {

    public String pageName;
    public String pageTag;

    public LoadingDataStatusView loadingView;

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public void setPageTag(String pageTag) {
        this.pageTag = pageTag;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // actions 16 and 32 are swallowed
        switch (event.getAction()) {
            case 16:
            case 32:
                // Returning true marks the event as consumed without passing it on to the window,
                // so no view receives it.
                return true;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public String getScreenUrl() {
        // getCanonicalName returns null for anonymous and local classes, so those screens report a
        // null URL.
        return this.getClass().getCanonicalName();
    }

    @Override
    public void hideLoading() {
        LoadingDialogs.dismiss();
    }

    @Override
    public void hideLoadingView() {
        // Does nothing until a subclass sets loadingView; showLoadingView follows the same rule.
        if (loadingView != null) {
            loadingView.hideView();
        }
    }

    @Override
    public boolean isActive() {
        return !isFinishing();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        onPageHidden();
    }

    @Override
    public void onResume() {
        super.onResume();
        onPageShown();
    }

    public String getPageName() {
        return pageName;
    }

    /**
     * 页面不可见时调用。实现此方法以处理页面隐藏事件。
     */
    public void onPageHidden() {

    }

    @Override
    public void showLoading() {
        LoadingDialogs.show(this);
    }

    @Override
    public void showLoadingView() {
        if (loadingView != null) {
            loadingView.showLoading();
        }
    }

    /**
     * 页面可见时调用。实现此方法以处理页面可见事件。
     */
    public void onPageShown() {

    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        // Returning null adds no extra properties to the tracked screen event.
        return null;
    }

    public String getPageTag() {
        return pageTag;
    }

}
