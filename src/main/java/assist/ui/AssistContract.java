/*
 * Pairs the assist presenter, which can switch the prompt on or off, with a view interface that
 * adds no methods.
 */
package assist.ui;

import app.live.base.mvp.BasePresenter;
import app.live.base.mvp.BaseView;

public class AssistContract {

    public interface Presenter extends BasePresenter<View2> {

        void setShowAssist(boolean isShow);
    }

    public interface View2 extends BaseView<Presenter> {
    }
}
