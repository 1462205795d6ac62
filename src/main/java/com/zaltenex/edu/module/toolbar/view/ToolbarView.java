/*
 * Fragment toolbar whose top and bottom bars are toggled by tapping anywhere on it and hidden
 * again five seconds after being shown or created. Exit and landscape buttons only post EventBus
 * events; signal level and title come from a TitleContract.Presenter, which must be set before
 * onCreateView because it is attached there and detached in onDestroyView. The auto-hide delay is
 * a single RxJava timer subscription held in hideTimer; every path that schedules it or toggles
 * the bars cancels it first, so at most one hide is pending.
 */
package com.zaltenex.edu.module.toolbar.view;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaltenex.edu.R;
import com.zaltenex.edu.module.signal.widget.SignalView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;
import app.viewstate.event.OrientationEvent;
import lib.live.edu.module.main.event.ExitEvent;
import f.j.c.p.signal.level.SignalLevel;
import app.title.TitleContract;
import app.title.state.ToggleState;
import app.live.common.display.Orientation;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 工具条：点击切换显示，5秒后自动隐藏
 */
public class ToolbarView extends Fragment implements TitleContract.View2 {
    public static final String TAG = "LC:ToolbarView";
    public SignalView signalView;
    /**
     * Set through setPresenter before the view is created; used without null checks.
     */
    public TitleContract.Presenter presenter;

    public TextView titleView;
    public View topLayout, bottomLayout;
    public View exitButton;
    public View landscapeButton;
    /**
     * Pending auto-hide subscription, or null when none is scheduled.
     */
    public Subscription hideTimer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(
                R.layout.lc_p_fragment_toolbar,
                container,
                false);
        view.setClickable(true);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Cancelling first means a tap always overrides a pending hide: hiding leaves no
                // timer, and showing starts a fresh 5 s one.
                cancelHideTimer();
                boolean isTopVisible = isTopVisible();
                if (isTopVisible) {
                    hideBars();
                } else {
                    showBars();
                    scheduleHideTimer();
                }
                // The event carries the visibility from before the tap: true means the bars were
                // just hidden, false that they were just shown.
                ToggleState state = new ToggleState(isTopVisible);
                EventBus.getDefault().post(state);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // 退出房间按钮
        exitButton = view.findViewById(R.id.lc_p_toolbar_btn_eixt);
        exitButton.setClickable(true);
        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                EventBus.getDefault().post(new ExitEvent());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // 屏幕方向变化按钮
        landscapeButton = view.findViewById(R.id.lc_p_toolbar_btn_landscape);
        landscapeButton.setClickable(true);
        landscapeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                EventBus.getDefault().post(new OrientationEvent(Orientation.Landscape));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        signalView = view.findViewById(R.id.lc_p_toolbar_signal);

        topLayout = view.findViewById(R.id.lc_top_layout);
        bottomLayout = view.findViewById(R.id.lc_bottom_layout);
        titleView = view.findViewById(R.id.titleTv);

        presenter.attachView(this);
        // The first auto-hide is armed as soon as the view exists.
        scheduleHideTimer();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The timer is cancelled so its callback cannot touch views after they are destroyed, then
        // the presenter is detached to pair with attachView in onCreateView.
        cancelHideTimer();
        presenter.detachView();
    }

    @Override
    public void setPresenter(TitleContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showItem(SignalLevel level) {
        signalView.setLevel(level);
    }

    @Override
    public void refresh() {
        // A null title leaves the previous text unchanged.
        String name = presenter.getTitle();
        if (name != null) {
            titleView.setText(name);
        }
    }

    @Override
    public void destroy() {

    }

    private boolean isTopVisible() {
        // Only the top bar's visibility decides the toggle; the bottom bar follows it through
        // hideBars and showBars.
        return topLayout.getVisibility() == View.VISIBLE;
    }

    private void hideBars() {
        topLayout.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
    }

    private void showBars() {
        topLayout.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.VISIBLE);
        // The title is reloaded on every show so the bars display the presenter's current value.
        refresh();
    }

    private void scheduleHideTimer() {
        cancelHideTimer();
        // Emits once after 5 seconds; observeOn moves the hide onto the main thread, where views
        // may be changed.
        hideTimer = Observable
                .timer(5, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(action1);
    }

    private void cancelHideTimer() {
        if (hideTimer != null) {
            hideTimer.unsubscribe();
            hideTimer = null;
        }
    }

    /**
     * Shared hide action; the emitted Long is ignored.
     */
    private Action1<Long> action1 = new Action1<Long>() {
        @Override
        public void call(Long o) {
            hideBars();
        }
    };

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        // These overrides call super and then report the lifecycle change to the analytics helper.
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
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
