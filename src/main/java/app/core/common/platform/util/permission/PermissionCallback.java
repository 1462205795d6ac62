package app.core.common.platform.util.permission;

import androidx.annotation.NonNull;

import app.core.common.platform.util.PermissionDialog;

/**
 * Runtime permission requests a screen can make: photo, camera, calendar and phone-call permissions, with
 * the answer reported to a {@link Listener}. Implemented by PermissionHelper and forwarded to it
 * by AppBasePermissionActivity.
 */
public interface PermissionCallback {

    /**
     * Answer to one permission request.
     */
    interface Listener {

        void onGranted();

        /**
         * isNeedRedirect is true when a denied permission can no longer be asked for ("don't ask
         * again"), so only the system settings can grant it. Return true when the denial was
         * handled here; false lets the helper show its PermissionDialog.
         */
        boolean onDenied(Boolean isNeedRedirect);
    }

    /**
     * Checks the photo permissions (camera and storage) without asking the user: onGranted when
     * all are held, otherwise onDenied(false).
     */
    void checkPermission(Listener callBack);

    /**
     * Asks for the photo permissions (camera and storage) that are not yet held.
     */
    void requestPermission(Listener callBack);

    /**
     * Asks for the camera permission.
     */
    void requestCameraPermission(Listener callBack);

    /**
     * Asks for the calendar write permission, needed to add a live to the calendar.
     */
    void requestCalendarPermission(Listener callBack);

    /**
     * Starts a call to phone once the call permission is held; callBack may be null.
     */
    void callPhoneWithPermission(Listener callBack, String phone);

    /**
     * The dialog shown for the last denial, or null when none has been shown.
     */
    PermissionDialog getPermissionDialog();

    void dismissPermissionDialog();

    /**
     * Feeds an activity's permission result in; returns false when requestCode is not one of
     * this helper's requests.
     */
    boolean handleRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults);
}
