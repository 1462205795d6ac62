package lib.live.edu.module.chat.ui;

import android.content.Context;
import app.live.base.mvp.BaseView;
import app.ui.dialog.DialogConfig;
import app.ui.view.EventView;

/**
 * The room's chat dialog. The repository holds no contract, view or caller for it beyond EduActivity, which only creates, binds and releases it; the SDK stand-in sends nothing it would show.
 */
public class ChatView extends EventView implements BaseView<ChatPresenter> {

    private ChatPresenter presenter;

    public ChatView(Context context, DialogConfig config) {
        super(context);
        setConfig(config);
    }

    @Override
    public void setPresenter(ChatPresenter presenter) {
        this.presenter = presenter;
        presenter.attachView(this);
    }

    @Override
    public void destroy() {
        super.destroy();
        presenter.detachView();
    }
}
