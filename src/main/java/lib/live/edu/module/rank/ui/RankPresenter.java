package lib.live.edu.module.rank.ui;

import app.live.base.mvp.AbstractPresenter;
import app.live.base.mvp.BasePresenter;
import com.zaltenex.interactive.InteractiveService;
import lib.live.edu.AppInfo;

/**
 * The presenter of the class rank dialog. The repository holds no contract, view or caller for it beyond EduActivity, which only creates, binds and releases it; the SDK stand-in sends nothing it would show.
 */
public class RankPresenter extends AbstractPresenter implements BasePresenter<RankView> {

    private RankView view;

    public RankPresenter(InteractiveService interactiveService, AppInfo appInfo) {
    }

    @Override
    public void attachView(RankView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }
}
