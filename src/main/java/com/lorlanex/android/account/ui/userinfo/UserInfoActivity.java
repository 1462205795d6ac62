/*
 * Shows the signed-in user's profile as a list of tappable rows and sends each edit to the server
 * through UserInfoPresenter, which reports back through the UserInfoContract.View2 callbacks.
 * onCreate attaches the presenter, prefetches the dictionary lists and asks for the profile.
 * onUserInfoLoaded fills the rows and the userInfo cache. Each edit shows its new text at once and
 * is submitted. onUpdateSuccess then writes the value into userInfo. Some rows are edited in child
 * activities, whose results come back through onActivityResult. The userInfo, dicMap,
 * pendingUpdateType and incomplete fields are shared by all of these paths, and the completeness
 * bar is recomputed from userInfo after each change.
 */
package com.lorlanex.android.account.ui.userinfo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.lorlanex.android.account.R;
import com.lorlanex.android.account.entity.UserInfoDicItemBean;
import com.lorlanex.android.account.entity.UserInfoDicListBean;
import com.lorlanex.android.account.entity.UserInfoResBean;
import com.lorlanex.android.account.entity.UserInfoUpdateType;
import com.lorlanex.android.account.response.UserResponseRes;
import com.lorlanex.android.account.ui.changehead.ChooseUserHeaderActivity;
import com.lorlanex.android.account.ui.changenick.ChangeUserNickNameOrEmailActivity;
import com.lorlanex.android.account.ui.letter.ChooseOccupationActivity;
import com.lorlanex.android.account.ui.widget.SimpleSegmentedBarView;
import com.lorlanex.android.account.ui.widget.UserInfoItemLayout;
import com.lorlanex.android.platform.BaseActivity;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.sankuai.waimai.router.annotation.RouterUri;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.account.presenter.UserInfoContract;
import app.account.presenter.UserInfoPresenter;
import account.UserSession;
import ui.verifycode.ColorState;
import app.analytics2.SensorsTracker;
import app.account.error.ApiException;
import app.http.state.DialogButton;
import app.ui.common.BottomListDialog;
import app.edu.core.common.ui.wheel.WheelSelectDialog;
import app.html.util.ToastUtil;
import app.route.RouteNavigator;
import app.route.ServiceLocator;
import app.route.login.LoginInterceptor;
import app.event.bus.EventMessage;
import app.push.Logger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * The router opens this page for the "/userInfo" path and runs LoginInterceptor first;
 * startUserInfo goes through RouteNavigator rather than building an Intent.
 */
@RouterUri(path = {"/userInfo"}, interceptors = {LoginInterceptor.class})
public class UserInfoActivity extends BaseActivity implements View.OnClickListener, UserInfoContract.View2 {

    // Request codes that onActivityResult switches on; each value identifies which row a child
    // activity's result belongs to.
    public static final int REQUEST_NICKNAME = 1;
    public static final int REQUEST_AVATAR = 2;
    public static final int REQUEST_INDUSTRY = 3;
    public static final int REQUEST_PROFESSIONAL = 4;
    public static final int REQUEST_POSITION = 5;
    public static final int REQUEST_EMAIL = 6;


    //进度条和提示
    public SimpleSegmentedBarView segmentedBar;
    public TextView tipsText;

    public UserInfoItemLayout avatarItem;
    public UserInfoItemLayout nicknameItem;
    public UserInfoItemLayout sexItem;
    public UserInfoItemLayout birthdayItem;
    public UserInfoItemLayout emailItem;
    public UserInfoItemLayout examIntentionItem;
    public UserInfoItemLayout applyPlaceItem;
    public UserInfoItemLayout educationItem;
    public UserInfoItemLayout professionalItem;
    public UserInfoItemLayout graduationYearItem;
    public UserInfoItemLayout industryItem;
    public UserInfoItemLayout employmentYearItem;
    public UserInfoItemLayout positionItem;
    // Built once on the first showSexPicker call and reused after that.
    public BottomListDialog sexPicker;
    // Rebuilt every time showBirthdayPicker runs, so it always starts from the birthday currently
    // shown.
    public TimePickerView timePicker;

