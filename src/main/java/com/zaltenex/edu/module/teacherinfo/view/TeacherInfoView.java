package com.zaltenex.edu.module.teacherinfo.view;

import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.zaltenex.edu.R;
import com.zaltenex.edu.base.model.UrlParamsModel;
import com.zaltenex.edu.module.teacherappraise.view.AppraiseWebView;
import com.zaltenex.ghost.widget.webview.WebViewExt;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.live.base.util.StringUtils;
import app.live.base.widget.webview.UrlWebViewClient;
import app.push.Logger;
import app.live.room.module.appraise.event.OpenEvaluationEvent;
import app.live.room.module.teacherinfo.contract.ConsultationContract;
import f.j.c.m.b.LiveRoomClickEvent;

/**
 * 加载老师信息H5
 */
public class TeacherInfoView extends Fragment implements ConsultationContract.View {
    public static final String TAG = "TeacherInfoView";
    // The system property app.server points the H5 pages at another server, such as the stand-in in stubs/server.
    public static final String H5_SERVER = System.getProperty("app.server", "https://m.school.example/").replaceAll("/+$", "");
    public static final String TEACHER_EVALUATION_URL =
            H5_SERVER + "/statics/m/js/AppLivePush/#/pages/teacherEvaluation/index";
    public static final String WRITE_EVALUATION_URL =
            H5_SERVER + "/statics/m/js/AppLivePush/#/pages/writeEvaluation/index";

    public ConsultationContract.Presenter presenter;
    /**
     * Created in onCreateView; methods that load or call the page need it to exist first.
     */
    public WebViewExt webView;

