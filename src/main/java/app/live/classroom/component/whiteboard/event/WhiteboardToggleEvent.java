package app.live.classroom.component.whiteboard.event;

/**
 * Asks the whiteboard to show (visible) or hide.
 */
public class WhiteboardToggleEvent {

    public final boolean visible;

    public WhiteboardToggleEvent(boolean visible) {
        this.visible = visible;
    }
}
