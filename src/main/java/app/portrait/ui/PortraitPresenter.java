/*
 * Forwards the orientation of each OrientationRequestEvent to the attached portrait view, dropping
 * events while no view is attached.
 */
package app.portrait.ui;

import app.viewstate.event.OrientationRequestEvent;
import app.live.base.mvp.AbstractPresenter;

public class PortraitPresenter extends AbstractPresenter implements PortraitContract.Presenter {

    public PortraitContract.View2 view;

    public PortraitPresenter() {
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    @Override
    public void attachView(PortraitContract.View2 view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    /**
     * Called by EventBus on the main thread, so the view changes its visibility on the UI thread.
     */
    public void onEventMainThread(OrientationRequestEvent event) {
        if (view != null) {
            view.onOrientationChanged(event.getOrientation());
        }
    }
}
