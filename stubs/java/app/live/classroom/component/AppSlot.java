/* Stand-in for the live classroom SDK's layout slots: the main area of the room, or a side box. */
package app.live.classroom.component;

public enum AppSlot {
    Main, Side
}
