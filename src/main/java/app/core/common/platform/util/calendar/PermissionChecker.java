package app.core.common.platform.util.calendar;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Checks, without asking the user, whether the app may write to the system calendar.
 */
public final class PermissionChecker {

    private PermissionChecker() {
    }

    public static boolean hasCalendarPermission(Context context) {
        return context != null && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR)
                == PackageManager.PERMISSION_GRANTED;
    }
}
