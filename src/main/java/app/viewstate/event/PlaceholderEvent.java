/*
 * Event type with no fields, usable only as a signal.
 */
package app.viewstate.event;

public class PlaceholderEvent {
}
