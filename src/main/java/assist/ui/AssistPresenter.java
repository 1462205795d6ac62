/*
 * Fetches assist data from a server each time the suite service reports a notice, and shows it in
 * a dialog built on first use. The fetch runs on an IO thread and delivers on the main thread. It
 * stores the result and posts a show event, whose handler then builds or reuses the view. A
 * per-user preference decides whether any of this is wired up at all, and the view writes that
 * preference back. destroy cancels pending fetches, removes the listener and tears down the view.
 */
package assist.ui;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import assist.event.AssistEvent;
import assist.ui.AssistContract.Presenter;
import assist.ui.AssistContract.View2;

import com.zaltenex.edu.EduActivity;
import com.zaltenex.edu.base.model.HTTPBaseModel;
import com.zaltenex.edu.module.assist.AssistData;
import com.zaltenex.liveclass.SuiteService;

import lib.live.edu.AppInfo;
import app.push.Logger;
import app.ui.dialog.DialogConfig;
import lib.live.common.app.AppHolder2;
import app.live.base.mvp.AbstractPresenter;
import common.net.http.request.HttpRequest;
import app.live.notice.NoticeCallback;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class AssistPresenter extends AbstractPresenter implements Presenter  {

    public static final String TAG = "AssistPresenter";

    private AssistView view;
    private EduActivity activity;
    private AssistData assistData;
    private SuiteService suiteService;
    private DialogConfig room;
    private AppInfo userInfo;
    private NoticeCallback assistListener;
    private PublishSubject<String> destroySubject;

    /**
     * Returns right after storing the user when the preference is off, so every other field stays
     * null; the null checks in destroy cover that case.
     */
    public AssistPresenter(SuiteService suiteService,
                           AppInfo user, EduActivity ctx, DialogConfig room) {
        userInfo = user;
        if (!shouldShowAssist()) {
            return;
        }
        this.room = room;
        activity = ctx;
        this.suiteService = suiteService;
        // Emitting on this subject ends every fetch started below, so results arriving after
        // destroy are dropped.
        destroySubject = PublishSubject.create();
        assistListener = new NoticeCallback() {
            @Override
            public void onNotice(boolean success, int code_s, String msg, long noticestamp_s) {
                // A new request starts for every notice and earlier ones are not cancelled, so
                // each successful reply replaces assistData and posts another show event.
                fetchAssistDataObservable()
                        .subscribeOn(Schedulers.io())
                        .takeUntil(destroySubject)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<AssistData>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onNext(AssistData assistData) {
                                if (assistData != null) {
                                    AssistPresenter.this.assistData = assistData;
                                    // Showing goes through the event bus rather than a direct
                                    // call; onEventMainThread picks it up on the main thread.
                                    EventBus.getDefault().post(new AssistEvent(AssistEvent.TYPE_SHOW));
                                }
                            }
                        });
            }
        };
        this.suiteService.addListener(assistListener);
    }

    /**
     * Reads the per-user flag, keyed by user id, defaulting to true when nothing has been stored.
     */
    private boolean shouldShowAssist() {
        return PreferenceManager.getDefaultSharedPreferences(AppHolder2.getContext())
                .getBoolean("is_show_assist_" + userInfo.getUserId(), true);
    }

    /**
     * Runs the blocking HTTP call when subscribed. It emits the data and completes only when the
     * reply parses with status code 0 and non-null data. On any exception, non-zero code or null
     * data it only logs and emits nothing.
     */
    private Observable<AssistData> fetchAssistDataObservable() {
        return Observable.create(new Observable.OnSubscribe<AssistData>() {
            @Override
            public void call(Subscriber<? super AssistData> subscriber) {
                AssistData assistData = null;

                try {
                    String resp = new HttpRequest()
                            .setUrl("http://api.service.example/op/assist/getLiveClassWebChat")
                            .setMethod("GET")
                            .addParam("_appid", userInfo.getAppId())
                            .addParam("_os", "1")
                            .addParam("_v", "2.1.3")
                            .addParam("_t", String.valueOf(System.currentTimeMillis()))
                            .addParam("zaltenex_token", userInfo.getToken())
                            .addParam("org_id", String.valueOf(userInfo.getOrgId()))
                            .addParam("liveLessonId", String.valueOf(userInfo.getLiveLessonId()))
                            .addParam("clsId", String.valueOf(userInfo.getClassId()))
                            .addParam("pschId", String.valueOf(userInfo.getPschId()))
                            .addParam("schId", String.valueOf(userInfo.getSchId()))
                            .build().execute();
                    Logger.info(TAG, "resp: " + resp);
                    // A null or unparsable reply makes this line or the next one throw, and the
                    // catch below turns that into a log entry.
                    HTTPBaseModel<AssistData> resultModel = new Gson().fromJson(resp, new TypeToken<HTTPBaseModel<AssistData>>(){}.getType());

                    if (resultModel.getStatus().getCode() == 0) {
                        assistData = resultModel.getData();
                    }
                } catch (Exception e) {
                    Logger.error(TAG, "connect filter server fail: " + e.getMessage());
                }

                if (assistData != null) {
                    subscriber.onNext(assistData);
                    subscriber.onCompleted();
                }
            }
        });
    }

    /**
     * Builds the view once with the data stored at that moment and reuses it on later shows.
     */
    private void showAssistDialog() {
        if (view == null) {
            view = new AssistView(activity, room, assistData, this);
        }
        view.show();
    }

    @Override
    public void setShowAssist(boolean isShow) {
        // commit writes synchronously; shouldShowAssist reads the stored value back the next time
        // a presenter is built.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(AppHolder2.getContext()).edit();
        editor.putBoolean("is_show_assist_" + userInfo.getUserId(), isShow);
        editor.commit();
    }

    /**
     * Only the show code is handled; hide and close events posted on the bus are ignored here.
     */
    public void onEventMainThread(AssistEvent event) {
        if (event.type == AssistEvent.TYPE_SHOW) {
            showAssistDialog();
        }
    }

    @Override
    public void attachView(View2 view) {
        // Do nothing
    }

    @Override
    public void detachView() {
        // Do nothing
    }

    @Override
    public void destroy() {
        super.destroy();
        if (suiteService != null) {
            suiteService.removeListener(assistListener);
            assistListener = null;
        }
        if (destroySubject != null) {
            // The emitted value itself is unused; any emission ends the takeUntil in each running
            // fetch.
            destroySubject.onNext("destroy");
            destroySubject.onCompleted();
            destroySubject = null;
        }
        if (view != null) {
            view.destroy();
            view = null;
        }
    }
}
