/*
 * Pairs the action bar's view and presenter interfaces: the presenter pushes language-match,
 * microphone, availability and visibility state into the view and reports microphone changes
 * outward.
 */
package app.actionbar.contract;

import app.live.base.mvp.BasePresenter;
import app.live.base.mvp.BaseView;

public class ActionBarContract {

    public interface View extends BaseView<Presenter> {

        void setLanguageMatches(boolean matches);

        void setMicOn(boolean micOn);

        void show();

        void hide();

        void setAvailable(boolean available);
    }

    public interface Presenter extends BasePresenter<View> {

        void postMicEvent(boolean isMicOn);

        void setMicOn(boolean micOn);
    }
}
