// Stand-in for the Umeng share SDK (com.umeng.socialize), which no registry serves: an image to share, from a bitmap
// or a drawable resource.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class UMImage extends BaseMediaObject {

    private final Context context;
    private final Bitmap bitmap;
    private final int resId;

    public UMImage(Context context, Bitmap bitmap) {
        this.context = context;
        this.bitmap = bitmap;
        this.resId = 0;
    }

    public UMImage(Context context, int resId) {
        this.context = context;
        this.bitmap = null;
        this.resId = resId;
    }

    /** The image as a bitmap, decoding the resource if need be; null when there is none. */
    public Bitmap asBitmap() {
        if (bitmap != null) {
            return bitmap;
        }
        if (resId != 0 && context != null) {
            return BitmapFactory.decodeResource(context.getResources(), resId);
        }
        return null;
    }
}
