package app.analytics;

import android.content.Context;

import java.io.File;

/**
 * The app's storage folders, all under the app's external files folder (the internal files folder
 * when no external storage is mounted). Each getter creates its folder if needed.
 */
public class StoragePaths {

    public static String getMaterialCacheDir(Context context) {
        return getDir(context, "material");
    }

    public static String getImageDir(Context context) {
        return getDir(context, "image");
    }

    public static String getVideoDir(Context context) {
        return getDir(context, "video");
    }

    public static String getLogDir(Context context) {
        return getDir(context, "log");
    }

    public static String getXlogDir(Context context) {
        return getDir(context, "xlog");
    }

    private static String getDir(Context context, String name) {
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        File dir = new File(root, name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
