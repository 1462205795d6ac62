/*
 * Tracks the current view state, starting at Discuss, and changes it on a ViewStateEvent or when a
 * display becomes hidden. Every real change goes through switchViewState, which posts
 * ViewStateChangedEvent and, on entering TeacherInfo, also a PanelEvent with false.
 */
package app.viewstate.holder;

import lib.live.edu.base.component.BaseComponent;
import lib.live.edu.base.component.ComponentType;
import app.live.classroom.component.display.event.DisplayChangedEvent;
import app.viewstate.event.ViewStateChangedEvent;
import app.viewstate.event.ViewStateEvent;
import app.viewstate.model.ViewState;
import app.live.classroom.module.panel.event.PanelEvent;

import de.greenrobot.event.EventBus;

public class ViewStateComponent extends BaseComponent {

    public ViewState viewState = ViewState.Discuss;

    private void switchViewState(ViewState viewState) {
        // Requests for the current state are dropped, so no events are posted for them.
        if (this.viewState != viewState) {
            this.viewState = viewState;
            EventBus.getDefault().post(new ViewStateChangedEvent(this.viewState));
            if (this.viewState == ViewState.TeacherInfo) {
                EventBus.getDefault().post(new PanelEvent(false));
            }
        }
    }

    public ViewState getViewState() {
        return viewState;
    }

    @Override
    public ComponentType getType() {
        return ComponentType.ViewState;
    }

    @Override
    public void onCreate() {
        EventBus.getDefault().register(this);
    }

    public void onEventMainThread(ViewStateEvent event) {
        switchViewState(event.getViewState());
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(DisplayChangedEvent event) {
        // When the display is hidden the state falls back to Discuss, except that TeacherInfo is
        // kept.
        if (!event.getDisplay().isVisible()) {
            if (viewState != ViewState.TeacherInfo) {
                switchViewState(ViewState.Discuss);
            }
        }
    }
}
