package lib.live.common.app;

import android.content.Context;

/**
 * Holds the application context for code that has no context of its own. The application and the
 * live activity register it when they start.
 */
public final class AppHolder2 {

    private static Context context;

    private AppHolder2() {
    }

    /**
     * Keeps the application context of the given one, so an activity passed here is not leaked.
     */
    public static void register(Context ctx) {
        Context app = ctx.getApplicationContext();
        context = (app != null) ? app : ctx;
    }

    /**
     * The registered context, or null before register.
     */
    public static Context getContext() {
        return context;
    }
}
