/*
 * Glide bitmap transformation that returns a copy of the image with rounded corners. transform
 * draws the source through a BitmapShader into a pooled ARGB_8888 bitmap of the source's own size.
 * The shape is a rounded rectangle inset by margin; in TOP mode a plain rectangle is then painted
 * over the lower part. equals, hashCode and updateDiskCacheKey are all built from radius, margin
 * and corner type. Glide therefore treats two instances with the same three values as the same
 * transformation for both memory and disk caching.
 */
package com.lorlanex.android.platform.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that draws the image with rounded corners of the given radius (px),
 * inset by margin (px) on every side. The corner type picks which corners are rounded; the others
 * stay square.
 */
public class RoundedCornerTransform extends BitmapTransformation {

    /**
     * Prefix of both the hash and the disk cache key; changing it stops already cached transformed
     * images from matching.
     */
    private static final String ID = "com.lorlanex.android.platform.image.RoundedCornerTransform";

    private final int radius;
    private final int margin;
    private final CornerType cornerType;

    /**
     * Which corners are rounded.
     */
    public enum CornerType {
        ALL, TOP
    }

    /**
     * Defaults to rounding all four corners; the context is not stored.
     */
    public RoundedCornerTransform(Context context, int radius, int margin) {
        this(context, radius, margin, CornerType.ALL);
    }

    public RoundedCornerTransform(Context context, int radius, int margin, CornerType cornerType) {
        this.radius = radius;
        this.margin = margin;
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // The output takes the source's width and height, not the requested size.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        // Marks the result as having alpha, so the area outside the rounded shape stays
        // transparent instead of being treated as opaque.
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // CLAMP shading maps each source pixel to the same canvas position, so the shape shows the
        // image in place and the margin band stays empty.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // Example: a 200x100 source with margin 10 and radius 20 gives the rectangle
        // (10,10)-(190,90) with 20 px corners.
        canvas.drawRoundRect(new RectF(margin, margin, width - margin, height - margin), radius, radius, paint);
        // The lower rectangle starts at margin + radius, capped at the bottom edge. With margin
        // 10, radius 20 and height 100 it spans y 30 to 90, covering both bottom arcs.
        if (cornerType == CornerType.TOP) {
            // Squares the bottom corners again by filling the lower part edge to edge.
            canvas.drawRect(new RectF(margin, Math.min(margin + radius, height - margin), width - margin, height - margin), paint);
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RoundedCornerTransform)) {
            return false;
        }
        RoundedCornerTransform other = (RoundedCornerTransform) o;
        // The context given to the constructor plays no part in equality.
        return other.radius == radius && other.margin == margin && other.cornerType == cornerType;
    }

    @Override
    public int hashCode() {
        // Example: radius 20, margin 10 and ALL give ID.hashCode() + 20000 + 100 + 0.
        return ID.hashCode() + radius * 1000 + margin * 10 + cornerType.ordinal();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Hashes a string such as ID + "_20_10_TOP", so a different corner type produces a
        // different disk cache entry.
        messageDigest.update((ID + "_" + radius + "_" + margin + "_" + cornerType).getBytes(Charset.forName("UTF-8")));
    }
}
