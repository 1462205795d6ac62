package lib.live.edu.module.side.ui;

import android.content.Context;
import app.live.base.mvp.BaseView;
import app.ui.dialog.DialogConfig;
import app.ui.view.EventView;

/**
 * The side panel dialog. The repository holds no contract, view or caller for it beyond EduActivity, which only creates, binds and releases it; the SDK stand-in sends nothing it would show.
 */
public class SideView extends EventView implements BaseView<SidePresenter> {

    private SidePresenter presenter;

    public SideView(Context context, DialogConfig config) {
        super(context);
        setConfig(config);
    }

    @Override
    public void setPresenter(SidePresenter presenter) {
        this.presenter = presenter;
        presenter.attachView(this);
    }

    @Override
    public void destroy() {
        super.destroy();
        presenter.detachView();
    }
}
