package app.live.classroom.module.mic.event;

/**
 * Posted by the action bar with the microphone state it shows.
 */
public class MicStateEvent {

    public final boolean micOn;

    public MicStateEvent(boolean micOn) {
        this.micOn = micOn;
    }
}
