/* Stand-in for the live classroom SDK's permission helper (lib.live.common.utils.PermissionUtils). */
package lib.live.common.utils;

import android.content.Context;
import android.provider.Settings;

public final class PermissionUtils {

    private PermissionUtils() {
    }

    public static boolean checkPermission(Context context, String permission) {
        return context.checkSelfPermission(permission) == android.content.pm.PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasFloatWindowPermission(Context context) {
        return Settings.canDrawOverlays(context);
    }
}
