/*
 * Runs the subscribe (reservation) action for a live lesson on behalf of a host activity.
 * onSubscribeClick sends logged-out users to login. For a bean already marked subscribed, it only
 * tracks and reports, and only inside the live window. Otherwise it calls the remote subscribe
 * API, whose response marks the shared subscribeBean, posts a refresh event, opens a sale page or
 * shows a toast, and then tries to add a calendar event. Without calendar permission a prompt
 * dialog asks the activity for permission and a denial is persisted in shared preferences. The
 * calendarInfo field carries the pending calendar entry between the response handler, the dialog
 * and the permission callback.
 */
package app.live.subscribe;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.velrono.data.server.wechatsale.entity.WechatSaleBean;
import com.velrono.data.server.wechatsale.response.WechatSaleRes;
import com.lorlanex.android.account.ui.activity.OneKeyLoginActivity;
import com.lorlanex.android.apps.R;
import com.lorlanex.android.apps.common.live.entity.GoodsLiveShareBean;
import com.lorlanex.android.apps.common.live.entity.GoodsLiveSubscribeBean;
import com.lorlanex.android.apps.common.live.entity.LiveSubscriceCalendarInfo;
import com.lorlanex.android.apps.common.live.entity.SubscribeBean;
import com.lorlanex.android.platform.widgets.HqDialog;

import app.event.bus.EventMessage;
import app.event.bus.UiEvent;
import account.AccountPrefs;
import app.core.common.live.FeedbackManager;
import app.live.plugin.TimeWindows;
import app.live.api2.LiveApiManager;
import app.analytics.EventTracker;
import app.analytics2.SensorsTracker;
import app.core.common.platform.util.DateFormats;
import app.html.util.LoadingDialogs;
import app.html.util.ToastUtil;
import app.core.common.platform.util.calendar.CalendarInserter;
import app.core.common.platform.util.permission.PermissionCallback;
import app.core.common.platform.util.calendar.PermissionChecker;
import app.ui.common.CommonDialog;
import app.route.RouteNavigator;
import app.route.ServiceLocator;
import app.push.Logger;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import rx.subscriptions.CompositeSubscription;

/**
 * 处理直播预约逻辑
 */
public class LiveSubscribeHelper {


    /**
     * Host screen: beyond launching routes and dialogs, it supplies the SharedPreferences file
     * and, when it implements PermissionCallback, performs the calendar permission request.
     */
    public Activity activity;
    /**
     * Optional; when it is null, shareGoodsPoster only shows a toast.
     */
    public ShareProvider shareProvider;

    /**
     * Only handed through to ShareProvider.share; nothing else in this class uses it.
     */
    public CompositeSubscription subscriptions;

    /**
     * shareGoodsPoster asks for getShareView first and calls getShareBean and share only when that
     * view is non-null.
     */
    public interface ShareProvider {
        GoodsLiveShareBean getShareBean();

        View getShareView();

        void share(Activity activity, CompositeSubscription subscription, View shareView, GoodsLiveShareBean shareBean);
    }

    /**
     * Used for toasts, string resources and the clipboard service, while activity is used for
     * navigation and dialogs.
     */
    public Context context;

    /**
     * Shared mutable state: a successful response sets isSubscribe to true, so the next click
     * takes the already-subscribed branch of onSubscribeClick.
     */
    public SubscribeBean subscribeBean;
    /**
     * Notified after every calendar insert, whether the insert came straight from the response or
     * from a later permission grant.
     */
    public CalendarAddListener calendarListener;
    /**
     * Assigned on each successful response; showCalendarPermissionDialog does nothing while it is
     * null or already marked handled.
     */
    public LiveSubscriceCalendarInfo calendarInfo;

    /**
     * The share provider and calendar listener start out null and are attached through their
     * setters; subscribeBean must be non-null before onSubscribeClick, which dereferences it
     * directly.
     */
    public LiveSubscribeHelper(Activity activity, Context context,
                               SubscribeBean subscribeBean, CompositeSubscription subscriptions) {
        this.activity = activity;
        this.context = context;
        this.subscribeBean = subscribeBean;
        this.subscriptions = subscriptions;
    }

    public void setShareProvider(ShareProvider shareProvider) {
        this.shareProvider = shareProvider;
    }

    public void setCalendarListener(CalendarAddListener calendarListener) {
        this.calendarListener = calendarListener;
    }

    /**
     * The response callback reads this field when the response arrives, not when the request was
     * sent, so replacing the bean mid-request changes which bean gets updated and tracked; the
     * liveId sent is already fixed.
     */
    public void setSubscribeBean(SubscribeBean subscribeBean) {
        this.subscribeBean = subscribeBean;
    }

