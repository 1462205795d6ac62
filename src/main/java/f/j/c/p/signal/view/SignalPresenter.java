/*
 * Forwards each SignalEvent delivered on the main thread to the attached view, and drops it when
 * no view is attached. showVeryGood pushes VeryGood directly, which makes SignalView2 dismiss any
 * weak-network dialog. attachView and detachView set and clear the single view reference.
 */
package f.j.c.p.signal.view;

import f.j.c.p.signal.event.SignalEvent;
import f.j.c.p.signal.level.SignalLevel;
import app.live.base.mvp.AbstractPresenter;

/**
 * 信号presenter
 */
public class SignalPresenter extends AbstractPresenter implements SignalContract.Presenter {
    public SignalContract.View2 view;

    /**
     * 信号改变事件
     */
    public void onEventMainThread(SignalEvent event) {
        if (view != null) {
            view.onLevelChanged(event.getLevel());
        }
    }

    public void showVeryGood() {
        if (view != null) {
            view.onLevelChanged(SignalLevel.VeryGood);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    @Override
    public void attachView(SignalContract.View2 view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }
}
