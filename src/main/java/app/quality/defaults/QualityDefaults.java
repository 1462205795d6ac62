/*
 * An event type with no fields of its own, extending BaseEvent.
 */
package app.quality.defaults;

import f.j.c.m.b.BaseEvent;

public class QualityDefaults extends BaseEvent {

}
