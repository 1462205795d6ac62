/*
 * Event that ViewStateComponent posts after its view state actually changes, carrying the new
 * state.
 */
package app.viewstate.event;

import app.viewstate.model.ViewState;

public class ViewStateChangedEvent {
    public ViewState viewState;

    public ViewStateChangedEvent(ViewState viewState) {
        this.viewState = viewState;
    }

    public ViewState getViewState() {
        return viewState;
    }
}
