package app.live.classroom.message.mic.event;

/**
 * Asks the microphone component to open the microphone when closed and close it when open.
 */
public class MicSwitchEvent {
}