    @Override
    public void setPresenter(ConsultationContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void show() {
        // Skips the transaction when already visible; commitAllowingStateLoss lets it run after
        // the activity saved its state instead of throwing.
        if (!isVisible()) {
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            ft.show(this);
            ft.commitAllowingStateLoss();
        }
    }

    @Override
    public void hide() {
        // Same guard and commit as show.
        if (isVisible()) {
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            ft.hide(this);
            ft.commitAllowingStateLoss();
        }
    }

    @Override
    public void loadTeacherInfo(UrlParamsModel urlParams) {
        // Builds e.g.
        // "...index?_appid=A&_v=V&_t=<now>&_os=1&os=1&org_id=O&platform=app&lastLessonId=L&zaltenex_token=T&lesson_id=L&...".
        // The timestamp makes each load's URL unique.
        StringBuilder url = new StringBuilder(TEACHER_EVALUATION_URL);
        url.append("?");

        url.append("_appid");
        url.append("=");
        url.append(urlParams.appId);

        url.append("&");
        url.append("_v");
        url.append("=");
        url.append(urlParams.appVer);

        url.append("&");
        url.append("_t");
        url.append("=");
        url.append(System.currentTimeMillis());

        url.append("&");
        url.append("_os");
        url.append("=");
        url.append(1);

        url.append("&");
        url.append("os");
        url.append("=");
        url.append(1);

        url.append("&");
        url.append("org_id");
        url.append("=");
        url.append(urlParams.orgId);

        url.append("&");
        url.append("platform");
        url.append("=");
        url.append("app");

        url.append("&");
        url.append("lastLessonId");
        url.append("=");
        // lesson_id is sent twice, as lastLessonId and as lesson_id.
        url.append(urlParams.lesson_id);

        url.append("&");
        url.append("zaltenex_token");
        url.append("=");
        url.append(urlParams.appToken);

        url.append("&");
        url.append("lesson_id");
        url.append("=");
        url.append(urlParams.lesson_id);

        // The separator is joined to the key here, giving the same "&isFullScreen=" form as the
        // other pairs.
        url.append("&isFullScreen");
        url.append("=");
        url.append(urlParams.full_screen);

        url.append("&");
        url.append("room_id");
        url.append("=");
        url.append(urlParams.room_id);

        // Only the two names are percent-encoded, and each is left out when empty; the other
        // values are appended as they are.
        if (!StringUtils.isEmpty(urlParams.lesson_name)) {
            url.append("&");
            url.append("lesson_name");
            url.append("=");
            url.append(Uri.encode(urlParams.lesson_name));
        }

        if (!StringUtils.isEmpty(urlParams.room_name)) {
            url.append("&");
            url.append("room_name");
            url.append("=");
            url.append(Uri.encode(urlParams.room_name));
        }
        // the full url carries the login token, so only the page address is logged
        Logger.d(TAG, "teacherinfo url:" + TEACHER_EVALUATION_URL);
        webView.loadPage(url.toString());
    }

    @Override
    public void addAppraise() {
        // Both page calls rely on JavaScript being enabled in TeacherInfoWebView.
        Logger.d(TAG, "addAppraise");
        webView.callJs("onEvaluationSuccess()");
    }

    @Override
    public void reloadAppraise() {
        Logger.d(TAG, "reloadAppraise");
        webView.callJs("onEvaluationReload()");
    }

    @Override
    public void openEvaluation(String url) {
        // 评价页：取消或评价成功时关闭
        final Dialog dialog = new Dialog(getActivity(), R.style.lc_dialog_fullscreen_dim);
        // A new dialog and WebView are made on each call; the dialog closes only through
        // onEvaluationCancel, which AppraiseWebView invokes for both the cancel and success
        // addresses.
        AppraiseWebView appraiseWebView = new AppraiseWebView(getActivity());
        appraiseWebView.setCallback(new AppraiseWebView.Callback() {
            @Override
            public void onEvaluationCancel() {
                dialog.dismiss();
            }

            @Override
            public void onEvaluationSuccess() {
            }

            @Override
            public void onEvaluationSubmit() {
            }
        });
        dialog.setContentView(appraiseWebView);
        appraiseWebView.loadPage(url);
        dialog.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The WebView is the fragment's whole view, so no layout is inflated.
        webView = new TeacherInfoWebView(inflater.getContext());
        presenter.attachView(this);
        return webView;
    }

    /**
     * The presenter is destroyed here with the view; destroy() below does nothing.
     */
    public void onDestroyView() {
        super.onDestroyView();
        presenter.destroy();
    }

    @Override
    public void destroy() {

    }

    /**
     * Non-static inner class, so each instance holds a reference to the enclosing fragment.
     */
    public class TeacherInfoWebView extends WebViewExt {
        public TeacherInfoWebView(Context context) {
            super(context);

            WebSettings webSettings = getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);
            // Color 0 is fully transparent, so whatever is behind the fragment shows through.
            setBackgroundColor(0);
            setTouchable(true);
            setWebViewClient(new UrlWebViewClient() {
                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    // Any certificate error cancels the load instead of proceeding.
                    handler.cancel();
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    if (url.startsWith("hqclasssdk://open_evaluation")) {
                        Logger.d(TAG, "show add appraise dialog");
                        // 打开添加评价界面
                        String open_evaluation = url.replace("hqclasssdk://open_evaluation", WRITE_EVALUATION_URL);
                        open_evaluation += "&os=2";
                        OpenEvaluationEvent openEvaluationEvent = new OpenEvaluationEvent(open_evaluation);
                        de.greenrobot.event.EventBus.getDefault().post(openEvaluationEvent);

                        // Seat and button names for the analytics click posted alongside the open
                        // event.
                        String seatName = TeacherInfoView.TeacherInfoWebView.this.getContext().getResources().getString(R.string.event_belong_seat_teacherinfo);
                        String viewName = TeacherInfoView.TeacherInfoWebView.this.getContext().getResources().getString(R.string.event_button_teacherinfo_evaluation);
                        LiveRoomClickEvent event = new LiveRoomClickEvent("LiveRoomClick", seatName, viewName, null);
                        de.greenrobot.event.EventBus.getDefault().post(event);
                        // True keeps the WebView on the current page.
                        return true;
                    }
                    return super.shouldOverrideUrlLoading(view, url);
                }
            });
        }
    }

    /**
     * These lifecycle overrides call super first and then report to the analytics auto-track
     * helper.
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

    @SensorsDataInstrumented
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
