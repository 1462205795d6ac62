package lib.live.edu.module.classroom.ui;

import android.content.Context;
import app.live.base.mvp.BaseView;

/**
 * The class room view. The repository holds no contract, view or caller for it beyond EduActivity, which only creates, binds and releases it; the SDK stand-in sends nothing it would show.
 */
public class ClassRoomView implements BaseView<ClassRoomPresenter> {

    private ClassRoomPresenter presenter;

    public ClassRoomView(Context context) {
    }

    @Override
    public void setPresenter(ClassRoomPresenter presenter) {
        this.presenter = presenter;
        presenter.attachView(this);
    }

    @Override
    public void destroy() {
        presenter.detachView();
    }
}
