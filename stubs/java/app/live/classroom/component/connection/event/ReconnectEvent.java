/* Stand-in for the live classroom SDK's reconnect request, posted on the EventBus when the chat should connect again. */
package app.live.classroom.component.connection.event;

public class ReconnectEvent {
}
