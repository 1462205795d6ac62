/* Stand-in for the live classroom SDK's roles of the room's main content: the same kinds as lib.live.edu.app.AppType. */
package app.live.classroom.component;

public enum Role {
    Other, Course, Student, Teacher
}
