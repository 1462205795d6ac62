package app.live.room.module.teacherinfo.contract;

import com.zaltenex.edu.base.model.UrlParamsModel;

import app.live.base.mvp.BasePresenter;
import app.live.base.mvp.BaseView;

/**
 * The teacher info tab: an H5 page about the teacher with the lesson's evaluations.
 */
public class ConsultationContract {

    public interface View extends BaseView<Presenter> {
        void show();

        void hide();

        void loadTeacherInfo(UrlParamsModel urlParams);

        void addAppraise();

        void reloadAppraise();

        /** Opens the evaluation page (AppraiseWebView) at url. */
        void openEvaluation(String url);
    }

    public interface Presenter extends BasePresenter<View> {
    }
}
