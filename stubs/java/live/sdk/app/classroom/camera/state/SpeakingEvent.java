/* Stand-in for the live classroom SDK's speaking event: the volume of a stream's user. */
package live.sdk.app.classroom.camera.state;

public class SpeakingEvent {

    private final long uid;
    private final int volume;

    public SpeakingEvent(long uid, int volume) {
        this.uid = uid;
        this.volume = volume;
    }

    public long getUid() {
        return uid;
    }

    public int getVolume() {
        return volume;
    }
}
