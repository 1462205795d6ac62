/*
 * Shows one team notice at a time in a small popup anchored to the top-left without dimming. The
 * popup is built on the first showTeamInfo and reused for later notices. Each showTeamInfo rebinds
 * the title, subtitle, description, icon, one optional button and the colour style from the
 * TeamInfo, then shows the dialog. The stored orientation sets the popup offsets, and taps post an
 * ActionEvent and a LiveRoomClickEvent instead of acting directly.
 */
package f.j.c.p.i0.team;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltenex.edu.R;
import com.zaltenex.interactive.TeamInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import lib.live.edu.AppUtils;
import f.j.c.l.ImageOptions;
import f.j.c.m.b.LiveRoomClickEvent;
import lib.live.edu.module.main.event.ActionEvent;
import app.live.common.display.Orientation;
import com.lorlanex.android.platform.utils.DisplayUtils;
import app.live.base.util.StringUtils;
import app.ui.common.BaseDialog;

public class TeamPopupView implements TeamContract.TeamViewApi {

    public Context context;

    public TeamContract.TeamPresenterApi presenter;

    public TeamDialog dialog;

    /**
     * The last orientation passed to setScreenOrientation, kept so that a dialog created later
     * starts with the right offsets.
     */
    public Orientation screenOrientation;

    public TeamPopupView(Context context) {
        this.context = context;
    }

    @Override
    public void showTeamInfo(TeamInfo teamInfo) {
        if (dialog == null) {
            dialog = new TeamDialog(context);
            // The context's current orientation is used only when no orientation was pushed before
            // the first notice.
            if (screenOrientation == null) {
                screenOrientation = AppUtils.getOrientation(context);
            }
            dialog.setScreenOrientation(screenOrientation);
        }
        dialog.bindTeamInfo(teamInfo);
        dialog.show();
        // Overrides the false set in initViews, so an outside tap can dismiss a notice; the
        // setting is reapplied on every show.
        dialog.setCanceledOnTouchOutside(true);
    }

    @Override
    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public boolean isDialogShowing() {
        // False before the first notice and after destroy, so the presenter shows the next notice
        // at once in those cases.
        return dialog != null && dialog.isShowing();
    }

    @Override
    public void setPresenter(TeamContract.TeamPresenterApi presenter) {
        this.presenter = presenter;
        // The presenter keeps this view, which lets its queue and orientation events call back in
        // here.
        presenter.attachView(this);
    }

    @Override
    public void destroy() {
        // presenter is used without a check, so setPresenter must run before destroy.
        presenter.detachView();
        if (dialog != null) {
            dialog.dismiss();
            dialog.release();
            // With the reference cleared, a later showTeamInfo builds a new dialog.
            dialog = null;
        }
    }

    @Override
    public void setScreenOrientation(Orientation screenOrientation) {
        this.screenOrientation = screenOrientation;
        // An existing dialog is moved at once; if there is none yet, the value waits for the first
        // showTeamInfo.
        if (dialog != null) {
            dialog.setScreenOrientation(screenOrientation);
        }
    }

    /**
     * The popup itself keeps the last bound TeamInfo, so the click handlers can read its buttons
     * and actions.
     */
    public class TeamDialog extends BaseDialog {

        public View rootView;

        public Context context;

        public TeamInfo teamInfo;

        public TextView titleView;

        public TextView subTitleView;

        public TextView teamButton;

        public ImageView iconView;

        public TextView nameView;

        public TeamDialog(Context context) {
            super(context);
            this.context = context;
            initViews();
        }

