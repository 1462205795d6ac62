package app.viewstate.event;

import app.live.classroom.base.event.BaseEvent;
import app.viewstate.model.ViewState;

/**
 * ViewStateComponent ignores it when already in the requested state.
 */
public class ViewStateEvent extends BaseEvent {
    public ViewState viewState;

    public ViewStateEvent(ViewState viewState) {
        this.viewState = viewState;
    }

    public ViewState getViewState() {
        return viewState;
    }
}
