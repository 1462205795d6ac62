package lib.live.edu.module.slide.event;

/**
 * Posted when the room leaves (visible true) or enters (visible false) picture-in-picture.
 */
public class PipChangedEvent {

    public final boolean visible;
    public final boolean animated;

    public PipChangedEvent(boolean visible, boolean animated) {
        this.visible = visible;
        this.animated = animated;
    }
}
