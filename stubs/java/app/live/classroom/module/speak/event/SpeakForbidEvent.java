/*
 * Stand-in for the live classroom SDK's speak event, posted on the EventBus when the class server changes whether
 * the student may speak: code 6 with forbidden set lets the student speak, any other pair takes it away.
 */
package app.live.classroom.module.speak.event;

public class SpeakForbidEvent {

    public final int code;
    public final boolean forbidden;

    public SpeakForbidEvent(int code, boolean forbidden) {
        this.code = code;
        this.forbidden = forbidden;
    }
}
