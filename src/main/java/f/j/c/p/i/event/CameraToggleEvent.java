/*
 * An event holding one visible flag, set in the constructor and read through isVisible.
 */
package f.j.c.p.i.event;

import f.j.c.m.b.BaseEvent;

public class CameraToggleEvent extends BaseEvent {

    public boolean visible;

    public CameraToggleEvent(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }
}
