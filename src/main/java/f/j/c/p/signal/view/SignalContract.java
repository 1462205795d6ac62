package f.j.c.p.signal.view;

import f.j.c.p.signal.level.SignalLevel;
import f.j.d.e.a.IPresenter;
import f.j.d.e.a.IView;

public class SignalContract {
    public interface Presenter extends IPresenter<View2> {
    }

    /**
     * The view's only callback is a level change passed on by the presenter.
     */
    public interface View2 extends IView<Presenter> {
        /**
         * 回调信号等级改变
         */
        void onLevelChanged(SignalLevel signalLevel);
    }
}
