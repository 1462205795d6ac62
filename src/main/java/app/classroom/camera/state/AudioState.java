/*
 * Event with one flag, posted as true when the teacher's stream is shown.
 */
package app.classroom.camera.state;

import f.j.c.m.b.BaseEvent;

public class AudioState extends BaseEvent {
    public boolean enabled;

    public AudioState(boolean enabled) {
        this.enabled = enabled;
    }
}
