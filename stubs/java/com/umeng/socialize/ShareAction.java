// Stand-in for the Umeng share SDK (com.umeng.socialize), which no registry serves: hands the content to Android's
// ACTION_SEND share intent, aimed at the platform's app when it is installed and through the chooser otherwise.
// The listener hears onStart at once, onError if nothing can take the intent, and onResult or onCancel once the
// activity passes the result to UMShareAPI.onActivityResult.
package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.media.UMImage;

public class ShareAction {

    private static final String TAG = "ShareAction";

    private final Activity activity;
    private BaseMediaObject media;
    private SHARE_MEDIA platform;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        this.media = media;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        if (listener != null) {
            listener.onStart(platform);
        }
        if (activity == null || media == null) {
            fail(new IllegalStateException("nothing to share or no activity"));
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        String text = media.toText();
        Uri image = media instanceof UMImage ? imageUri((UMImage) media) : null;
        if (image != null) {
            send.setType("image/*");
            send.putExtra(Intent.EXTRA_STREAM, image);
            send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            send.setType("text/plain");
        }
        if (text.length() > 0) {
            send.putExtra(Intent.EXTRA_TEXT, text);
        }
        if (media.getTitle() != null) {
            send.putExtra(Intent.EXTRA_SUBJECT, media.getTitle());
        }
        Intent start = send;
        if (platform != null && isInstalled(platform.getAppPackage())) {
            send.setPackage(platform.getAppPackage());
        } else {
            start = Intent.createChooser(send, null);
        }
        try {
            UMShareAPI.get(activity).expect(platform, listener);
            activity.startActivityForResult(start, UMShareAPI.REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            UMShareAPI.get(activity).expect(null, null);
            fail(e);
        }
    }

    private void fail(Throwable t) {
        Log.w(TAG, "share failed: " + t);
        if (listener != null) {
            listener.onError(platform, t);
        }
    }

    private boolean isInstalled(String packageName) {
        try {
            activity.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Unlike the Umeng SDK, which hands the image to the platform's own SDK, this stub saves the
     * bitmap into the device's MediaStore gallery to get a shareable URI. Every image share
     * therefore leaves a copy in the gallery.
     */
    private Uri imageUri(UMImage image) {
        Bitmap bitmap = image.asBitmap();
        if (bitmap == null) {
            return null;
        }
        try {
            String url = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap,
                    image.getTitle() == null ? "share" : image.getTitle(), image.getDescription());
            return url == null ? null : Uri.parse(url);
        } catch (RuntimeException e) {
            Log.w(TAG, "cannot store the image to share", e);
            return null;
        }
    }
}
