/*
 * Fragment that draws a three-tab bar (discussion, notices, teacher info) and acts as the chat
 * panel's second view. A tap on a tab reads the ViewState stored in that tab's tag and restyles
 * every tab through updateTabSelection. Unless muted, the tap then posts a ViewStateEvent and an
 * analytics LiveRoomClickEvent on the default EventBus. A second tap on the already selected
 * discussion tab opens a popup that switches between all chat and teacher-only chat and posts a
 * ToggleEvent. The presenter must be set before onCreateView, and currentTab and lastClickTime are
 * shared between the click handler and the popup's listeners.
 */
package com.zaltenex.edu.module.tabbar.view;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zaltenex.edu.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import im.user.ChatUser;
import app.viewstate.event.ViewStateEvent;
import app.viewstate.model.ViewState;
import app.chat.userlist.UserListPopup;
import app.discuss.event.ToggleEvent;
import chat.panel.ChatPanelContract;
import f.j.c.m.b.LiveRoomClickEvent;
import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab栏
 */
public class TabBarView extends Fragment implements ChatPanelContract.View2, View.OnClickListener {
    public static final String TAG = "TabBarView";

    /**
     * Supplied through setPresenter; onCreateView uses it without a null check, destroy checks
     * first.
     */
    public ChatPanelContract.Presenter presenter;

    public View rootView;
    public View discussTab;
    public TextView discussText;
    public TextView onlineCountText;
    public ImageView switchIcon;
    public View discussSelect;
    public View noticesTab;
    public TextView noticesText;
    public View noticesRedDot;
    public View noticesSelect;
    public View teacherInfoTab;
    public View teacherSelect;
    public TextView teacherInfoText;

    /**
     * Built lazily by showDiscussPopup and dropped in onDestroyView, so the next show after a view
     * rebuild creates a fresh popup.
     */
    public UserListPopup userListPopup;

    /**
     * Time in milliseconds when the popup was last dismissed; onClick waits until 200 ms past it
     * before reopening the popup.
     */
    public long lastClickTime;

    /**
     * When true, tab taps still restyle the bar but post no ViewStateEvent and no click analytics.
     */
    public boolean muted = false;

    /**
     * Tab last tapped; it starts at Discuss, which is what onCreateView reports to analytics.
     */
    public ViewState currentTab = ViewState.Discuss;

    @Override
    public void destroy() {
        // Forwards teardown to the presenter; nothing happens if none was set.
        if (presenter != null) {
            presenter.destroy();
        }
    }

