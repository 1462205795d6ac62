/*
 * Event carrying an Orientation, with the same shape as OrientationEvent but a separate type, so
 * handlers subscribe to each on its own.
 */
package app.viewstate.event;

import f.j.c.m.b.BaseEvent;
import app.live.common.display.Orientation;

public class OrientationRequestEvent extends BaseEvent {
    public Orientation orientation;

    public OrientationRequestEvent(Orientation orientation) {
        this.orientation = orientation;
    }

    public Orientation getOrientation() {
        return orientation;
    }
}
