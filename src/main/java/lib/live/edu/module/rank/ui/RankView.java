package lib.live.edu.module.rank.ui;

import android.content.Context;
import app.live.base.mvp.BaseView;
import app.ui.dialog.DialogConfig;
import app.ui.view.EventView;

/**
 * The class rank dialog. The repository holds no contract, view or caller for it beyond EduActivity, which only creates, binds and releases it; the SDK stand-in sends nothing it would show.
 */
public class RankView extends EventView implements BaseView<RankPresenter> {

    private RankPresenter presenter;

    public RankView(Context context, DialogConfig config) {
        super(context);
        setConfig(config);
    }

    @Override
    public void setPresenter(RankPresenter presenter) {
        this.presenter = presenter;
        presenter.attachView(this);
    }

    @Override
    public void destroy() {
        super.destroy();
        presenter.detachView();
    }
}
