/* Stand-in for the live classroom SDK's camera status event: a user's camera state (0 off, 1 on). */
package app.live.classroom.component.camera.state;

public class CameraStatusEvent {

    private final long uid;
    private final int state;

    public CameraStatusEvent(long uid, int state) {
        this.uid = uid;
        this.state = state;
    }

    public long getUid() {
        return uid;
    }

    public int getState() {
        return state;
    }
}
