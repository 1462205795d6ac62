package app.actionbar.contract;

import app.live.core.mvp.base.IPresenter;
import app.live.core.mvp.base.IView;

/**
 * Pairs the action bar view with its presenter; each generic parameter names the other side.
 */
public class ActionBarContract {

    public interface View extends IView<Presenter> {

        void setLanguageMatches(boolean matches);

        void setMicOn(boolean micOn);

        void show();

        void hide();

        void setAvailable(boolean available);
    }

    public interface Presenter extends IPresenter<View> {

        void postMicEvent(boolean isMicOn);

        void setMicOn(boolean micOn);
    }
}