        private void initViews() {
            // The popup starts out non-cancellable; showTeamInfo later allows outside-touch
            // cancel.
            setCancelable(false);
            setCanceledOnTouchOutside(false);
            setDimEnabled(false);
            initWindow();
            initListeners();
            setContentView(R.layout.lc_dlg_team);
            // The popup is anchored top-left, and setScreenOrientation supplies its x and y
            // offsets.
            setGravity(Gravity.LEFT | Gravity.TOP);
            nameView = findViewById(R.id.nameTv);
            titleView = findViewById(R.id.titleTv);
            subTitleView = findViewById(R.id.subTitleTv);
            teamButton = findViewById(R.id.teamBtn);
            iconView = findViewById(R.id.kaozhengIv);
            // The button stays hidden until bindTeamInfo finds at least one button in the notice.
            teamButton.setVisibility(View.GONE);
            teamButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Only the first button is used, and the ActionEvent carries its action with
                    // 0; with no buttons the tap reaches only the analytics helper.
                    if (teamInfo != null && teamInfo.getButtons() != null && teamInfo.getButtons().size() > 0) {
                        trackTeamClick(teamInfo.getButtons().get(0).getTitle());
                        de.greenrobot.event.EventBus.getDefault().post(new ActionEvent(teamInfo.getButtons().get(0).getAction(), 0));
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            rootView = findViewById(R.id.rootView);
            // A tap anywhere on the popup body runs the notice's default action. Its analytics
            // label is the first button's title, or the subtitle when the notice has no buttons.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // When there is no default action, a body tap posts nothing except the
                    // auto-track call.
                    if (teamInfo != null && !StringUtils.isEmpty(teamInfo.getDefaultAction())) {

                        if (teamInfo.getButtons() != null && teamInfo.getButtons().size() > 0) {
                            trackTeamClick(teamInfo.getButtons().get(0).getTitle());
                        } else {
                            trackTeamClick(teamInfo.getSubtitle());
                        }
                        de.greenrobot.event.EventBus.getDefault().post(new ActionEvent(teamInfo.getDefaultAction(), 0));
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            getWindow().setWindowAnimations(R.style.teamAnim);
        }

        public void release() {

        }

        /**
         * A null TeamInfo still replaces the stored one, so clicks then do nothing, but the views
         * keep the previous notice's text and layout.
         */
        public void bindTeamInfo(TeamInfo teamInfo) {
            this.teamInfo = teamInfo;
            if (teamInfo != null) {
                titleView.setText(teamInfo.getTitle());
                subTitleView.setText(teamInfo.getSubtitle());
                // Showing the button narrows the description line from 220dp to 170dp.
                if (teamInfo.getButtons() != null && teamInfo.getButtons().size() > 0) {
                    teamButton.setText(teamInfo.getButtons().get(0).getTitle());
                    teamButton.setVisibility(View.VISIBLE);
                    nameView.setWidth(DisplayUtils.dip2px(getContext(), 170));
                } else {
                    teamButton.setVisibility(View.GONE);
                    nameView.setWidth(DisplayUtils.dip2px(getContext(), 220));
                }
                // The cast requires rootView's parent to give it FrameLayout params; the width
                // changes below write into this same object.
                FrameLayout.LayoutParams rootParams = (FrameLayout.LayoutParams) rootView.getLayoutParams();
                int margin = DisplayUtils.dip2px(context, 12);
                // With an icon, padding becomes 6dp left, 5dp top, 12dp right and 2dp bottom, with
                // width set to wrap content, but only when there is no description. With both an
                // icon and a description, padding and width stay as the previous binding left
                // them.
                if (!StringUtils.isEmpty(teamInfo.getIcon())) {
                    iconView.setVisibility(View.VISIBLE);
                    if (StringUtils.isEmpty(teamInfo.getDesc())) {
                        rootView.setPadding(DisplayUtils.dip2px(context, 6), DisplayUtils.dip2px(context, 5), margin, DisplayUtils.dip2px(context, 2));
                        rootParams.width = FrameLayout.LayoutParams.WRAP_CONTENT;
                    }
                } else {
                    // With no icon the popup gets 12dp sides, 9dp top and bottom, and a fixed
                    // 240dp width.
                    int topPadding = DisplayUtils.dip2px(context, 9);
                    rootView.setPadding(margin, topPadding, margin, topPadding);
                    rootParams.width = DisplayUtils.dip2px(context, 240);
                    iconView.setVisibility(View.GONE);
                }
                // 添加描述信息
                final RelativeLayout.LayoutParams title = (RelativeLayout.LayoutParams) titleView.getLayoutParams();
                final RelativeLayout.LayoutParams subTitle = (RelativeLayout.LayoutParams) subTitleView.getLayoutParams();
                // A description line shown with the title and subtitle turns off their vertical
                // centring; without a description, centring comes back. Each branch sets the
                // params again so the rule change takes effect.
                if (!StringUtils.isEmpty(teamInfo.getDesc())) {
                    nameView.setText(teamInfo.getDesc());
                    nameView.setVisibility(View.VISIBLE);
                    title.removeRule(RelativeLayout.CENTER_VERTICAL);
                    titleView.setLayoutParams(title);
                    subTitle.removeRule(RelativeLayout.CENTER_VERTICAL);
                    subTitleView.setLayoutParams(subTitle);
                } else {
                    nameView.setVisibility(View.GONE);
                    title.addRule(RelativeLayout.CENTER_VERTICAL);
                    titleView.setLayoutParams(title);
                    subTitle.addRule(RelativeLayout.CENTER_VERTICAL);
                    subTitleView.setLayoutParams(subTitle);
                }
                // Style 0 gives red button text on lc_team_bg and style 1 gives lc_text_color2 on
                // lc_team_bg1. Any other value, negatives included, gives green on lc_team_bg2.
                if (teamInfo.getStyle() == 0) {
                    rootView.setBackgroundResource(R.drawable.lc_team_bg);
                    teamButton.setTextColor(getContext().getResources().getColor(R.color.lc_red1));
                } else if (teamInfo.getStyle() == 1) {
                    rootView.setBackgroundResource(R.drawable.lc_team_bg1);
                    teamButton.setTextColor(getContext().getResources().getColor(R.color.lc_text_color2));
                } else {
                    rootView.setBackgroundResource(R.drawable.lc_team_bg2);
                    teamButton.setTextColor(getContext().getResources().getColor(R.color.lc_bg_green));
                }

            }
        }

        @Override
        public void show() {
            super.show();
        }

        @Override
        public void dismiss() {
            super.dismiss();
        }

        /**
         * x is 12dp in both orientations. In portrait, y is ImageOptions.top plus half of
         * ImageOptions.height minus 34dp; for example, top 200px, height 400px and density 3 give
         * 200 + 200 − 102 = 298. Otherwise y is the screen width minus 148dp, so a 1080px width at
         * density 3 gives 1080 − 444 = 636.
         */
        public void setScreenOrientation(Orientation orientation) {
            if (orientation == Orientation.Portrait) {
                int magin = DisplayUtils.dip2px(context, 12);
                setOffsetY(ImageOptions.top + ImageOptions.height / 2 - DisplayUtils.dip2px(context, 34));
                setOffsetX(magin);
            } else {
                int landMagin = DisplayUtils.dip2px(context, 12);
                setOffsetY(DisplayUtils.getScreenWidth(context) - DisplayUtils.dip2px(context, 148));
                setOffsetX(landMagin);
            }
        }

        /**
         * Posts a LivePopClick event with the event_belong_seat_pop string and the tapped label;
         * nothing is posted when no notice is bound.
         */
        private void trackTeamClick(String clickName) {
            if (teamInfo != null) {
                de.greenrobot.event.EventBus.getDefault().post(new LiveRoomClickEvent("LivePopClick", context.getResources().getString(R.string.event_belong_seat_pop),
                        null, clickName));
            }
        }
    }
}
