package app.portrait.ui;

import common.mvp.base.BasePresenter;
import common.mvp.base.BaseView;
import common.screen.Orientation;

/**
 * Groups the view and presenter interfaces for the portrait-only layout.
 */
public class PortraitContract {

    public interface View2 extends BaseView<Presenter> {

        void onOrientationChanged(Orientation orientation);
    }

    public interface Presenter extends BasePresenter<View2> {
    }
}
