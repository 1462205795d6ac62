/*
 * Keeps microphone and language-match flags for the action bar and mirrors them into whichever
 * view is attached. attachView pushes availability and both flags at once, so a view attached late
 * still starts in step. detachView drops the reference, and each event handler checks for null
 * before touching it. Microphone changes leave through EventBus as MicSwitchEvent or
 * MicStateEvent.
 */
package app.actionbar.contract;

import app.live.classroom.AppConfig;
import lib.live.edu.AppUtils;
import f.j.c.l.i.event.CodeEvent;
import app.actionbar.event.ActionBarVisibilityEvent;
import app.live.classroom.message.mic.event.MicSwitchEvent;
import app.live.classroom.module.mic.event.MicStateEvent;
import lib.live.common.app.AppHolder2;
import app.live.base.mvp.AbstractPresenter;

import de.greenrobot.event.EventBus;

public class ActionBarPresenter extends AbstractPresenter implements ActionBarContract.Presenter {

    public static final String TAG = "LC:ActionBarPresenter";
    public ActionBarContract.View view;
    public boolean languageMatches = true;

    public boolean micOn = true;

    @Override
    public void postMicEvent(boolean isMicOn) {
        MicSwitchEvent event = new MicSwitchEvent();
        EventBus.getDefault().post(event);
    }

    @Override
    public void setMicOn(boolean micOn) {
        // The flag is stored before posting, so a later attachView or language event sends the
        // same value.
        this.micOn = micOn;
        MicStateEvent micEvent = new MicStateEvent(micOn);
        EventBus.getDefault().post(micEvent);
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

    @Override
    public void attachView(ActionBarContract.View view) {
        this.view = view;
        this.view.setAvailable(AppUtils.isAvailable(AppHolder2.getContext()));
        this.view.setMicOn(micOn);
        this.view.setLanguageMatches(languageMatches);
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    public void onEventMainThread(CodeEvent event) {
        // Matching is exact: any code other than AppConfig.languageCode clears the flag.
        if (event.getCode() == AppConfig.languageCode) {
            languageMatches = true;
        } else {
            languageMatches = false;
        }

        if (view != null) {
            view.setLanguageMatches(languageMatches);
            // The current mic state is re-posted only while a view is attached; with no view the
            // flag still changes but nothing is sent.
            MicStateEvent micEvent = new MicStateEvent(micOn);
            EventBus.getDefault().post(micEvent);
        }
    }
}
