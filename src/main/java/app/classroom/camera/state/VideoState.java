/*
 * Event with one flag, posted as true when the teacher goes offline.
 */
package app.classroom.camera.state;

import f.j.c.m.b.BaseEvent;

public class VideoState extends BaseEvent {
    public boolean enabled;

    public VideoState(boolean enabled) {
        this.enabled = enabled;
    }
}
