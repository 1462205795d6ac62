package app.classroom.camera.state;

import live.sdk.app.event.base.BaseEvent;

/**
 * The teacher presenter posts this with true when the teacher goes offline.
 */
public class VideoState extends BaseEvent {
    public boolean enabled;

    public VideoState(boolean enabled) {
        this.enabled = enabled;
    }
}
