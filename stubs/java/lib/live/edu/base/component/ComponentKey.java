/* Stand-in for the live classroom SDK's service keys: what a component asks LiveManager for. */
package lib.live.edu.base.component;

public enum ComponentKey {
    Launcher, Suite, Course, Media, Interactive, Whiteboard, Message, ClassRoom
}