    //用户资料完善性相关
    public boolean incomplete;
    // Cached profile; null until onUserInfoLoaded delivers a non-null bean. Edit callbacks patch
    // its fields in place so the completeness count stays current without a reload.
    public UserInfoResBean userInfo;

    // Created and attached in onCreate, detached in onDestroy; every network call is guarded by a
    // null check on it.
    public UserInfoPresenter presenter;
    // Remembers the last row tapped before the dictionaries were loaded, so onDicListLoaded can
    // replay the tap once they arrive. It is not cleared after replay.
    public UserInfoUpdateType pendingUpdateType;
    // Dictionary lists for the wheel and occupation pickers; null until onDicListLoaded receives a
    // non-null map, and handleUpdateType uses null to trigger a fetch.
    public UserInfoDicListBean.UserAgentDicMapBean dicMap;

    // Builds one ColorState per required field: indices below completeCount get false as the third
    // argument and the rest get true. With completeCount 2, indices 0 and 1 get false and every
    // later index gets true.
    private void setSegmentProgress(int completeCount) {
        int startColor = android.graphics.Color.parseColor("#F96F6F");
        int endColor = android.graphics.Color.parseColor("#E5E5E5");
        ArrayList<ColorState> segments = new ArrayList<>();
        for (int i = 0; i < UserInfoResBean.REQUIRED_COUNT; i++) {
            ColorState seg = (i < completeCount) ? new ColorState(startColor, endColor, false) : new ColorState(startColor, endColor, true);
            segments.add(seg);
        }
        segmentedBar.setSegments(segments);
    }

    // The type codes are passed through unchanged. The flag travels to
    // onDicListLoaded/onDicListError and decides whether a picker is reopened and whether errors
    // are toasted.
    private void loadDicList(boolean isOpenDialog) {
        int[] types = {1, 2, 3, 4, 5, 6, 7, 8};
        if (presenter != null) {
            presenter.getDicList(types, isOpenDialog);
        }
    }

    // Does nothing outside the "com.zaltenex.newclass" package, or before userInfo is loaded.
    // bindUserInfo passes false, so opening an already complete profile shows no toast. Only edit
    // paths pass true.
    private void refreshCompleteness(boolean showRewardToast) {
        // On any other package the bar and tips keep their layout visibility and incomplete stays
        // false, so the edit paths never call this with true.
        if (!isMainApp()) {
            return;
        }
        if (userInfo == null) {
            return;
        }
        int completeCount = userInfo.getCompleteInfoCount();
        if (completeCount < UserInfoResBean.REQUIRED_COUNT) {
            incomplete = true;
            segmentedBar.setVisibility(View.VISIBLE);
            tipsText.setVisibility(View.VISIBLE);
            setSegmentProgress(completeCount);
        } else {
            incomplete = false;
            segmentedBar.setVisibility(View.GONE);
            tipsText.setVisibility(View.GONE);
            if (showRewardToast) {
                String rewardText = "您已完善个人信息，可领取25积分";
                ToastUtil.showMessageDefault(this, rewardText);
            }
        }
    }

