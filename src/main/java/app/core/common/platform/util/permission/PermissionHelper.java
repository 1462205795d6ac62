/*
 * Wraps ActivityCompat permission requests for one activity around a single pending slot. request
 * finds the missing permissions and reports a grant at once when none are missing. Otherwise it
 * stores the listener, the missing permissions and the code before asking the system.
 * handleRequestPermissionsResult accepts only the stored code, clears the slot and goes to
 * onGranted, which also places a pending phone call, or to onDenied, which shows a
 * PermissionDialog unless the listener handles the denial. A new request before the earlier answer
 * arrives replaces the slot, so the earlier listener is never called.
 */
package app.core.common.platform.util.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import app.core.common.platform.util.PermissionDialog;

/**
 * Asks for runtime permissions through ActivityCompat on behalf of one activity, which must pass
 * its onRequestPermissionsResult to handleRequestPermissionsResult. A denial the listener does
 * not handle is explained in a PermissionDialog.
 */
public class PermissionHelper implements PermissionCallback {

    /**
     * handleRequestPermissionsResult matches on the code alone, so these values must differ from
     * the activity's other request codes.
     */
    public static final int REQUEST_CODE_PHOTO = 0x501;
    public static final int REQUEST_CODE_CAMERA = 0x502;
    public static final int REQUEST_CODE_CALL_PHONE = 0x503;
    public static final int REQUEST_CODE_CALENDAR = 0x504;

    /**
     * The photo request covers only WRITE_EXTERNAL_STORAGE for storage; PermissionDialog shows it
     * under the storage name.
     */
    private static final String[] PHOTO_PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private static final String[] CAMERA_PERMISSIONS = {Manifest.permission.CAMERA};
    private static final String[] CALL_PHONE_PERMISSIONS = {Manifest.permission.CALL_PHONE};
    private static final String[] CALENDAR_PERMISSIONS = {Manifest.permission.WRITE_CALENDAR};

    private final Activity activity;
    private PermissionDialog permissionDialog;

    /** Listener of the request now waiting for its result, and the code it was sent with. */
    private Listener pendingListener;
    private String[] pendingPermissions;
    /**
     * -1 means no request is waiting for its result.
     */
    private int pendingRequestCode = -1;
    /** Number to call once REQUEST_CODE_CALL_PHONE is granted. */
    private String pendingPhone;

    public PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void checkPermission(Listener callBack) {
        List<String> missing = getMissingPermissions(PHOTO_PERMISSIONS);
        if (callBack == null) {
            return;
        }
        // Nothing has been asked here, so the user can still be asked: no redirect.
        if (missing.isEmpty()) {
            callBack.onGranted();
        } else {
            callBack.onDenied(false);
        }
    }

    @Override
    public void requestPermission(Listener callBack) {
        request(PHOTO_PERMISSIONS, REQUEST_CODE_PHOTO, callBack);
    }

    @Override
    public void requestCameraPermission(Listener callBack) {
        request(CAMERA_PERMISSIONS, REQUEST_CODE_CAMERA, callBack);
    }

    @Override
    public void requestCalendarPermission(Listener callBack) {
        request(CALENDAR_PERMISSIONS, REQUEST_CODE_CALENDAR, callBack);
    }

    @Override
    public void callPhoneWithPermission(Listener callBack, String phone) {
        // An empty number returns before any request, so the listener is never called in that
        // case.
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        // Stored before request, because request may call onGranted, which reads pendingPhone, at
        // once when CALL_PHONE is already held.
        pendingPhone = phone;
        request(CALL_PHONE_PERMISSIONS, REQUEST_CODE_CALL_PHONE, callBack);
    }

    @Override
    public PermissionDialog getPermissionDialog() {
        return permissionDialog;
    }

    @Override
    public void dismissPermissionDialog() {
        if (permissionDialog != null && permissionDialog.isShowing()) {
            permissionDialog.dismiss();
        }
    }

    @Override
    public boolean handleRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results with any other code are left to the caller, for example the activity's own
        // requests.
        if (requestCode != pendingRequestCode) {
            return false;
        }
        // The slot is cleared before any listener runs, so a listener may start a new request from
        // onGranted or onDenied without that request being wiped.
        Listener listener = pendingListener;
        String[] requested = pendingPermissions;
        pendingListener = null;
        pendingPermissions = null;
        pendingRequestCode = -1;

        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // A missing grant entry counts as denied. For example, permissions [CAMERA,
            // WRITE_EXTERNAL_STORAGE] with grantResults [GRANTED] denies only
            // WRITE_EXTERNAL_STORAGE.
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        // An empty result means the request was interrupted; everything asked for counts as
        // denied.
        if (permissions.length == 0 && requested != null) {
            for (String permission : requested) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            onGranted(requestCode, listener);
        } else {
            onDenied(denied, listener);
        }
        return true;
    }

    private void request(String[] permissions, int requestCode, Listener callBack) {
        List<String> missing = getMissingPermissions(permissions);
        // When everything is already held, the listener is called at once, nothing is stored and
        // the system is not asked.
        if (missing.isEmpty()) {
            onGranted(requestCode, callBack);
            return;
        }
        pendingListener = callBack;
        // Only missing permissions are asked for. With CAMERA held, for example, the photo request
        // asks only for WRITE_EXTERNAL_STORAGE.
        pendingPermissions = missing.toArray(new String[0]);
        pendingRequestCode = requestCode;
        ActivityCompat.requestPermissions(activity, pendingPermissions, requestCode);
    }

    private void onGranted(int requestCode, Listener listener) {
        // The number comes from pendingPhone, which callPhoneWithPermission sets just before its
        // request.
        if (requestCode == REQUEST_CODE_CALL_PHONE) {
            callPhone(pendingPhone);
        }
        if (listener != null) {
            listener.onGranted();
        }
    }

    private void onDenied(List<String> denied, Listener listener) {
        boolean needRedirect = isNeedRedirect(denied);
        // A null listener counts as not handled, so the dialog is shown.
        boolean handled = listener != null && listener.onDenied(needRedirect);
        // No dialog is built for an activity that is finishing.
        if (!handled && !activity.isFinishing()) {
            // Any earlier dialog is closed and replaced, so getPermissionDialog returns the one
            // for the latest denial.
            dismissPermissionDialog();
            permissionDialog = new PermissionDialog(activity, denied, needRedirect);
            permissionDialog.show();
        }
    }

    private void callPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        // ACTION_CALL starts the call without the dialer step, which is why CALL_PHONE has to be
        // granted first.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    private List<String> getMissingPermissions(String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing;
    }

    /**
     * True when the system will not show its request again for one of the permissions, which is
     * what shouldShowRequestPermissionRationale returns false for after a denial.
     */
    private boolean isNeedRedirect(List<String> denied) {
        // One permission past its rationale is enough. For example, CAMERA denied for good and
        // storage denied once gives true.
        for (String permission : denied) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }
}
