/*
 * Fragment for the classroom title bar: it inflates the bar, wires each button to post an EventBus
 * event or open the notice dialog, and renders the class name, online count, signal level and
 * visibility flags pushed in by a TitleContract.Presenter. setPresenter must run before
 * onCreateView, because onCreateView attaches this view to the presenter and at once reads the
 * name and count from it through updateInfo. Notice items are cached in items and handed to a
 * lazily created TitleDialog, which destroy dismisses and releases before detaching the presenter.
 * The lifecycle overrides at the end only call super and then forward to the SensorsData
 * auto-track helper.
 */
package com.zaltenex.edu.module.title.view;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zaltenex.edu.R;
import com.zaltenex.edu.module.signal.widget.SignalView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;
import app.push.Logger;
import app.ui.dialog.DialogConfig;
import shared.live.classroom.events.courseware.event.CoursewareEvent;
import app.viewstate.event.OrientationEvent;
import app.viewstate.event.PlaceholderEvent;
import app.discuss.flag.EnabledFlag;
import com.zaltenex.edu.share.event.ShowShareEvent;
import f.j.c.p.signal.level.SignalLevel;
import shared.live.classroom.module.title.contract.TitleContract;
import shared.live.classroom.module.title.dialog.TitleDialog;
import app.live.common.display.Orientation;
import app.live.notice.NoticeItem;

import java.util.ArrayList;
import java.util.List;

public class TitleView extends Fragment implements TitleContract.View2 {
    public static final String TAG = "LC:TitleView";
    /**
     * Supplied through setPresenter and read in onCreateView without a null check, while
     * showDialog and destroy do check it.
     */
    public TitleContract.Presenter presenter;
    public SignalView signalView;
    public TextView classNameView;
    /**
     * Created on the first notice click and reused until dismissDialog clears it.
     */
    public TitleDialog dialog;
    /**
     * Passed to TitleDialog only when the dialog is built, so a later setListener call does not
     * reach a dialog that already exists.
     */
    public DialogConfig listener;

    public TextView countView;
    public View coursewareButton;
    public View noticeButton;
    public View noticeRedDot;
    public View consultationButton;
    public View consultationRedDot;
    public View shareButton;

    /**
     * Latest notice list from setItems, kept so a dialog built later can be filled; starts empty.
     */
    public List<NoticeItem> items = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        Logger.log(TAG, "onCreateView");
        View view = inflater.inflate(
                R.layout.lc_fragment_title,
                container,
                false);
        signalView = view.findViewById(R.id.lc_title_signal);
        classNameView = view.findViewById(R.id.lc_title_class_name);
        countView = view.findViewById(R.id.lc_title_count);
        view.findViewById(R.id.lc_title_back)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        // Back closes nothing here; it only asks listeners to switch to portrait.
                        EventBus.getDefault().post(new OrientationEvent(Orientation.Portrait));
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
        coursewareButton = view.findViewById(R.id.lc_title_courseware);
        coursewareButton.setClickable(true);
        coursewareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                CoursewareEvent event = new CoursewareEvent();
                EventBus.getDefault().post(event);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        noticeButton = view.findViewById(R.id.lc_title_notice);
        noticeRedDot = view.findViewById(R.id.lc_title_notice_red_dot);
        noticeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                showDialog();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        consultationButton = view.findViewById(R.id.lc_title_consultation);
        consultationRedDot = view.findViewById(R.id.lc_title_consultation_red_dot);
        consultationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                EventBus.getDefault().post(new EnabledFlag(true));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        shareButton = view.findViewById(R.id.lc_title_share);
        shareButton.setClickable(true);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                ShowShareEvent event = new ShowShareEvent();
                EventBus.getDefault().post(event);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // 关联presenter
        presenter.attachView(this);
        // Runs after attachView so the first render uses the presenter's current class name and
        // count.
        updateInfo();
        return view;
    }

    @Override
    public void setPresenter(TitleContract.Presenter presenter) {
        Logger.log(TAG, "setPresenter");
        this.presenter = presenter;
    }

    @Override
    public void show() {
        // Skips the transaction when already visible; commitAllowingStateLoss lets it go through
        // even after the activity has saved its state, where commit would throw.
        if (!isVisible()) {
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            ft.show(this);
            ft.commitAllowingStateLoss();
        }
    }

    @Override
    public void hide() {
        // Mirror of show: a transaction is made only when the fragment is currently visible.
        if (isVisible()) {
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            ft.hide(this);
            ft.commitAllowingStateLoss();
        }
    }

    @Override
    public void setSignalLevel(SignalLevel level) {
        signalView.setLevel(level);
    }

    @Override
    public void updateInfo() {
        // A null name leaves the previous text in place instead of clearing it, while the count is
        // always rewritten, e.g. 12 becomes "[12人在线] " with a trailing space.
        String name = presenter.getClassName();
        if (name != null) {
            classNameView.setText(name);
        }
        int onlineUserCount = presenter.getOnlineCount();
        String count = "[" + onlineUserCount + "人在线] ";
        countView.setText(count);
    }

    @Override
    public void setCoursewareVisible(boolean visible) {
        coursewareButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setNoticeRedDotVisible(boolean visible) {
        noticeRedDot.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setConsultationRedDotVisible(boolean visible) {
        // These two setters tolerate being called before onCreateView has looked up the views; in
        // that case they do nothing.
        if (consultationRedDot != null) {
            consultationRedDot.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setConsultationVisible(boolean visible, boolean classMasterEnabled) {
        if (consultationButton != null) {
            // Shown only when both flags are true; if either is false the button is GONE.
            consultationButton.setVisibility(visible && classMasterEnabled ? View.VISIBLE : View.GONE);
        }
    }

    public void setListener(DialogConfig listener) {
        this.listener = listener;
    }

    private void showDialog() {
        if (dialog == null) {
            // getActivity() is read only on first creation, so the dialog keeps that activity and
            // listener for its lifetime.
            dialog = new TitleDialog(getActivity(), listener);
        }
        dialog.show();
        // Notices are pushed on every opening, so the dialog shows items that arrived through
        // setItems while no dialog existed.
        dialog.setNotices(items);
        // Opening the dialog counts as reading: the red dot is cleared locally and then the
        // presenter is told to mark the notices read.
        setNoticeRedDotVisible(false);
        if (presenter != null) {
            presenter.markNoticesRead();
        }
        // Posts an empty event to other listeners after each opening.
        PlaceholderEvent event = new PlaceholderEvent();
        EventBus.getDefault().post(event);
    }

    @Override
    public void destroy() {
        // Dialog is dismissed and released first, then the presenter detached; a later notice
        // click would build a new dialog.
        dismissDialog();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    private void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            // release follows dismiss, and the field is nulled so showDialog creates a new
            // instance instead of reusing a released one.
            dialog.release();
            dialog = null;
        }
    }

    @Override
    public void setItems(List<NoticeItem> items) {
        // Keeps the caller's list reference as given; an existing dialog, open or closed, is
        // refreshed right away.
        this.items = items;
        if (dialog != null) {
            dialog.setNotices(items);
        }
    }

    @Override
    public void setShareVisible(boolean visible) {
        shareButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        // Each of these overrides calls super first and then reports the lifecycle change to the
        // analytics helper.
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
