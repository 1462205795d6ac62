package app.live.classroom.message.mic.event;

import app.mic.state.MicState;

/**
 * Posted by the microphone component when the student's microphone state changes.
 */
public class MicStateEvent {

    public final MicState state;

    public MicStateEvent(MicState state) {
        this.state = state;
    }
}
