package lib.live.edu.module.note.ui;

import android.content.Context;
import app.live.base.mvp.BaseView;

/**
 * The room's notes. The repository holds no contract, view or caller for it beyond EduActivity, which only creates, binds and releases it; the SDK stand-in sends nothing it would show.
 */
public class NoteView implements BaseView<NotePresenter> {

    private NotePresenter presenter;

    public NoteView(Context context) {
    }

    @Override
    public void setPresenter(NotePresenter presenter) {
        this.presenter = presenter;
        presenter.attachView(this);
    }

    @Override
    public void destroy() {
        presenter.detachView();
    }
}
