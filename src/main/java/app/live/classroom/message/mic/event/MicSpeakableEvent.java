package app.live.classroom.message.mic.event;

/**
 * Posted by the microphone component when the student may speak (true) or not.
 */
public class MicSpeakableEvent {

    public final boolean speakable;

    public MicSpeakableEvent(boolean speakable) {
        this.speakable = speakable;
    }
}
