package app.player.event;

import android.os.Bundle;

/**
 * Makes the argument bundles that player events, cover events and cover requests carry
 * ("int_data", "int_arg1".., "parcelable_data").
 */
public class BundleFactory {

    /**
     * A new bundle each time, since listeners may keep the one they receive.
     */
    public static Bundle obtain() {
        return new Bundle();
    }
}
