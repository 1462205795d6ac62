package lib.live.edu.module.quality.ui;

import android.content.Context;
import app.live.base.mvp.BaseView;
import app.ui.dialog.DialogConfig;
import app.ui.view.EventView;

/**
 * The video quality dialog. The repository holds no contract, view or caller for it beyond EduActivity, which only creates, binds and releases it; the SDK stand-in sends nothing it would show.
 */
public class QualityView extends EventView implements BaseView<QualityPresenter> {

    private QualityPresenter presenter;

    public QualityView(Context context, DialogConfig config) {
        super(context);
        setConfig(config);
    }

    @Override
    public void setPresenter(QualityPresenter presenter) {
        this.presenter = presenter;
        presenter.attachView(this);
    }

    @Override
    public void destroy() {
        super.destroy();
        presenter.detachView();
    }
}
