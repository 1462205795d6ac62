package app.live.classroom.component.whiteboard.event;

/**
 * Posted when the whiteboard shows (true) or drops its dark background.
 */
public class WhiteboardBgEvent {

    public final boolean showing;

    public WhiteboardBgEvent(boolean showing) {
        this.showing = showing;
    }
}