    @Override
    public void setPresenter(ChatPanelContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setUnreadCount( int count ) {
        // Shows the count followed by 人 in the discussion tab, e.g. 35 becomes "35人"; the text
        // view must already be inflated.
        onlineCountText.setText(String.format("%d人", count));
    }

    @Override
    public void setBadgeVisible(boolean visible) {
        // nothing to do
    }

    /**
     * Toggles the notices tab's red dot; GONE removes it from layout rather than leaving blank
     * space.
     */
    @Override
    public void setPlaceholderVisible(boolean visible) {
        noticesRedDot.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setNewMessageVisible(boolean visible) {
        // Shows or hides the whole teacher info tab.
        teacherInfoTab.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {//tab点击事件
        // The tag is the ViewState set on each tab in onCreateView, so only views tagged that way
        // may use this listener.
        ViewState state = (ViewState) view.getTag();
        // The popup opens only on a repeat tap of the discussion tab, and only once 200 ms have
        // passed since the last dismissal: with a dismissal at t=1000, a tap at t=1150 does not
        // reopen it, a tap at t=1250 does.
        if (state == currentTab && state == ViewState.Discuss && System.currentTimeMillis() > lastClickTime + 200) {
            showDiscussPopup();
        }
        // Every tap, even on the tab already shown, re-selects it and re-posts the state.
        currentTab = state;
        selectTab(state);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Maps currentTab to one of three button names, falling back to the discussion name for
     * Discuss or any other state.
     */
    private void sendTabClickEvent() {
        String seatName = getString(R.string.event_belong_seat_tabbar);
        String viewName;
        if (currentTab == ViewState.TeacherInfo) {
            viewName = getString(R.string.event_button_tabar_teacherinfo);
        } else if (currentTab == ViewState.Notices) {
            viewName = getString(R.string.event_button_tabar_notices);
        } else {
            viewName = getString(R.string.event_button_tabar_discuss);
        }

        //点击事件统计
        LiveRoomClickEvent event = new LiveRoomClickEvent("LiveRoomClick", seatName, viewName, null);
        // Handed to EventBus.getDefault().post together with the tab-bar seat name.
        EventBus.getDefault().post(event);
    }

    /**
     * Creates the popup once with two fixed entries, index 0 for all chat and index 1 for
     * teacher-only chat, then reuses it on later calls.
     */
    private void showDiscussPopup() {
        if (userListPopup == null) {
            userListPopup = new UserListPopup(getActivity(), R.layout.lc_popup_im_user_list_portrait, R.layout.lc_list_item_im_user);
            userListPopup.setOnItemClickListener(new UserListPopup.OnItemClickListener() {
                @Override
                public void onItemClick(ChatUser user, int index) {
                    // The popup can outlive the fragment's attachment, and getResources needs an
                    // attached fragment.
                    if (getActivity() == null) {
                        return;
                    }
                    // Index 1 relabels the tab as teacher-only and hides the online count; any
                    // other index restores both.
                    if (index == 1) {
                        discussText.setText(getResources().getString(R.string.pref_tab_bar_discuss_teacher_text));
                        onlineCountText.setVisibility(View.GONE);
                    } else {
                        discussText.setText(getResources().getString(R.string.pref_tab_bar_discuss_text));
                        onlineCountText.setVisibility(View.VISIBLE);
                    }
                    // ToggleEvent carries true only for the teacher-only entry.
                    ToggleEvent toggleEvent = new ToggleEvent(index == 1);
                    EventBus.getDefault().post(toggleEvent);
                    if (userListPopup != null) {
                        userListPopup.dismiss();
                    }
                }
            });
            // Restores the closed-state icon and stamps lastClickTime, which onClick compares
            // against so a tap right after a dismissal does not reopen the popup.
            userListPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    switchIcon.setImageResource(R.drawable.lc_tab_bar_discuss_shape);
                    lastClickTime = System.currentTimeMillis();
                }
            });
            // Entry order fixes the indices the item listener tests.
            List<ChatUser> chatUsers = new ArrayList<>();
            ChatUser all = new ChatUser();
            all.setName("全部聊天");
            ChatUser teacher = new ChatUser();
            teacher.setName(getResources().getString(R.string.pref_tab_bar_discuss_teacher_text));
            chatUsers.add(all);
            chatUsers.add(teacher);
            userListPopup.setUsers(chatUsers);
        }
        // Outside touches dismiss the popup, which runs the dismiss listener above.
        userListPopup.setOutsideTouchable(true);
        userListPopup.show(rootView, 0, 0);
        // Switches the icon while the popup is open; the dismiss listener switches it back.
        switchIcon.setImageResource(R.drawable.lc_tabbar_up_normal_icon);
    }

    /**
     * Marks exactly one tab group as selected so each view's selector state matches; a state
     * outside the three clears all of them.
     */
    private void updateTabSelection(ViewState viewState) {
        discussTab.setSelected(viewState == ViewState.Discuss);
        discussText.setSelected(viewState == ViewState.Discuss);
        onlineCountText.setSelected(viewState == ViewState.Discuss);
        discussSelect.setSelected(viewState == ViewState.Discuss);
        switchIcon.setSelected(viewState == ViewState.Discuss);

        noticesTab.setSelected(viewState == ViewState.Notices);
        noticesText.setSelected(viewState == ViewState.Notices);
        noticesSelect.setSelected(viewState == ViewState.Notices);

        teacherInfoTab.setSelected(viewState == ViewState.TeacherInfo);
        teacherInfoText.setSelected(viewState == ViewState.TeacherInfo);
        teacherSelect.setSelected(viewState == ViewState.TeacherInfo);
    }

    @Override
    public void setChatType(ViewState viewState) {
        // Only restyles; unlike selectTab it posts no events.
        updateTabSelection(viewState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.lc_p_fragment_tabbar, container, false);

        rootView = view.findViewById(R.id.rootView);

        discussTab = view.findViewById(R.id.lc_p_tab_bar_discuss);
        // Each tab uses this fragment as its listener and carries its ViewState as tag, which
        // onClick reads back.
        discussTab.setClickable(true);
        discussTab.setOnClickListener(this);
        discussTab.setTag(ViewState.Discuss);
        discussText = (TextView) view.findViewById(R.id.lc_p_tab_bar_discuss_text);
        onlineCountText = (TextView) view.findViewById(R.id.lc_p_tab_bar_online_count);
        switchIcon = (ImageView) view.findViewById(R.id.lc_p_tab_bar_switch_iv);
        discussSelect = view.findViewById(R.id.lc_p_tab_bar_discuss_select);


        noticesTab = view.findViewById(R.id.lc_p_tab_bar_notices);
        noticesTab.setClickable(true);
        noticesTab.setOnClickListener(this);
        noticesTab.setTag(ViewState.Notices);
        noticesText = (TextView) view.findViewById(R.id.lc_p_tab_bar_notices_text);
        noticesRedDot = view.findViewById(R.id.lc_p_tab_bar_notices_red_dot);
        // The red dot starts hidden until setPlaceholderVisible shows it.
        noticesRedDot.setVisibility(View.GONE);
        noticesSelect = view.findViewById(R.id.lc_p_tab_bar_notices_select);

        teacherInfoTab = view.findViewById(R.id.lc_p_tab_bar_teacher_info);
        teacherInfoTab.setClickable(true);
        teacherInfoTab.setOnClickListener(this);
        teacherInfoTab.setTag(ViewState.TeacherInfo);
        teacherSelect = view.findViewById(R.id.lc_p_tab_bar_teacher_select);
        teacherInfoText = (TextView) view.findViewById(R.id.lc_p_tab_bar_teacher_info_text);

        // Requires setPresenter to have run first.
        presenter.attachView(this);
        // Reports the initial Discuss tab once per view creation.
        sendTabClickEvent();
        return view;
    }

    /**
     * Restyles first so the bar updates even when muted, then posts the new state and its
     * analytics.
     */
    private void selectTab(ViewState index) {
        setChatType(index);
        if (muted) {
            return;
        }
        ViewStateEvent viewStateEvent = new ViewStateEvent(index);
        EventBus.getDefault().post(viewStateEvent);
        sendTabClickEvent();
    }

    /**
     * These lifecycle overrides call super and then report to the analytics auto-track helper.
     */
    @SensorsDataInstrumented
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @SensorsDataInstrumented
    @Override
    public void onResume() {
        super.onResume();
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @SensorsDataInstrumented
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Dismiss before the views go, and drop the reference so the next showDiscussPopup builds
        // a new popup.
        if (userListPopup != null) {
            userListPopup.dismiss();
            userListPopup = null;
        }
        super.onDestroyView();
    }

    @SensorsDataInstrumented
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

}
