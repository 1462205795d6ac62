/*
 * Base activity that satisfies PermissionCallback by forwarding every call to a PermissionHelper
 * built around itself, and adds camera-capture and phone-call helpers on top. Permission results
 * arriving in onRequestPermissionsResult go to the helper first and reach the superclass only when
 * the helper does not claim them. launchCamera stores the target file so that a subclass can read
 * it through getCameraRequest when the photo result arrives.
 */
package com.lorlanex.android.platform;

import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.AppBaseActivity;

import app.core.common.platform.util.PermissionDialog;
import app.core.common.platform.util.permission.PermissionCallback;
import app.core.common.platform.util.permission.PermissionHelper;

import java.io.File;

public class AppBasePermissionActivity extends AppBaseActivity implements PermissionCallback {

    /**
     * Declared as the interface type, so only PermissionCallback methods are reachable through it.
     */
    public PermissionCallback permissionHelper = new PermissionHelper(this);

    /**
     * The file the last launchCamera asked the camera app to write; null before any.
     */
    private File cameraRequest;

    public File getCameraRequest() {
        return cameraRequest;
    }

    /**
     * Takes a photo into a new file in the app's external pictures folder, shared through the
     * "<package>.provider" FileProvider; the result comes back under request code 1.
     */
    public void launchCamera() {
        // The file name is the current time in milliseconds, so each call replaces the field, and
        // two calls in the same millisecond would share a file.
        cameraRequest = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".provider", cameraRequest));
        // Grants the camera app write access to the content URI so it can store the photo there.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, 1);
    }

    public void callServicePhone() {
        // Passes a null listener, as callPhone does, together with the fixed service number.
        permissionHelper.callPhoneWithPermission(null, getServicePhone());
    }

    @Override
    public void checkPermission(Listener callBack) {
        permissionHelper.checkPermission(callBack);
    }

    @Override
    public void requestPermission(Listener callBack) {
        permissionHelper.requestPermission(callBack);
    }

    @Override
    public void requestCameraPermission(Listener callBack) {
        permissionHelper.requestCameraPermission(callBack);
    }

    @Override
    public void requestCalendarPermission(Listener callBack) {
        permissionHelper.requestCalendarPermission(callBack);
    }


    public void callPhone(String phone) {
        permissionHelper.callPhoneWithPermission(null, phone);
    }

    @Override
    public PermissionDialog getPermissionDialog() {
        return permissionHelper.getPermissionDialog();
    }

    @Override
    public void dismissPermissionDialog() {
        permissionHelper.dismissPermissionDialog();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // A false return means the helper did not handle this request, so the superclass handling
        // runs instead.
        if (!permissionHelper.handleRequestPermissionsResult(requestCode, permissions, grantResults)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private String getServicePhone() {
        return "4000000000";
    }

    @Override
    public void callPhoneWithPermission(Listener callBack, String phone) {
        permissionHelper.callPhoneWithPermission(callBack, phone);
    }

    @Override
    public boolean handleRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        return permissionHelper.handleRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
