/* Stand-in for the live classroom SDK's room tracker (lib.live.edu.LiveRoomTracker): logs when a room begins and ends. */
package lib.live.edu;

import android.app.Activity;
import android.util.Log;

public final class LiveRoomTracker {

    private LiveRoomTracker() {
    }

    public static void begin() {
        Log.i("LiveRoomTracker", "begin");
    }

    public static void attach(Activity activity) {
        Log.i("LiveRoomTracker", "attach " + activity);
    }

    public static void end() {
        Log.i("LiveRoomTracker", "end");
    }
}
