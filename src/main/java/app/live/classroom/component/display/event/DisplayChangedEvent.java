package app.live.classroom.component.display.event;

/**
 * Posted when a display of the room (a panel) is shown or hidden.
 */
public class DisplayChangedEvent {

    /** The display that changed. */
    public static class Display {
        private final boolean visible;

        public Display(boolean visible) {
            this.visible = visible;
        }

        public boolean isVisible() {
            return visible;
        }
    }

    private final Display display;

    public DisplayChangedEvent(Display display) {
        this.display = display;
    }

    public Display getDisplay() {
        return display;
    }
}
