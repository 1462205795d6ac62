/* Stand-in for the live classroom SDK's status monitor: keeps the activity the room runs in. */
package lib.live.edu.component.status.monitor;

import android.app.Activity;

public final class StatusMonitor {

    private static Activity current;

    private StatusMonitor() {
    }

    public static void register(Activity activity) {
        current = activity;
    }

    public static void unregister(Activity activity) {
        if (current == activity) {
            current = null;
        }
    }
}
