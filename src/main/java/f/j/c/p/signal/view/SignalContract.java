/*
 * Presenter and view pair for the signal display; the presenter adds no calls, and the view
 * receives each new SignalLevel.
 */
package f.j.c.p.signal.view;

import f.j.c.p.signal.level.SignalLevel;
import app.live.base.mvp.BasePresenter;
import app.live.base.mvp.BaseView;

public class SignalContract {
    public interface Presenter extends BasePresenter<View2> {
    }

    public interface View2 extends BaseView<Presenter> {
        /**
         * 回调信号等级改变
         */
        void onLevelChanged(SignalLevel signalLevel);
    }
}
