/*
 * Keeps one process-wide UserProfile in a static field, which is null until setUser runs.
 */
package app.account;

public class UserHolder {
    public static UserProfile user;

    public static UserProfile getUser() {
        return user;
    }

    public static void setUser(UserProfile newUser) {
        user = newUser;
    }
}
