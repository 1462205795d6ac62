/* Stand-in for the live classroom SDK's ROM helper (com.zaltenex.ghost.utils.RomUtils): picture-in-picture needs Android 8. */
package com.zaltenex.ghost.utils;

import android.os.Build;

public final class RomUtils {

    private RomUtils() {
    }

    public static boolean isPipSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
