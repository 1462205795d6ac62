/*
 * Event that carries an Orientation value, exposed both as a public field and through a getter.
 */
package app.viewstate.event;

import f.j.c.m.b.BaseEvent;
import app.live.common.display.Orientation;

public class OrientationEvent extends BaseEvent {
    public Orientation orientation;

    public OrientationEvent(Orientation orientation) {
        this.orientation = orientation;
    }

    public Orientation getOrientation() {
        return orientation;
    }
}
