package lib.live.edu.module.quality.ui;

import app.live.base.mvp.AbstractPresenter;
import app.live.base.mvp.BasePresenter;

/**
 * The presenter of the video quality dialog. The repository holds no contract, view or caller for it beyond EduActivity, which only creates, binds and releases it; the SDK stand-in sends nothing it would show.
 */
public class QualityPresenter extends AbstractPresenter implements BasePresenter<QualityView> {

    private QualityView view;

    public QualityPresenter() {
    }

    @Override
    public void attachView(QualityView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }
}
