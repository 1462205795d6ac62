package app.actionbar.contract;

import app.live.classroom.AppConfig;
import app.live.classroom.AppUtils;
import f.j.c.l.i.event.CodeEvent;
import app.actionbar.event.ActionBarVisibilityEvent;
import app.live.classroom.module.mic.event.MicRequestEvent;
import app.live.classroom.module.mic.event.MicStateEvent;
import app.live.core.context.AppHolder2;
import app.live.core.mvp.base.BasePresenter;

import g.a.a.c;

public class ActionBarPresenter extends BasePresenter implements ActionBarContract.Presenter {

    public static final String TAG = "LC:ActionBarPresenter";
    public ActionBarContract.View view;
    /**
     * Cached so attachView can replay the state into a newly attached view.
     */
    public boolean languageMatches = true;

    public boolean micOn = true;

    @Override
    public void postMicEvent(boolean isMicOn) {
        MicRequestEvent event = new MicRequestEvent(isMicOn, true);
        c.e().c(event);
    }

    @Override
    public void setMicOn(boolean micOn) {
        this.micOn = micOn;
        MicStateEvent micEvent = new MicStateEvent(micOn);
        c.e().c(micEvent);
    }

    public void onEventMainThread(ActionBarVisibilityEvent event) {
        if (view == null) return;
        if (event.visible) {
            view.show();
        } else {
            view.hide();
        }
    }

    @Override
    public void detachView() {
        view = null;
    }

    /**
     * view must not be null. Availability, mic state and language match are pushed at once, since
     * updates made while detached never reached a view.
     */
    @Override
    public void attachView(ActionBarContract.View view) {
        this.view = view;
        this.view.setAvailable(AppUtils.isAvailable(AppHolder2.get()));
        this.view.setMicOn(micOn);
        this.view.setLanguageMatches(languageMatches);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * languageMatches changes even with no view attached; the MicStateEvent is created only when a
     * view is present.
     */
    public void onEventMainThread(CodeEvent event) {
        if (event.getCode() == AppConfig.languageCode) {
            languageMatches = true;
        } else {
            languageMatches = false;
        }

        if (view != null) {
            view.setLanguageMatches(languageMatches);
            MicStateEvent micEvent = new MicStateEvent(micOn);
            c.e().c(micEvent);
        }
    }
}
