/* Stand-in for the live classroom SDK's app ids of the class's main content (whiteboard, desk share of all or the teacher). */
package app.live.classroom;

public final class AppConstant {

    public static final int APP_WHITEBOARD = 1;
    public static final int APP_SUB_ALL = 2;
    public static final int APP_SUB_TEACHER = 3;

    private AppConstant() {
    }
}
