package f.j.c.m.b;

/**
 * Common base of the live-room events posted on the EventBus. It carries no data; each subclass
 * holds its own fields, and subscribers tell events apart by class.
 */
public class BaseEvent {
}
