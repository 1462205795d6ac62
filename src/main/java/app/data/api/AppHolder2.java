package app.data.api;

import app.live.api2.LiveApi;
import app.live.api2.LiveApiManager;

/**
 * Process-wide holder of the API services built against {@link ApiConfig}. After the config
 * changes (the debug screen's http/https switch), {@link #reset} drops the holder so the next
 * {@link #getInstance} starts a fresh one.
 */
public final class AppHolder2 {

    private static AppHolder2 instance;

    private AppHolder2() {
    }

    public static synchronized AppHolder2 getInstance() {
        if (instance == null) {
            instance = new AppHolder2();
        }
        return instance;
    }

    /**
     * The live API client, which LiveApiManager builds once against ApiUrls.
     */
    public LiveApi getLiveApi() {
        return LiveApiManager.getInstance().getLiveService();
    }

    /**
     * Forgets this holder; callers that still keep it go on using it, later getInstance calls get
     * a new one.
     */
    public void reset() {
        synchronized (AppHolder2.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }
}
