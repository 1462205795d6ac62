/*
 * Builds an ACTION_IMAGE_CAPTURE intent that points the camera at a new timestamped JPEG in the
 * app's own Pictures directory, and keeps that file's absolute path in currentPhotoPath. A caller
 * first gets the intent with getTakePhotoIntent and launches the camera. It saves and restores the
 * path through the two instance-state methods if the activity is recreated meanwhile. When the
 * camera returns, it calls onCameraResult so the media scanner indexes the file, then reads the
 * path with getCurrentPhotoPath.
 */
package app.photopicker;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 拍照: builds the camera intent that writes into a new file under the app's external Pictures
 * directory, and remembers that file's path across the camera round trip.
 */
public class CameraHelper {
    /**
     * Bundle key under which the pending photo path survives activity recreation.
     */
    private static final String KEY_PHOTO_PATH = "camera_helper_photo_path";

    public Context context;
    public String currentPhotoPath;

    public CameraHelper(Context context) {
        this.context = context;
    }

    private File createImageFile() throws IOException {
        // The name has one-second resolution, so two calls within the same second yield the same
        // file path.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir returns null when shared storage is unavailable, so the picture then
        // goes under the internal files directory instead.
        if (storageDir == null) {
            storageDir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        // mkdirs failing turns into an IOException that reaches the caller of getTakePhotoIntent,
        // and no intent is built.
        if (!storageDir.exists() && !storageDir.mkdirs()) {
            throw new IOException("cannot create " + storageDir);
        }
        File image = new File(storageDir, "JPEG_" + timeStamp + ".jpg");
        // Only the path is recorded here; the file itself is created later by the camera app
        // writing to the output URI.
        currentPhotoPath = image.getAbsolutePath();
        return image;
    }

    /**
     * Each call makes a new target file, which getCurrentPhotoPath() then returns.
     */
    public Intent getTakePhotoIntent() throws IOException {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File file = createImageFile();
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context.getApplicationContext(),
                    context.getPackageName() + ".provider", file);
            // Without these grants the camera app could not write into the content URI.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        return intent;
    }

    /**
     * Lets the media scanner add the new picture, so it shows up in the gallery.
     */
    public void onCameraResult() {
        // Nothing to scan when no photo was requested or the path was not restored.
        if (currentPhotoPath == null) return;
        File file = new File(currentPhotoPath);
        // The file is absent when the user backed out of the camera without taking a picture.
        if (file.exists()) {
            Intent scan = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            scan.setData(Uri.fromFile(file));
            context.sendBroadcast(scan);
        }
    }

    public String getCurrentPhotoPath() {
        return currentPhotoPath;
    }

    public void onSaveInstanceState(Bundle outState) {
        // With no pending photo nothing is stored, so a later restore leaves currentPhotoPath
        // unchanged.
        if (outState != null && currentPhotoPath != null) {
            outState.putString(KEY_PHOTO_PATH, currentPhotoPath);
        }
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_PHOTO_PATH)) {
            currentPhotoPath = savedInstanceState.getString(KEY_PHOTO_PATH);
        }
    }
}
