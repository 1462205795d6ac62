/* Stand-in for the live classroom SDK's screen share event: whether the teacher shares the screen. */
package live.sdk.app.classroom.whiteboard.event;

public class ScreenShareEvent {

    public final boolean screenShared;

    public ScreenShareEvent(boolean screenShared) {
        this.screenShared = screenShared;
    }
}
