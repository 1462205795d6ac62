package lib.live.edu.module.teacherinfo.presenter;

import com.zaltenex.edu.base.model.UrlParamsModel;

import app.live.base.mvp.AbstractPresenter;
import app.live.room.module.appraise.event.EvaluationSuccessEvent;
import app.live.room.module.appraise.event.OpenEvaluationEvent;
import app.live.room.module.teacherinfo.contract.ConsultationContract;
import app.teacherinfo.TeacherInfoComponent;
import app.viewstate.event.ViewStateChangedEvent;
import app.viewstate.holder.OrientationHolder;
import app.viewstate.holder.ViewStateComponent;
import app.viewstate.model.ViewState;
import lib.live.edu.AppInfo;

/**
 * The teacher info tab's presenter: shows the tab when the teacher info view state is chosen and loads the
 * teacher's page for the lesson; the page's evaluation link opens the evaluation page, and a sent evaluation is
 * passed back to the teacher page.
 */
public class TeacherInfoPresenter extends AbstractPresenter implements ConsultationContract.Presenter {

    private final AppInfo appInfo;
    private final TeacherInfoComponent teacherInfo;
    private final ViewStateComponent viewState;
    private ConsultationContract.View view;

    public TeacherInfoPresenter(AppInfo appInfo, TeacherInfoComponent teacherInfo, ViewStateComponent viewState) {
        this.appInfo = appInfo;
        this.teacherInfo = teacherInfo;
        this.viewState = viewState;
    }

    @Override
    public void attachView(ConsultationContract.View view) {
        this.view = view;
        listen();
        apply(viewState.getViewState());
    }

    @Override
    public void detachView() {
        view = null;
    }

    public void onEventMainThread(ViewStateChangedEvent event) {
        apply(event.getViewState());
    }

    /** The teacher page's 评价 link opens the evaluation page. */
    public void onEventMainThread(OpenEvaluationEvent event) {
        if (view != null) {
            view.openEvaluation(event.url);
        }
    }

    /** A sent evaluation is shown on the teacher page. */
    public void onEventMainThread(EvaluationSuccessEvent event) {
        if (view != null) {
            view.addAppraise();
        }
    }

    private void apply(ViewState state) {
        if (view == null) {
            return;
        }
        if (state != ViewState.TeacherInfo) {
            view.hide();
            return;
        }
        UrlParamsModel params = new UrlParamsModel();
        params.appId = appInfo.getAppId();
        params.appToken = appInfo.getAppToken();
        params.appVer = appInfo.getAppVersion();
        params.orgId = appInfo.getOrgId();
        params.room_id = appInfo.getRoomId();
        params.room_name = appInfo.getRoomName();
        params.lesson_id = teacherInfo.getLessonId();
        params.lesson_name = appInfo.getLessonName();
        params.hq_uid = appInfo.getUid();
        params.full_screen = OrientationHolder.isLandscape() ? 1 : 0;
        view.loadTeacherInfo(params);
        view.show();
    }
}
