/*
 * Tells the camera presenter to show its prompt when visible is true, and to hide it otherwise.
 */
package f.j.c.p.i.event;

import f.j.c.m.b.BaseEvent;

public class CameraStateEvent extends BaseEvent {

    public boolean visible;

    public CameraStateEvent(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }
}
