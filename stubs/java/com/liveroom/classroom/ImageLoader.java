/* Stand-in for the live classroom SDK's image loader (com.liveroom.classroom.ImageLoader), on Glide. */
package com.liveroom.classroom;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public final class ImageLoader {

    /** How an image shows while loading and on failure, and whether it is kept on disk. */
    public static class Options {
        public int placeholderResId;
        public int errorResId;
        public boolean cacheOnDisk;
    }

    private static final ImageLoader INSTANCE = new ImageLoader();

    private ImageLoader() {
    }

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public void displayImage(Context context, String url, ImageView view, Options options) {
        RequestOptions request = new RequestOptions().placeholder(options.placeholderResId).error(options.errorResId)
                .diskCacheStrategy(options.cacheOnDisk ? DiskCacheStrategy.ALL : DiskCacheStrategy.NONE);
        Glide.with(context).load(url).apply(request).into(view);
    }
}
