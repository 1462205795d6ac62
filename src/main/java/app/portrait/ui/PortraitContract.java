/*
 * Pairs a portrait view and its presenter; the presenter reports orientation changes to the view.
 */
package app.portrait.ui;

import app.live.base.mvp.BasePresenter;
import app.live.base.mvp.BaseView;
import app.live.common.display.Orientation;

public class PortraitContract {

    public interface View2 extends BaseView<Presenter> {

        void onOrientationChanged(Orientation orientation);
    }

    public interface Presenter extends BasePresenter<View2> {
    }
}
