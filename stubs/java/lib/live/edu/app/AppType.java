/* Stand-in for the live classroom SDK's app view types (lib.live.edu.app.AppType). */
package lib.live.edu.app;

public enum AppType {
    Other, Course, Student, Teacher
}
