package lib.live.edu.module.classroom.ui;

import app.live.base.mvp.AbstractPresenter;
import app.live.base.mvp.BasePresenter;
import com.zaltenex.classroom.ClassRoomService;
import com.zaltenex.interactive.InteractiveService;
import com.zaltenex.liveclass.SuiteService;
import com.zaltenex.whiteboard.WhiteboardService;

/**
 * The presenter of the class room view. The repository holds no contract, view or caller for it beyond EduActivity, which only creates, binds and releases it; the SDK stand-in sends nothing it would show.
 */
public class ClassRoomPresenter extends AbstractPresenter implements BasePresenter<ClassRoomView> {

    private ClassRoomView view;

    public ClassRoomPresenter(InteractiveService interactiveService, SuiteService suiteService, WhiteboardService whiteboardService, ClassRoomService classRoomService) {
    }

    @Override
    public void attachView(ClassRoomView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }
}
