package app.account;

/**
 * App-wide login switches the phone login screen reads: whether it starts one-key login itself (off: the app's
 * entries try one-key login before they open it, and it is their fallback) and whether login may not be skipped
 * (then the screen hides its close button).
 */
public class AppConfig {

    private static final AppConfig INSTANCE = new AppConfig();

    private boolean oneKeyLoginEnabled;
    private boolean loginRequired;

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    public boolean isOneKeyLoginEnabled() {
        return oneKeyLoginEnabled;
    }

    public boolean isLoginRequired() {
        return loginRequired;
    }
}