    // Reads the stored second-category id as text and maps it to a display name. Any failure, such
    // as a non-numeric id throwing NumberFormatException, is caught and yields null.
    private String getExamIntentionName() {
        String name = null;
        try {
            String examIntention = ServiceLocator.getAppInfoProvider().getSecondCategoryId(this);
            int secondCategoryId = Integer.parseInt(examIntention);
            name = ServiceLocator.getAppInfoProvider().getSecondCategoryName(secondCategoryId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return name;
    }

    private boolean isMainApp() {
        return "com.zaltenex.newclass".equals(getPackageName());
    }

    // Opens a year/month/day wheel preset to the birthday shown in the row, limited to the last
    // hundred years. Confirming a date writes it back to the row and submits it.
    private void showBirthdayPicker() {
        try {
            Calendar selectedDate = Calendar.getInstance();
            String curBirth = birthdayItem.getRightText();
            // An empty row, or text without three dash-separated parts, leaves the preset at
            // today.
            if (!TextUtils.isEmpty(curBirth)) {
                String[] birth = curBirth.split("-");
                if (birth != null && birth.length >= 3) {
                    String year = birth[0];
                    String month = birth[1];
                    String day = birth[2];
                    // Strips one leading zero, then subtracts 1 because Calendar months are
                    // zero-based. For example, "1990-03-07" gives month "3", so MONTH is set to 2,
                    // and day "07" becomes 7.
                    if (month.startsWith("0") && month.length() > 1) {
                        month = month.substring(1);
                    }
                    if (day.startsWith("0") && day.length() > 1) {
                        day = day.substring(1);
                    }
                    selectedDate.set(Calendar.YEAR, Integer.parseInt(year));
                    selectedDate.set(Calendar.MONTH, Integer.parseInt(month) - 1);
                    selectedDate.set(Calendar.DAY_OF_MONTH, Integer.parseInt(day));
                    Log.e("TAG", "UserInfoActivity showCustomTimePicker:" + year + " month=" + month + " day=" + day);
                }
            }

            Calendar endDate = Calendar.getInstance();
            Calendar startDate = Calendar.getInstance();
            // The earliest selectable date is January 1 of the year one hundred years before now;
            // the latest is the current moment from endDate.
            startDate.set(startDate.get(Calendar.YEAR) - 100, 0, 1);

            // 时间选择器
            timePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    // Produces the same yyyy-MM-dd form that is parsed on the next open, e.g. 7
                    // March 1990 becomes "1990-03-07". The row is updated before the server
                    // answers.
                    SimpleDateFormat form = new SimpleDateFormat("yyyy-MM-dd");
                    String formatTime = form.format(date);
                    birthdayItem.setRightText(formatTime);
                    submitUserInfo(formatTime, UserInfoUpdateType.ON_UPDATE_BIRTHDAY);

                    Log.e("TAG", "UserInfoActivity onTimeSelect:" + formatTime);
                }
            })
                    .setDate(selectedDate)
                    .setRangDate(startDate, endDate)
                    .setDividerColor(android.graphics.Color.parseColor("#24A0FF"))
                    .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                        @Override
                        public void customLayout(View v) {
                            final TextView sure = v.findViewById(R.id.tv_sure);
                            final TextView cancel = v.findViewById(R.id.tv_cancel);
                            sure.setOnClickListener(new View.OnClickListener() {
                                @Override
                                @SensorsDataInstrumented
                                public void onClick(View v) {
                                    // returnData makes the picker pass the wheel date to the
                                    // OnTimeSelectListener above; the cancel button only
                                    // dismisses, so nothing is submitted.
                                    timePicker.returnData();
                                    timePicker.dismiss();
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                }
                            });
                            cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                @SensorsDataInstrumented
                                public void onClick(View v) {
                                    timePicker.dismiss();
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                }
                            });
                        }
                    })
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setLabel("年", "月", "日", "时", "分", "秒")
                    .setTextXOffset(0, 0, 0, 40, 0, -40)
                    .isCenterLabel(false)
                    .build();
            timePicker.show();
        } catch (Exception exception) {
            // Covers parse failures from a malformed birthday string; in that case no picker is
            // shown.
            Logger.error("this", "showCustomTimePicker exception", exception);
        }
    }

    @Override
    public void onUpdateError(Throwable t) {
        if (t instanceof ApiException) {
            ApiException e = (ApiException) t;
            ToastUtil.showMessageDefault(this, e.getMessage());
        } else {
            ToastUtil.showError(this, "修改失败");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed child screens change nothing.
        if (resultCode != RESULT_OK) return;
        String selectName = "";
        if (data != null) {
            // The extra can still be null if the child did not set it; the occupation branches
            // pass the value on unchanged.
            selectName = data.getStringExtra("extra_select_name");
        }
        Log.e("TAG", "UserInfoActivity onActivityResult selectName:" + selectName);
        switch (requestCode) {
            // Nickname, avatar and email are read back from UserSession rather than from the
            // intent, and no submitUserInfo call is made for them here.
            case REQUEST_NICKNAME:
                if (nicknameItem != null) {
                    nicknameItem.setRightText(UserSession.getInstance().getUser().getNickName());
                }
                if (userInfo != null) {
                    userInfo.nickName = UserSession.getInstance().getUser().getNickName();
                }
                // The refresh only runs while the profile was incomplete, so the reward toast
                // appears only when this edit completes it.
                if (incomplete) {
                    refreshCompleteness(true);
                }
                break;
            case REQUEST_AVATAR:
                if (avatarItem != null) {
                    avatarItem.loadAvatar();
                }
                if (userInfo != null) {
                    userInfo.faceUrl = UserSession.getInstance().getUser().getFace();
                }

                if (incomplete) {
                    refreshCompleteness(true);
                }
                break;
            // Industry, professional and position come back as the chosen name and are submitted
            // from here. userInfo is patched later in onUpdateSuccess.
            case REQUEST_INDUSTRY:
                if (industryItem != null) {
                    industryItem.setRightText(selectName);
                }
                submitUserInfo(selectName, UserInfoUpdateType.ON_UPDATE_INDUSTRY);
                break;
            case REQUEST_PROFESSIONAL:
                if (professionalItem != null) {
                    professionalItem.setRightText(selectName);
                }
                submitUserInfo(selectName, UserInfoUpdateType.ON_UPDATE_PROFESSIONAL);
                break;
            case REQUEST_POSITION:
                if (positionItem != null) {
                    positionItem.setRightText(selectName);
                }
                submitUserInfo(selectName, UserInfoUpdateType.ON_UPDATE_POSITION);
                break;
            case REQUEST_EMAIL:
                if (emailItem != null) {
                    emailItem.setRightText(UserSession.getInstance().getUser().getEmail());
                }
                if (userInfo != null) {
                    userInfo.email = UserSession.getInstance().getUser().getEmail();
                }
                if (incomplete) {
                    refreshCompleteness(true);
                }
                break;
        }
    }


    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.layout_avatar) {
            SensorsTracker.trackEvent(getApplicationContext(), "My_UserInfo_clickPersonalPhoto");
            ChooseUserHeaderActivity.start(UserInfoActivity.this);
        } else if (id == R.id.layout_nickname) {
            SensorsTracker.trackEvent(getApplicationContext(), "My_UserInfo_clickNickname");
            ChangeUserNickNameOrEmailActivity.start(UserInfoActivity.this, true);
        } else if (id == R.id.layout_sex) {
            showSexPicker();
        } else if (id == R.id.layout_birthday) {
            showBirthdayPicker();
        } else if (id == R.id.layout_email) {
            ChangeUserNickNameOrEmailActivity.start(UserInfoActivity.this, false);
        } else if (id == R.id.layout_exam_intention) {
            RouteNavigator.openSelectIntentExam(this);
        } else if (id == R.id.layout_applyplace) {
            handleUpdateType(UserInfoUpdateType.ON_UPDATE_APPLYPLACE);
        } else if (id == R.id.layout_education) {
            handleUpdateType(UserInfoUpdateType.ON_UPDATE_EDUCATION);
        } else if (id == R.id.layout_graduation_year) {
            handleUpdateType(UserInfoUpdateType.ON_UPDATE_GRADUATION_YEAR);
        } else if (id == R.id.layout_industry) {
            handleUpdateType(UserInfoUpdateType.ON_UPDATE_INDUSTRY);
        } else if (id == R.id.layout_prefessional) {
            handleUpdateType(UserInfoUpdateType.ON_UPDATE_PROFESSIONAL);
        } else if (id == R.id.layout_employment_year) {
            handleUpdateType(UserInfoUpdateType.ON_UPDATE_EMPLOYMENT_YEAR);
        } else if (id == R.id.layout_position) {
            handleUpdateType(UserInfoUpdateType.ON_UPDATE_POSITION);
        }
        // Runs after every branch, including ids that match no row.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.account_activity_user_info);

        // Every row must be found before the presenter is attached, because presenter callbacks
        // write into these views.
        segmentedBar = (SimpleSegmentedBarView) findViewById(R.id.simple_bar_view);
        tipsText = (TextView) findViewById(R.id.tv_tips);
        avatarItem = (UserInfoItemLayout) findViewById(R.id.layout_avatar);
        nicknameItem = (UserInfoItemLayout) findViewById(R.id.layout_nickname);
        sexItem = (UserInfoItemLayout) findViewById(R.id.layout_sex);
        birthdayItem = (UserInfoItemLayout) findViewById(R.id.layout_birthday);
        emailItem = (UserInfoItemLayout) findViewById(R.id.layout_email);
        examIntentionItem = (UserInfoItemLayout) findViewById(R.id.layout_exam_intention);
        applyPlaceItem = (UserInfoItemLayout) findViewById(R.id.layout_applyplace);
        educationItem = (UserInfoItemLayout) findViewById(R.id.layout_education);
        professionalItem = (UserInfoItemLayout) findViewById(R.id.layout_prefessional);
        graduationYearItem = (UserInfoItemLayout) findViewById(R.id.layout_graduation_year);
        industryItem = (UserInfoItemLayout) findViewById(R.id.layout_industry);
        employmentYearItem = (UserInfoItemLayout) findViewById(R.id.layout_employment_year);
        positionItem = (UserInfoItemLayout) findViewById(R.id.layout_position);
        avatarItem.setOnClickListener(this);
        nicknameItem.setOnClickListener(this);
        sexItem.setOnClickListener(this);
        birthdayItem.setOnClickListener(this);
        emailItem.setOnClickListener(this);
        examIntentionItem.setOnClickListener(this);
        applyPlaceItem.setOnClickListener(this);
        educationItem.setOnClickListener(this);
        professionalItem.setOnClickListener(this);
        graduationYearItem.setOnClickListener(this);
        industryItem.setOnClickListener(this);
        employmentYearItem.setOnClickListener(this);
        positionItem.setOnClickListener(this);

        TextView tipText = (TextView) findViewById(R.id.tv_tips);
        String coinContent = "+25积分";
        tipText.setText(Html.fromHtml(getString(R.string.user_info_tips, coinContent)));
        // Paired with the unregister in onDestroy; without it onEvent never receives messages.
        de.greenrobot.event.EventBus.getDefault().register(this);

        //初始化网络请求
        presenter = new UserInfoPresenter();
        presenter.onAttach(this);

        // Prefetches the dictionaries with the flag off, so a failure here is only logged and no
        // picker opens on success.
        loadDicList(false);
        // The profile request passes the passport first, then the id; submitUserInfo uses the
        // reverse order.
        presenter.getUserInfo(UserSession.getInstance().getUser().getPassport(), UserSession.getInstance().getUser().getId(), 0);

        // Shows the session's avatar and nickname straight away, before the server profile
        // arrives; bindUserInfo overwrites the nickname later.
        avatarItem.loadAvatar();
        nicknameItem.setRightText(UserSession.getInstance().getUser().getNickName());

        isMainApp();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDetach();
        }
        // Runs after the presenter is detached, so no further presenter or bus callbacks reach the
        // destroyed views.
        de.greenrobot.event.EventBus.getDefault().unregister(this);
    }


    // Called by the de.greenrobot EventBus on the name onEvent, which that library looks up;
    // renaming the method would stop delivery.
    public void onEvent(EventMessage msg) {
        switch (msg.key) {
            case ON_CHANGE_SECOND_CATEGORY_ID: {
                examIntentionItem.setRightText(getExamIntentionName());
                if (userInfo != null) {
                    // Updates the cached field so the completeness count sees the new exam
                    // intention.
                    userInfo.examIntentionString = getExamIntentionName();
                    if (incomplete) {
                        refreshCompleteness(true);
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onUserInfoError(Throwable t) {
        if (t instanceof ApiException) {
            ApiException e = (ApiException) t;
            ToastUtil.showMessageDefault(this, e.getMessage());
        } else {
            ToastUtil.showMessageDefault(this, "获取用户信息失败，请重试");
        }
        Logger.error(this, "onGetUserInfoFailed", t);
    }

    // The choices map to codes sent as text: "1" for the first and "2" for the second.
    // onUpdateSuccess parses that text back into userInfo.sex.
    public void showSexPicker() {
        if (sexPicker == null) {
            ArrayList<DialogButton> list = new ArrayList<>();
            list.add(new DialogButton("男"));
            list.add(new DialogButton("女"));
            sexPicker = new BottomListDialog(UserInfoActivity.this);
            sexPicker.setItems(list);
            sexPicker.setOnItemClickListener(new BottomListDialog.OnItemClickListener() {
                @Override
                public void onItemClick(DialogButton item, int position) {
                    // Picking the value already shown only dismisses the dialog, so no duplicate
                    // update is sent.
                    if (!item.getName().equals(sexItem.getRightText())) {
                        sexItem.setRightText(item.getName());
                        if (item.getName().equals("男")) {
                            submitUserInfo(String.valueOf(1), UserInfoUpdateType.ON_UPDATE_SEX);
                        } else {
                            submitUserInfo(String.valueOf(2), UserInfoUpdateType.ON_UPDATE_SEX);
                        }
                    }
                    sexPicker.dismiss();
                }
            });
        }
        sexPicker.showAtBottom();
    }

    public static void startUserInfo(Context context) {
        RouteNavigator.openUserInfo(context);
    }


    // Opens a wheel over the dictionary list for this type and preselects the current value. If
    // the row is empty, it preselects a per-type default instead. The chosen entry is written to
    // the matching row and submitted.
    private void showSelectDialog(final UserInfoUpdateType updateType, String currentVaule) {
        final ArrayList<UserInfoDicItemBean> dicList = getDicList(updateType);
        // With no dictionary list, or an empty one, nothing opens and the tap is silently ignored.
        if (dicList == null || dicList.size() == 0) return;
        WheelSelectDialog dialog = new WheelSelectDialog<>(this, dicList);
        dialog.setCyclic(false);
        if (!TextUtils.isEmpty(currentVaule)) {
            // Builds a probe bean holding only the name and looks it up with indexOf, so the match
            // depends on UserInfoDicItemBean.equals. On -1 the wheel keeps its default position.
            UserInfoDicItemBean itemBean = new UserInfoDicItemBean();
            itemBean.setDicName(currentVaule);
            int index = dicList.indexOf(itemBean);
            Log.e("TAG", "UserInfoActivity showSelectDialog:" + index + " currentVaule=" + currentVaule);
            if (index != -1) {
                dialog.setSelection(index);
            }
        } else {
            UserInfoDicItemBean itemBean = new UserInfoDicItemBean();
            if (UserInfoUpdateType.ON_UPDATE_EDUCATION == updateType) {
                itemBean.setDicName("本科");
            } else if (UserInfoUpdateType.ON_UPDATE_APPLYPLACE == updateType) {
                itemBean.setDicName("北京市");
            } else if (UserInfoUpdateType.ON_UPDATE_EMPLOYMENT_YEAR == updateType || UserInfoUpdateType.ON_UPDATE_GRADUATION_YEAR == updateType) {
                // For year rows the probe is the current year followed by 年, so it matches only if
                // the list uses that exact form.
                int year = Calendar.getInstance().get(Calendar.YEAR);
                itemBean.setDicName(year + "年");
            }
            int index = dicList.indexOf(itemBean);
            if (index != -1) {
                dialog.setSelection(index);
            }
        }

        dialog.setOnItemSelectedListener(new WheelSelectDialog.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position) {
                // position indexes into the same dicList captured above, so the list must not
                // change while the dialog is open.
                String dicName = dicList.get(position).getDicName();
                if (UserInfoUpdateType.ON_UPDATE_EDUCATION == updateType) {
                    educationItem.setRightText(dicName);
                    submitUserInfo(dicName, UserInfoUpdateType.ON_UPDATE_EDUCATION);
                } else if (UserInfoUpdateType.ON_UPDATE_APPLYPLACE == updateType) {
                    applyPlaceItem.setRightText(dicName);
                    submitUserInfo(dicName, UserInfoUpdateType.ON_UPDATE_APPLYPLACE);
                } else if (UserInfoUpdateType.ON_UPDATE_GRADUATION_YEAR == updateType) {
                    graduationYearItem.setRightText(dicName);
                    submitUserInfo(dicName, UserInfoUpdateType.ON_UPDATE_GRADUATION_YEAR);
                } else if (UserInfoUpdateType.ON_UPDATE_EMPLOYMENT_YEAR == updateType) {
                    employmentYearItem.setRightText(dicName);
                    submitUserInfo(dicName, UserInfoUpdateType.ON_UPDATE_EMPLOYMENT_YEAR);
                }
            }
        });
        dialog.show();
    }

    // Returns the wheel list for the four wheel-based types. It returns null when dicMap is null
    // or for any other type; the occupation types read dicMap directly in handleUpdateType.
    private ArrayList<UserInfoDicItemBean> getDicList(final UserInfoUpdateType updateType) {
        if (dicMap == null) {
            return null;
        }
        if (UserInfoUpdateType.ON_UPDATE_EDUCATION == updateType) {
            return dicMap.getEduList();
        } else if (UserInfoUpdateType.ON_UPDATE_APPLYPLACE == updateType) {
            return dicMap.getApplayPlaceList();
        } else if (UserInfoUpdateType.ON_UPDATE_GRADUATION_YEAR == updateType) {
            return dicMap.getGraduateYearList();
        } else if (UserInfoUpdateType.ON_UPDATE_EMPLOYMENT_YEAR == updateType) {
            return dicMap.getEmploymentYearList();
        }
        return null;
    }

    private void bindUserInfo(UserInfoResBean info) {
        if (info == null) return;
        // userInfo must be assigned before refreshCompleteness, which returns early on null. The
        // exam intention is filled from the local app setting rather than from the response.
        userInfo = info;
        info.examIntentionString = getExamIntentionName();
        refreshCompleteness(false);

        nicknameItem.setRightText(info.nickName);
        sexItem.setRightText(info.getSexName());
        nicknameItem.setRightText(info.nickName);
        birthdayItem.setRightText(info.getBirthday());
        // Overwrites the session's email with the server value; the REQUEST_EMAIL branch of
        // onActivityResult later reads it from the session.
        UserSession.getInstance().getUser().setEmail(info.email);
        emailItem.setRightText(info.email);
        applyPlaceItem.setRightText(info.applyPlace);
        educationItem.setRightText(info.education);
        professionalItem.setRightText(info.professional);
        graduationYearItem.setRightText(info.graduationTime);
        industryItem.setRightText(info.industry);
        positionItem.setRightText(info.position);
        examIntentionItem.setRightText(info.examIntentionString);
        employmentYearItem.setRightText(info.yearOfEmployment);
    }

    // If the dictionaries are missing, it stores the type and fetches with the flag on, and
    // onDicListLoaded calls back here once data arrives. Otherwise it opens a wheel for the four
    // dictionary types, or the occupation screen for the other three, passing the screen a code
    // string and the matching list.
    private void handleUpdateType(final UserInfoUpdateType updateType) {

        pendingUpdateType = updateType;
        if (dicMap == null) {
            loadDicList(true);
            return;
        }
        if (updateType == UserInfoUpdateType.ON_UPDATE_APPLYPLACE) {
            showSelectDialog(UserInfoUpdateType.ON_UPDATE_APPLYPLACE, applyPlaceItem.getRightText());
        } else if (updateType == UserInfoUpdateType.ON_UPDATE_EDUCATION) {
            showSelectDialog(UserInfoUpdateType.ON_UPDATE_EDUCATION, educationItem.getRightText());
        } else if (updateType == UserInfoUpdateType.ON_UPDATE_GRADUATION_YEAR) {
            showSelectDialog(UserInfoUpdateType.ON_UPDATE_GRADUATION_YEAR, graduationYearItem.getRightText());
        } else if (updateType == UserInfoUpdateType.ON_UPDATE_EMPLOYMENT_YEAR) {
            showSelectDialog(UserInfoUpdateType.ON_UPDATE_EMPLOYMENT_YEAR, employmentYearItem.getRightText());
        } else if (updateType == UserInfoUpdateType.ON_UPDATE_INDUSTRY) {
            ChooseOccupationActivity.launch(UserInfoActivity.this, "5", dicMap != null ? dicMap.getInDustryList() : null);
        } else if (updateType == UserInfoUpdateType.ON_UPDATE_PROFESSIONAL) {
            ChooseOccupationActivity.launch(UserInfoActivity.this, "4", dicMap != null ? dicMap.getProfessionalList() : null);
        } else if (updateType == UserInfoUpdateType.ON_UPDATE_POSITION) {
            ChooseOccupationActivity.launch(UserInfoActivity.this, "6", dicMap != null ? dicMap.getPositionList() : null);
        }
    }

    // Sends one field at a time. The value is always text, e.g. "2" for sex or "1990-03-07" for
    // birthday; the presenter echoes it back to onUpdateSuccess or onUpdateError.
    private void submitUserInfo(String addr, UserInfoUpdateType updateType) {
        if (presenter != null) {
            presenter.updateUserInfo(UserSession.getInstance().getUser().getId(), UserSession.getInstance().getUser().getPassport(), addr, updateType);
        }
    }

    @Override
    public void onUserInfoLoaded(UserInfoResBean userInfo) {
        bindUserInfo(userInfo);
    }

    @Override
    public void onDicListLoaded(UserInfoDicListBean data, boolean openDialogPicker) {
        // A null response leaves dicMap and pendingUpdateType untouched, so the next tap fetches
        // again.
        if (data == null) {
            return;
        }
        UserInfoDicListBean.UserAgentDicMapBean bean = data.getUserAgentDicMap();
        // dicMap is assigned even when the map is null. In that case no picker is replayed, and
        // handleUpdateType keeps fetching on each tap.
        dicMap = bean;
        if (openDialogPicker) {
            // Replays the stored tap only for requests made with the flag on, so the onCreate
            // prefetch never pops up a picker.
            if (pendingUpdateType != null && bean != null) {
                handleUpdateType(pendingUpdateType);
            }
        }
    }

    @Override
    public void onDicListError(Throwable t, boolean openDialogPicker) {
        // Errors from the silent prefetch are only logged; user-triggered fetches also show a
        // toast.
        if (openDialogPicker) {
            if (t instanceof ApiException) {
                ApiException e = (ApiException) t;
                ToastUtil.showMessageDefault(this, e.getMessage());
            } else {
                ToastUtil.showMessageDefault(this, "获取数据失败，请重试");
            }
        }
        Logger.error(this, "onGetUserAgentDicListFailed", t);
    }

    @Override
    public void onUpdateSuccess(UserResponseRes.UserResponseData data, String applyPlace, UserInfoUpdateType updateType) {
        ToastUtil.showSuccess(this, "修改成功");
        if (userInfo != null) {
            if (UserInfoUpdateType.ON_UPDATE_SEX == updateType) {
                // Sex arrives as "1" or "2" from showSexPicker, so parseInt gets a numeric string.
                userInfo.sex = Integer.parseInt(applyPlace);
            } else if (UserInfoUpdateType.ON_UPDATE_BIRTHDAY == updateType) {
                userInfo.setBirthday(applyPlace);
            } else if (UserInfoUpdateType.ON_UPDATE_APPLYPLACE == updateType) {
                userInfo.applyPlace = applyPlace;
            } else if (UserInfoUpdateType.ON_UPDATE_EDUCATION == updateType) {
                userInfo.education = applyPlace;
            } else if (UserInfoUpdateType.ON_UPDATE_INDUSTRY == updateType) {
                userInfo.industry = applyPlace;
            } else if (UserInfoUpdateType.ON_UPDATE_PROFESSIONAL == updateType) {
                userInfo.professional = applyPlace;
            } else if (UserInfoUpdateType.ON_UPDATE_POSITION == updateType) {
                userInfo.position = applyPlace;
            } else if (UserInfoUpdateType.ON_UPDATE_GRADUATION_YEAR == updateType) {
                userInfo.graduationTime = applyPlace;
            } else if (UserInfoUpdateType.ON_UPDATE_EMPLOYMENT_YEAR == updateType) {
                userInfo.yearOfEmployment = applyPlace;
            }
        }

        // Recomputes only if the profile was incomplete before; the toast therefore fires once, on
        // the update that completes it.
        if (incomplete) {
            refreshCompleteness(true);
        }
    }

}
