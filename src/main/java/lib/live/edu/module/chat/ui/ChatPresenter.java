package lib.live.edu.module.chat.ui;

import app.live.base.mvp.AbstractPresenter;
import app.live.base.mvp.BasePresenter;

/**
 * The presenter of the room's chat dialog. The repository holds no contract, view or caller for it beyond EduActivity, which only creates, binds and releases it; the SDK stand-in sends nothing it would show.
 */
public class ChatPresenter extends AbstractPresenter implements BasePresenter<ChatView> {

    private ChatView view;

    public ChatPresenter() {
    }

    @Override
    public void attachView(ChatView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }
}
