package app.viewstate.event;

import app.live.classroom.base.event.BaseEvent;
import app.live.core.screen.Orientation;

/**
 * Carries one orientation, which may be null.
 */
public class OrientationEvent extends BaseEvent {
    public Orientation orientation;

    public OrientationEvent(Orientation orientation) {
        this.orientation = orientation;
    }

    public Orientation getOrientation() {
        return orientation;
    }
}
