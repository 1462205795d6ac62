package assist.ui;

import com.liveroom.common.mvp.base.BasePresenter;
import com.liveroom.common.mvp.base.BaseView;

public class AssistContract {

    public interface Presenter extends BasePresenter<View2> {

        void setShowAssist(boolean isShow);
    }

    public interface View2 extends BaseView<Presenter> {
    }
}
