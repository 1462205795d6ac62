package lib.live.edu.module.note.ui;

import app.live.base.mvp.AbstractPresenter;
import app.live.base.mvp.BasePresenter;

/**
 * The presenter of the room's notes. The repository holds no contract, view or caller for it beyond EduActivity, which only creates, binds and releases it; the SDK stand-in sends nothing it would show.
 */
public class NotePresenter extends AbstractPresenter implements BasePresenter<NoteView> {

    private NoteView view;

    public NotePresenter() {
    }

    @Override
    public void attachView(NoteView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }
}
