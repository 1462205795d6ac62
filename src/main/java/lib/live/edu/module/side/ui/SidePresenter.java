package lib.live.edu.module.side.ui;

import app.live.base.mvp.AbstractPresenter;
import app.live.base.mvp.BasePresenter;

/**
 * The presenter of the side panel dialog. The repository holds no contract, view or caller for it beyond EduActivity, which only creates, binds and releases it; the SDK stand-in sends nothing it would show.
 */
public class SidePresenter extends AbstractPresenter implements BasePresenter<SideView> {

    private SideView view;

    public SidePresenter() {
    }

    @Override
    public void attachView(SideView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }
}
