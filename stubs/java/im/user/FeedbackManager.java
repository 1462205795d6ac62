/* Stand-in for the live classroom SDK's chat user statuses (im.user). */
package im.user;

public final class FeedbackManager {

    public static final int ONLINE = 1;

    private FeedbackManager() {
    }
}
