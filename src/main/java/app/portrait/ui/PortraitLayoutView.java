/*
 * Shows the root view only in portrait orientation and hides it otherwise, receiving the
 * orientation from its presenter.
 */
package app.portrait.ui;

import android.view.View;

import app.live.common.display.Orientation;

public class PortraitLayoutView implements PortraitContract.View2 {

    @SuppressWarnings("unused")
    public static final String TAG = "LC:PortraitLayoutView";
    public View rootView;

    public PortraitContract.Presenter presenter;


    public PortraitLayoutView(View rootView) {
        this.rootView = rootView;
    }

    /**
     * Attaching here gives the presenter this view, so setPresenter must run before destroy or any
     * orientation updates.
     */
    @Override
    public void setPresenter(PortraitContract.Presenter presenter) {
        this.presenter = presenter;
        presenter.attachView(this);
    }

    @Override
    public void destroy() {
        presenter.detachView();
    }

    @Override
    public void onOrientationChanged(Orientation orientation) {
        if (orientation == Orientation.Portrait) {
            rootView.setVisibility(View.VISIBLE);
        } else {
            // GONE also frees the layout space, unlike INVISIBLE.
            rootView.setVisibility(View.GONE);
        }
    }
}
