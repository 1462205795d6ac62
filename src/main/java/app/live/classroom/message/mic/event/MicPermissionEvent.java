package app.live.classroom.message.mic.event;

/**
 * The answer to the microphone permission request: granted opens the microphone, denied closes it.
 */
public class MicPermissionEvent {

    private final boolean granted;

    public MicPermissionEvent(boolean granted) {
        this.granted = granted;
    }

    public boolean isGranted() {
        return granted;
    }
}
