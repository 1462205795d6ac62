/*
 * Event that ViewStateComponent handles as a request to switch to the carried view state.
 */
package app.viewstate.event;

import f.j.c.m.b.BaseEvent;
import app.viewstate.model.ViewState;

public class ViewStateEvent extends BaseEvent {
    public ViewState viewState;

    public ViewStateEvent(ViewState viewState) {
        this.viewState = viewState;
    }

    public ViewState getViewState() {
        return viewState;
    }
}
