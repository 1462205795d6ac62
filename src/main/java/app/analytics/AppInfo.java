package app.analytics;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.html.util.NetworkUtils;

/**
 * The app version and device description sent along with feedback.
 */
public final class AppInfo {

    private AppInfo() {
    }

    /**
     * The versionName of the installed package, "" when the package manager does not know it.
     */
    public static String versionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * The device as JSON: brand, model, OS, CPU ABIs and the current network type.
     */
    public static String deviceInfo(Context context) {
        return new DeviceInfo(NetworkUtils.getNetType(context).name(), "").toJson();
    }
}
