/*
 * Base Fragment that implements the MVP view contract, owns an RxJava CompositeSubscription for
 * the fragment's lifetime and reports lifecycle and visibility changes to Sensors analytics. The
 * subscription set is created in onCreate and unsubscribed in onDestroy, so subclasses should add
 * subscriptions only between those two calls. onResume also records the class's simple name as the
 * current page in Referrer, and the same name appears in the onPause and onResume log lines.
 */
package com.lorlanex.android.platform;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.CheckResult;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.mvp.paging.MvpView;
import app.analytics2.Referrer;
import app.html.util.LoadingDialogs;

import rx.subscriptions.CompositeSubscription;

public class BaseFragment extends Fragment implements MvpView {

    public static final String TAG = "BaseFragment";

    public LoadingDataStatusView loadingView;

    public CompositeSubscription subscriptions;

    public String getSimpleClassName() {
        return getClass().getSimpleName();
    }

    public static String getSwitcherTag(int pos, long id) {
        // For example, pos 1 and id 5 give "android:switcher:1:5".
        return "android:switcher:" + pos + ":" + id;
    }

    @Override
    @CheckResult
    @Nullable
    public Context getContext() {
        Activity activity = getActivity();
        // When attached, this returns the application context rather than the Activity, so the
        // context carries no activity theme; a detached fragment falls back to the default lookup.
        if (activity != null) {
            return activity.getApplicationContext();
        }
        return super.getContext();
    }

    @Override
    public void hideLoading() {
        LoadingDialogs.dismiss();
    }

    @Override
    public void hideLoadingView() {
        if (loadingView != null) {
            loadingView.hideView();
        }
    }

    @Override
    public boolean isActive() {
        // Active means attached to an activity; isAdded is false before attach and after removal.
        return isAdded();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        subscriptions = new CompositeSubscription();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Once a CompositeSubscription is unsubscribed, anything added to it later is unsubscribed
        // at once, so it is not reused after this point.
        if (subscriptions != null) {
            subscriptions.unsubscribe();
        }
    }

    @Override
    public void onPause() {
        Log.i(TAG, "onPause: " + getClass().getSimpleName());
        super.onPause();
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        Referrer.getInstance().setCurrentFragmentPage(getSimpleClassName());
        Log.i(TAG, "onResume: " + getClass().getSimpleName());

        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void showLoading() {
        // Uses the activity itself, which is null if the fragment is detached.
        LoadingDialogs.show(getActivity());
    }

    @Override
    public void showLoadingView() {
        if (loadingView != null) {
            loadingView.showLoading();
        }
    }

    public interface Condition {
        boolean evaluate();
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