    /**
     * 点击预约的回调
     */
    public void onSubscribeClick() {
        //未登录去登录
        if (!ServiceLocator.getAccountService().isLogin()) {
            // When the host is the one-key login screen and the stored login flag is still false,
            // that screen's own getServicePhone is triggered instead of opening another login
            // page; either way the click ends here.
            if (activity instanceof OneKeyLoginActivity && !AccountPrefs.isLoggedIn(activity)) {
                ((OneKeyLoginActivity) activity).getServicePhone();
            } else {
                RouteNavigator.openPhoneLogin(activity);
            }

            return;
        }
        if (!ServiceLocator.getAccountService().isLogin()) {
            RouteNavigator.openBindPhone(activity);
            return;
        }
        // An already-subscribed bean never triggers a second request; the click only counts as a
        // watch action when it falls within the window, and is silently ignored before or after
        // it.
        if (subscribeBean.isSubscribe) { //点击已预约
            long nowTime = System.currentTimeMillis();
            // The window bounds come from TimeWindows applied to the bean's start and end times,
            // and both ends are inclusive, matching the check in the response handler.
            if (TimeWindows.getWindowStart(subscribeBean.startTime) > nowTime
                    || nowTime > TimeWindows.getWindowEnd(subscribeBean.endTime)) {
                return;
            }

            trackSubscribe();
        } else { //点击预约
            // Not yet subscribed: the request is sent with the bean's liveId.
            subscribeLive(subscribeBean.liveId);
        }
    }

