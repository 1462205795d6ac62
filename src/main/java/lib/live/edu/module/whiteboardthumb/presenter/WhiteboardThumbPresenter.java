package lib.live.edu.module.whiteboardthumb.presenter;

import app.live.base.mvp.AbstractPresenter;
import app.live.base.mvp.BasePresenter;
import com.zaltenex.edu.module.whiteboardthumb.view.WhiteboardThumbView;
import com.zaltenex.liveclass.SuiteService;
import com.zaltenex.whiteboard.WhiteboardService;

/**
 * The presenter of the landscape whiteboard thumbnail. The repository holds no contract, view or caller for it beyond EduActivity, which only creates, binds and releases it; the SDK stand-in sends nothing it would show.
 */
public class WhiteboardThumbPresenter extends AbstractPresenter implements BasePresenter<WhiteboardThumbView> {

    private WhiteboardThumbView view;

    public WhiteboardThumbPresenter(SuiteService suiteService, WhiteboardService whiteboardService) {
    }

    @Override
    public void attachView(WhiteboardThumbView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }
}
