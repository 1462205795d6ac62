/*
 * An event type with no payload, so subscribers can tell it apart only by its class.
 */
package f.j.c.p.i.event;

import f.j.c.m.b.BaseEvent;

public class SignalEvent extends BaseEvent {
}
