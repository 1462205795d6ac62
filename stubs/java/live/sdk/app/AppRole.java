/* Stand-in for the live classroom SDK's role codes of the class's main content. */
package live.sdk.app;

public final class AppRole {

    public static final int TEACHER = 1;

    private AppRole() {
    }
}
