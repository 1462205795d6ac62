/*
 * Implements the live SDK's image-loading contract on top of Glide. The two synchronous methods
 * return a Bitmap or a File for a url at a requested size. They wait for the result and return
 * null if the load fails or the thread is interrupted. The five loadImage overloads differ only in
 * the object the request is started from. Each one builds a Drawable request for the url, passes
 * it through applyOptions and then starts it into the given ImageView.
 */
package app.live.plugin;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.concurrent.ExecutionException;

public class ImageLoader implements com.livesdk.core.ImageLoader.Loader {
    @Nullable
    @Override
    public Bitmap loadBitmap(Context context, String url, int width, int height) {
        // Waits until the load finishes or fails; both exception types are printed and end in the
        // null return below.
        try {
            Bitmap resource = Glide.e(context).a().load(url).f(width, height).get();
            return resource;
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return null;
    }

    @Nullable
    @Override
    public File loadFile(Context context, String url, int width, int height) {
        try {
            // Same flow as loadBitmap, but the result is a File, and null is returned on failure.
            File resource = Glide.e(context).d().load(url).f(width, height).get();

            return resource;
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public void loadImage(String url, ImageView imageView, com.livesdk.core.ImageLoader.Options options) {
        RequestBuilder<Drawable> requestBuilder = Glide.e(imageView.getContext()).load(url);

        applyOptions(imageView.getContext(), options, requestBuilder);
        requestBuilder.into(imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, com.livesdk.core.ImageLoader.Options options) {
        RequestBuilder<Drawable> requestBuilder = Glide.e(context).load(url);

        applyOptions(imageView.getContext(), options, requestBuilder);
        requestBuilder.into(imageView);
    }

    @Override
    public void loadImage(Activity activity, String url, ImageView imageView, com.livesdk.core.ImageLoader.Options options) {
        RequestBuilder<Drawable> requestBuilder = Glide.with(activity).load(url);

        applyOptions(imageView.getContext(), options, requestBuilder);
        requestBuilder.into(imageView);
    }

    @Override
    public void loadImage(Fragment fragment, String url, ImageView imageView, com.livesdk.core.ImageLoader.Options options) {
        RequestBuilder<Drawable> requestBuilder = Glide.with(fragment).load(url);

        applyOptions(imageView.getContext(), options, requestBuilder);
        requestBuilder.into(imageView);
    }

    @Override
    public void loadImage(androidx.fragment.app.Fragment fragment, String url, ImageView imageView, com.livesdk.core.ImageLoader.Options options) {
        RequestBuilder<Drawable> requestBuilder = Glide.with(fragment).load(url);

        applyOptions(imageView.getContext(), options, requestBuilder);
        requestBuilder.into(imageView);
    }

    /**
     * Translates SDK options into Glide settings, and a null options leaves the request untouched.
     * Resource ids and sizes count only when positive, so 0 means not set. The size override needs
     * both dimensions, e.g. width 200 with height 0 applies no override. A scaleType other than
     * fitCenter or centerCrop adds no scale setting.
     */
    private void applyOptions(Context context, com.livesdk.core.ImageLoader.Options options, RequestBuilder requestBuilder) {
        if (options != null) {
            // Every request that has options gets this disk cache strategy. The other settings are
            // added to the same RequestOptions, which is merged into the request at the end of
            // this method.
            RequestOptions requestOptions = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.a_5);
            if (options.placeholderResId > 0) {
                requestOptions.e(options.placeholderResId);
            }
            if (options.errorResId > 0) {
                requestOptions.b(options.errorResId);
            }
            if (options.thumbnailResId > 0) {
                // Thumbnail settings go on the request builder itself rather than on
                // requestOptions.
                requestBuilder.b(Glide.e(context).a(options.thumbnailResId));
            }
            if (options.circle) {
                requestOptions.f();
            }
            if (options.height > 0 && options.width > 0) {
                requestOptions.override(options.width, options.height);
            }
            if (options.thumbnailMultiplier > 0) {
                requestBuilder.b(options.thumbnailMultiplier);
            }
            if (options.scaleType == com.livesdk.core.ImageLoader.ScaleType.fitCenter) {
                requestOptions.h();
            } else if (options.scaleType == com.livesdk.core.ImageLoader.ScaleType.centerCrop) {
                requestOptions.b();
            }

            requestBuilder.apply(requestOptions);
        }
    }
}
