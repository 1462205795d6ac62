/*
 * Fixed values for a release build of the official channel: debug and crash reporting off,
 * analytics on, plus package, version and endpoint strings.
 */
package app.config;

public final class AppConfig {
    /**
     * As static final constants, these are inlined into the classes that read them.
     */
    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "com.example.android.apps.architecture";
    public static final String BUILD_TYPE = "release";
    public static final String APP_FLAVOR_KEY = "architectureOfficial";
    public static final int VERSION_CODE = 166;
    public static final String VERSION_NAME = "1.1.1";
    public static final String FLAVOR = "architecture";
    public static final String CHANNEL = "official";
    public static final String FEEDBACK_URL = "http://fb.portal.example/feedback.php";
    public static final boolean ENABLE_CRASH_REPORT = false;
    public static final boolean ENABLE_ANALYTICS = true;
    public static final String SENSORS_ANALYTICS_URL = "https://api.sc.company.example/sa?project=default";
    public static final String USER_AGENT_HOST = "uagent.portal.example";
}
