/*
 * Event whose enabled flag pauses the student box, or resumes it when false.
 */
package app.classroom.camera.state;

import f.j.c.m.b.BaseEvent;

public class StreamState extends BaseEvent {
    public boolean enabled;
    public boolean pending;

    public StreamState(boolean enabled) {
        this.enabled = enabled;
    }
}
