/* Stand-in for the live classroom SDK's room configuration: the code of the class's language (Chinese). */
package app.live.classroom;

public final class AppConfig {

    public static final int languageCode = 0;

    private AppConfig() {
    }
}