    /**
     * 预约直播
     */
    private void subscribeLive(final int liveId) {
        // belongPage and seatNum stay null when there is no bean; pageFrom is a final copy so the
        // anonymous observer can pass it to the sale page.
        String belongPage = null;
        String seatNum = null;
        if (subscribeBean != null) {
            belongPage = subscribeBean.belongPage;
            seatNum = subscribeBean.seatNum;
        }
        String token = ServiceLocator.getAccountService().getToken();
        final String pageFrom = belongPage;

        // By RxJava's rules the subscribeOn closest to the source, Schedulers.io(), decides where
        // the request runs; observeOn delivers every callback on the main thread so they can show
        // dialogs and toasts.
        LiveApiManager.getInstance().getLiveService().subscribeLiveLesson(token, liveId,
                3, 1, belongPage, seatNum,
                subscribeBean.getStrategyId(),
                subscribeBean.getStrategyName(),
                subscribeBean.getStrategyBelongExam(),
                subscribeBean.getStrategySortNum())
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WechatSaleRes>() {
                    @Override
                    public void onNext(@NonNull WechatSaleRes result) {

                        // isSubScribeSuccessful and isSuccessful are checked independently: the
                        // first updates the bean, posts the refresh and sends analytics, the
                        // second drives the UI that follows.
                        if (result.isSubScribeSuccessful() && subscribeBean != null) {
                            subscribeBean.isSubscribe = true;
                            // Other screens listening for this event can refresh their subscribe
                            // state for the given category and live id.
                            sendRefreshEvent(subscribeBean.secondCategoryId, liveId);
                            EventTracker.trackReserveCourse(activity,
                                    subscribeBean.belongPage,
                                    "",
                                    subscribeBean.liveLessonId,
                                    subscribeBean.liveLessonName,
                                    subscribeBean.secondCategoryId,
                                    subscribeBean.secondCategoryName,
                                    subscribeBean.categoryId,
                                    subscribeBean.categoryName,
                                    subscribeBean.teacherId,
                                    subscribeBean.teacherName,
                                    subscribeBean.isSubscribe,
                                    subscribeBean.isSummit,
                                    subscribeBean.isFree,
                                    DateFormats.dateFormat.format(subscribeBean.startTime),
                                    DateFormats.dateFormat.format(subscribeBean.endTime)
                            );
                        }

                        // Order matters: if the live window is open right now, the user is counted
                        // as watching and the handler returns, so no sale page, toast or calendar
                        // step happens.
                        if (result.isSuccessful()) {

                            // 当前处于直播时间内
                            long nowTime = System.currentTimeMillis();
                            if (TimeWindows.getWindowStart(subscribeBean.startTime) <= nowTime
                                    && nowTime <= TimeWindows.getWindowEnd(subscribeBean.endTime)) {
                                trackSubscribe();
                                return;
                            }

                            // With response data, the sale page is opened and tagged as coming
                            // from a successful live appointment, together with the originating
                            // page name.
                            if (result.getData() != null) {
                                WechatSaleBean WechatSaleBean = result.getData();
                                WechatSaleBean.setFromPage(WechatSaleBean.FROM_LIVE_APPOINTMENT_SUCCESS);
                                RouteNavigator.openWechatSale(activity, WechatSaleBean.getJsonString(), pageFrom);
                            } else {
                                ToastUtil.showSuccess(context, "");
                            }


                            // Kept in a field so the permission dialog and the permission
                            // callback, which run later, can reach the same entry.
                            calendarInfo = subscribeBean.getLiveSubscriCalendarInfo();


                            // With permission the event is added at once and the info is marked
                            // handled, so a later showCalendarPermissionDialog call does not
                            // prompt for it; without permission the prompt appears only when no
                            // sale page was opened.
                            if (PermissionChecker.hasCalendarPermission(activity)) {
                                addToCalendar(subscribeBean.getLiveSubscriCalendarInfo());
                                calendarInfo.setHasHandle(true);
                            } else {
                                if (result.getData() == null) {

                                    showCalendarPermissionDialog();
                                }

                            }
                        } else {
                            // The server's own message is shown when the subscribe call itself
                            // failed.
                            ToastUtil.showError(context, result.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // onComplete is never delivered after onError, so the loading dialog shown
                        // in onSubscribe has to be dismissed here as well.
                        Logger.log(this, e);
                        LoadingDialogs.dismiss();
                        ToastUtil.showError(context, "");
                    }

                    @Override
                    public void onComplete() {
                        LoadingDialogs.dismiss();
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Shown when the request is subscribed, before any result arrives;
                        // onComplete or onError dismisses it.
                        LoadingDialogs.show(activity);
                    }
                });
    }

    /**
     * 将直播添加到系统日历
     */
    private void addToCalendar(LiveSubscriceCalendarInfo calendarInfo) {
        // The call passes the info's title, description, reminder time, end time, remind flag and
        // previous-minutes value to the shared calendar utility.
        CalendarInserter.insertEvent(activity,
                calendarInfo.getInsertTitle(),
                calendarInfo.getDescription(),
                calendarInfo.getReminderTime(),
                calendarInfo.getEndTime(),
                calendarInfo.getRemind(),
                calendarInfo.getPreviousMinutesval());

        // The listener runs as soon as the insert call returns; nothing here checks the insert's
        // outcome.
        if (calendarListener != null) {
            calendarListener.onCalendarAdded();
        }
    }

    /**
     * Reads the flag written by setCalendarPermissionDenied; it is false until a denial has been
     * recorded.
     */
    public boolean isCalendarPermissionDenied() {
        SharedPreferences sps = getPreferences();
        return sps.getBoolean("live_calendar_permission_denied", false);
    }

    /**
     * Type 1 opens QQ and shows an error toast on any exception, type 2 copies the WeChat id, and
     * type 3 opens or downloads the app; any other type does nothing.
     */
    private void handleSubscribeType(GoodsLiveSubscribeBean data) {

        switch (data.type) {
            case 1: //QQ群
                try {
                    ServiceLocator.getAppInfoProvider().openQq(activity, data.qq);
                } catch (Exception e) {
                    ToastUtil.showMessageDefault(context,
                            context.getString(R.string.open_qq_service_error));
                }

                break;
            case 2: //微信
                copyToClipboard(data.weixin);
                break;
            case 3: //下载app
                ServiceLocator.getAppInfoProvider().openOrDownloadApp(activity, data.appid, data.androidDownloadUrl);
                break;
            default:
                break;

        }
    }

    private void noop() {

    }

    /**
     * The left button's text follows the same type mapping as handleSubscribeType.
     */
    private void showSubscribeSuccessDialog(final GoodsLiveSubscribeBean data) {
        String buttonText = "";
        switch (data.type) {
            case 1:
                buttonText = context.getResources().getString(R.string.live_subscribe_jump_qq_type);
                break;
            case 2:
                buttonText = context.getResources().getString(R.string.live_subscribe_wechat_type);
                break;
            case 3:
                buttonText = context.getResources().getString(R.string.live_subscribe_download_type);
                break;
        }

        // For an unknown type the text stays empty, so the dialog is built with only the share
        // button.
        if (!TextUtils.isEmpty(buttonText)) {
            new HqDialog.Builder(activity)
                    .setTitle(R.string.live_subscribe_success_notice)
                    .setTopImage(R.mipmap.goods_live_subscribe_success_bg)
                    .setContent(data.description)
                    .setCancelable(true)
                    .setLeftButton(buttonText, new HqDialog.OnButtonClickListener() {
                        @Override
                        public void onButtonClick(HqDialog dialog, int id) {
                            handleSubscribeType(data);
                        }
                    }, 1)
                    .setRightButton(R.string.share_subscribe_success_notice, new HqDialog.OnButtonClickListener() {
                                @Override
                                public void onButtonClick(HqDialog dialog, int id) {
                                    noop();
                                    // 预约成功分享
                                    shareGoodsPoster();
                                }
                            },
                            1)
                    .show();
        } else {
            new HqDialog.Builder(activity)
                    .setTitle(R.string.live_subscribe_success_notice)
                    .setTopImage(R.mipmap.goods_live_subscribe_success_bg)
                    .setContent(data.description)
                    .setCancelable(true)
                    .setRightButton(R.string.share_subscribe_success_notice, new HqDialog.OnButtonClickListener() {
                                @Override
                                public void onButtonClick(HqDialog dialog, int id) {
                                    noop();
                                    // 预约成功分享
                                    shareGoodsPoster();
                                }
                            },
                            1)
                    .show();
        }
    }

    /**
     * Sends the watch-appointment analytics event with watchSource left null, then reports the
     * same lesson through FeedbackManager; both read subscribeBean directly.
     */
    private void trackSubscribe() {
        Boolean watchSource = null;

        SensorsTracker.trackAppointmentWatchlive(activity,
                subscribeBean.belongPage,
                "",
                subscribeBean.liveLessonId,
                subscribeBean.liveLessonName,
                subscribeBean.secondCategoryId,
                subscribeBean.secondCategoryName,
                subscribeBean.categoryId,
                subscribeBean.categoryName,
                subscribeBean.teacherId,
                subscribeBean.teacherName,
                subscribeBean.isSubscribe,
                watchSource,
                subscribeBean.isSummit,
                subscribeBean.isFree,
                String.valueOf(subscribeBean.roomId),
                subscribeBean.cname,
                subscribeBean.getStrategyId(),
                subscribeBean.getStrategyName(),
                subscribeBean.getStrategyBelongExam(),
                subscribeBean.getStrategySortNum()
        );
        FeedbackManager.report(activity, subscribeBean.topId,
                subscribeBean.sid, subscribeBean.lastLessonId, subscribeBean.cname, subscribeBean.roomId,
                subscribeBean.liveLessonId, subscribeBean.secondCategoryId,
                subscribeBean.secondCategoryName, subscribeBean.liveLessonName
        );

    }

    /**
     * Public entry that is safe to call repeatedly, because each calendar info triggers at most
     * one prompt.
     */
    public void showCalendarPermissionDialog() {
        if (activity == null) {
            return;
        }
        boolean hasPermission = PermissionChecker.hasCalendarPermission(activity);
        boolean shouldShowRequestPermissionRationale = shouldShowCalendarRationale();

        // The dialog is skipped only when permission is missing, the system does not ask for a
        // rationale and a denial was stored; for example, after the user denied with the system no
        // longer asking for a rationale and the flag set to true, nothing is shown.
        if (hasPermission || shouldShowRequestPermissionRationale || !isCalendarPermissionDenied()) {
            if (calendarInfo == null || calendarInfo.isHandled()) {
                return;
            }
            // Marked handled before the dialog is shown, so a second call while it is open cannot
            // stack another prompt.
            calendarInfo.setHasHandle(true);
            final CommonDialog dialog = new CommonDialog(activity);
            dialog.setTitle("");
            // The message is formatted with the app's label from getAppLabel, which can be null if
            // the lookup fails.
            dialog.setContent(activity.getResources().getString(R.string.calendar_permission_request_tips, getAppLabel(activity)));
            dialog.setConfirmText("");
            dialog.setConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    // Reads the calendarInfo field at click time, which a newer response may have
                    // replaced since the dialog opened.
                    requestCalendarPermission(calendarInfo);
                }
            });
            dialog.setCancelable(true);
            dialog.show();
        }
    }

    private boolean shouldShowCalendarRationale() {

        // This Android call returns true when the user has denied the permission before; it
        // returns false both when the permission was never requested and when further requests are
        // blocked by the user.
        boolean shouldShowRequestPermissionRationale = ActivityCompat
                .shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_CALENDAR);
        return shouldShowRequestPermissionRationale;
    }

    /**
     * Nothing happens for null info or for a host that does not implement PermissionCallback.
     */
    public void requestCalendarPermission(final LiveSubscriceCalendarInfo calendarInfo) {
        if (calendarInfo == null) {
            return;
        }
        if (activity != null && activity instanceof PermissionCallback) {
            ((PermissionCallback) activity).requestCalendarPermission(new PermissionCallback.Listener() {
                @Override
                public boolean onDenied(Boolean permissionGranted) {
                    // The denial is persisted so that showCalendarPermissionDialog can later stay
                    // silent when the system also gives no rationale.
                    setCalendarPermissionDenied(true);
                    return true;
                }

                @Override
                public void onGranted() {
                    // The info captured when the request was made is inserted, not the current
                    // field.
                    addToCalendar(calendarInfo);
                }
            });
        }
    }

    /**
     * 获取SharedPreferences
     */
    public SharedPreferences getPreferences() {

        // A private preferences file under this fixed name, shared with any other code that opens
        // the same name; a non-null activity is required.
        return activity.getSharedPreferences("preference.common", Context.MODE_PRIVATE);
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so
     * isCalendarPermissionDenied sees the new value immediately.
     */
    public void setCalendarPermissionDenied(boolean v) {
        SharedPreferences sps = getPreferences();
        SharedPreferences.Editor editor = sps.edit();
        editor.putBoolean("live_calendar_permission_denied", v);
        editor.apply();
    }

    /**
     * The copied-text toast appears only when the clipboard service is available.
     */
    private void copyToClipboard(String weixin) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("text", weixin);
        if (null != cm) {
            cm.setPrimaryClip(mClipData);
            ToastUtil.showMessageDefault(context, "微信号已复制");
        }
    }


    /**
     * The left button adds no action of its own; the right button tracks a click event and then
     * opens the course named by jumpLink.
     */
    private void showPayNoticeDialog(final GoodsLiveSubscribeBean bean) {
        new HqDialog.Builder(activity)
                .setTitle(R.string.live_pay_notice)
                .setTopImage(R.mipmap.goods_live_pay_notice_bg)
                .setContent(R.string.goods_live_not_free_notice)
                .setLeftButton(R.string.refuse, new HqDialog.OnButtonClickListener() {
                    @Override
                    public void onButtonClick(HqDialog dialog, int id) {

                    }
                }, 2)
                .setRightButton(R.string.goto_buy_live_goods, new HqDialog.OnButtonClickListener() {
                            @Override
                            public void onButtonClick(HqDialog dialog, int id) {
                                SensorsTracker.trackEvent(context, "LiveForum_PaidGuidance_clickGoto");
                                if (!TextUtils.isEmpty(bean.jumpLink)) {
                                    try {
                                        // jumpLink must be a decimal course id, for example "1024"
                                        // opens course 1024; a non-numeric link only shows a
                                        // toast, and an empty link does nothing.
                                        int id1 = Integer.parseInt(bean.jumpLink);
                                        RouteNavigator.openGoodsCourseDetail(activity, id1, "", "");

                                    } catch (NumberFormatException e) {
                                        ToastUtil.showMessageDefault(context, "");
                                    }
                                }
                            }
                        },
                        1)
                .show();
    }


    /**
     * Falls back to a toast both when no provider is set and when the provider has no view to
     * share.
     */
    private void shareGoodsPoster() {
        if (shareProvider != null) {
            View shareView = shareProvider.getShareView();
            if (shareView != null) {
                GoodsLiveShareBean shareBean = shareProvider.getShareBean();
                shareProvider.share(activity, subscriptions, shareView, shareBean);
            } else {
                ToastUtil.showMessageDefault(context, getDefaultText());
            }
        } else {
            ToastUtil.showMessageDefault(context, getDefaultText());
        }
    }

    private String getDefaultText() {
        return "";
    }


    /**
     * Callback fired by addToCalendar after each insert.
     */
    public interface CalendarAddListener {

        void onCalendarAdded();
    }

    /**
     * Resolves the label resource of this app's own package; any failure, such as a zero labelRes
     * making getString throw, is printed and turns into a null return.
     */
    public static String getAppLabel(Context context) {

        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            return context.getResources().getString(
                    packageInfo.applicationInfo.labelRes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Posted on the default greenrobot EventBus; subscribers read the values back under the keys
     * "secondCategoryId" and "liveId".
     */
    private void sendRefreshEvent(int classId, int liveId) {
        EventMessage eventMessage = EventMessage.create(UiEvent.ON_REFRESH_LIVE_SUBSCRIBE_STATE);
        eventMessage.putData("secondCategoryId", classId);
        eventMessage.putData("liveId", liveId);
        de.greenrobot.event.EventBus.getDefault().post(eventMessage);
    }
}
