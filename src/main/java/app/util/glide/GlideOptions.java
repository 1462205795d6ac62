/*
 * RequestOptions subtype whose instance methods each re-declare a Glide option setter with
 * GlideOptions as the return type, so chained calls keep the subtype. The casts hold because the
 * superclass setters return the same object or a clone of it, and a clone keeps the runtime class.
 * Six parameterless factories hand out shared, auto-cloning instances kept in static fields; the
 * other static factories build a fresh instance per call.
 */
package app.util.glide;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

public final class GlideOptions extends RequestOptions implements Cloneable {
  /**
   * Cached options, one per parameterless factory, created on first request and shared by every
   * later caller.
   */
  public static GlideOptions fitCenterOptions;
  public static GlideOptions centerInsideOptions;
  public static GlideOptions centerCropOptions;
  public static GlideOptions circleCropOptions;
  public static GlideOptions noTransformOptions;
  public static GlideOptions noAnimationOptions;

  /**
   * The instance is locked with autoClone, so a caller chaining more setters onto it gets a
   * changed copy and the shared instance stays as it is.
   */
  @CheckResult
  @NonNull
  public static GlideOptions centerCropTransform() {
    if (centerCropOptions == null) {
      centerCropOptions = new GlideOptions().centerCrop().autoClone();
    }
    return centerCropOptions;
  }

  @CheckResult
  @NonNull
  public static GlideOptions centerInsideTransform() {
    if (centerInsideOptions == null) {
      centerInsideOptions = new GlideOptions().centerInside().autoClone();
    }
    return centerInsideOptions;
  }

  /**
   * Shared circle-crop options; a later override or placeholder on the result copies it instead of
   * altering the cache.
   */
  @CheckResult
  @NonNull
  public static GlideOptions circleCropTransform() {
    if (circleCropOptions == null) {
      circleCropOptions = new GlideOptions().circleCrop().autoClone();
    }
    return circleCropOptions;
  }

  @CheckResult
  @NonNull
  public static GlideOptions fitCenterTransform() {
    if (fitCenterOptions == null) {
      fitCenterOptions = new GlideOptions().fitCenter().autoClone();
    }
    return fitCenterOptions;
  }

  /**
   * Shared options that turn off the transition animation when the resource is shown.
   */
  @CheckResult
  @NonNull
  public static GlideOptions noAnimation() {
    if (noAnimationOptions == null) {
      noAnimationOptions = new GlideOptions().dontAnimate().autoClone();
    }
    return noAnimationOptions;
  }

  /**
   * Shared options that remove every transformation set on the options.
   */
  @CheckResult
  @NonNull
  public static GlideOptions noTransformation() {
    if (noTransformOptions == null) {
      noTransformOptions = new GlideOptions().dontTransform().autoClone();
    }
    return noTransformOptions;
  }

  /**
   * Sets target width and height both to size: overrideOf(200) requests a 200 by 200 load.
   */
  @CheckResult
  @NonNull
  public static GlideOptions overrideOf(int size) {
    return new GlideOptions().override(size);
  }

  @CheckResult
  @NonNull
  public static GlideOptions errorOf(@DrawableRes int resourceId) {
    return new GlideOptions().error(resourceId);
  }

  /**
   * Timeout in milliseconds for the underlying network request.
   */
  @CheckResult
  @NonNull
  public static GlideOptions timeoutOf(@IntRange(from = 0L) int timeout) {
    return new GlideOptions().timeout(timeout);
  }

  /**
   * Compression quality, 0 to 100, used when Glide encodes bitmaps for its disk cache.
   */
  @CheckResult
  @NonNull
  public static GlideOptions encodeQualityOf(@IntRange(from = 0L, to = 100L) int quality) {
    return new GlideOptions().encodeQuality(quality);
  }

  @CheckResult
  @NonNull
  public static GlideOptions placeholderOf(@DrawableRes int resourceId) {
    return new GlideOptions().placeholder(resourceId);
  }

  /**
   * Once locked, any setter throws unless autoClone was requested; clone() returns an unlocked
   * copy.
   */
  @Override
  @NonNull
  public GlideOptions lock() {
    return (GlideOptions) super.lock();
  }

  /**
   * Optional transformations apply only to resource types with a matching transformation and are
   * skipped for others instead of failing the load.
   */
  @Override
  @CheckResult
  @NonNull
  public GlideOptions optionalCenterCrop() {
    return (GlideOptions) super.optionalCenterCrop();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions optionalCenterInside() {
    return (GlideOptions) super.optionalCenterInside();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions optionalCircleCrop() {
    return (GlideOptions) super.optionalCircleCrop();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions optionalFitCenter() {
    return (GlideOptions) super.optionalFitCenter();
  }

  @CheckResult
  @NonNull
  public static GlideOptions placeholderOf(@Nullable Drawable drawable) {
    return new GlideOptions().placeholder(drawable);
  }

  @CheckResult
  @NonNull
  public static GlideOptions errorOf(@Nullable Drawable drawable) {
    return new GlideOptions().error(drawable);
  }

  /**
   * Copy that starts unlocked, so it can be changed even when the source was locked or shared.
   */
  @Override
  @CheckResult
  public GlideOptions clone() {
    return (GlideOptions) super.clone();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions dontTransform() {
    return (GlideOptions) super.dontTransform();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions fitCenter() {
    return (GlideOptions) super.fitCenter();
  }

  /**
   * true keeps the loaded resource out of the in-memory cache for this request.
   */
  @CheckResult
  @NonNull
  public static GlideOptions skipMemoryCacheOf(boolean skip) {
    return new GlideOptions().skipMemoryCache(skip);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions timeout(@IntRange(from = 0L) int i) {
    return (GlideOptions) super.timeout(i);
  }

  /**
   * Exact target size: overrideOf(300, 150) loads for 300 wide by 150 high.
   */
  @CheckResult
  @NonNull
  public static GlideOptions overrideOf(int width, int height) {
    return new GlideOptions().override(width, height);
  }

  /**
   * Lets source fetches use an unbounded thread pool instead of Glide's fixed-size one.
   */
  @Override
  @CheckResult
  @NonNull
  public GlideOptions useUnlimitedSourceGeneratorsPool(boolean z) {
    return (GlideOptions) super.useUnlimitedSourceGeneratorsPool(z);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions placeholder(@DrawableRes int i) {
    return (GlideOptions) super.placeholder(i);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions dontAnimate() {
    return (GlideOptions) super.dontAnimate();
  }

  /**
   * Wraps one bitmap transformation, such as a crop, into fresh options.
   */
  @CheckResult
  @NonNull
  public static GlideOptions bitmapTransform(@NonNull Transformation<Bitmap> transformation) {
    return new GlideOptions().transform(transformation);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions placeholder(@Nullable Drawable drawable) {
    return (GlideOptions) super.placeholder(drawable);
  }

  /**
   * Keeps Glide from decoding into hardware bitmaps, for callers that need software access to the
   * pixels.
   */
  @Override
  @CheckResult
  @NonNull
  public GlideOptions disallowHardwareConfig() {
    return (GlideOptions) super.disallowHardwareConfig();
  }

  /**
   * Uses Glide's animation executor for loads of animated resources such as GIFs.
   */
  @Override
  @CheckResult
  @NonNull
  public GlideOptions useAnimationPool(boolean z) {
    return (GlideOptions) super.useAnimationPool(z);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions override(int i) {
    return (GlideOptions) super.override(i);
  }

  /**
   * Scales the target size: 0.5 on a 400 by 400 target decodes for about 200 by 200.
   */
  @CheckResult
  @NonNull
  public static GlideOptions sizeMultiplierOf(@FloatRange(from = 0.0, to = 1.0) float multiplier) {
    return new GlideOptions().sizeMultiplier(multiplier);
  }

  /**
   * Drawable shown when the model being loaded is null, in place of the error drawable.
   */
  @Override
  @CheckResult
  @NonNull
  public GlideOptions fallback(@Nullable Drawable drawable) {
    return (GlideOptions) super.fallback(drawable);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions circleCrop() {
    return (GlideOptions) super.circleCrop();
  }

  /**
   * Controls what is read from and written to the disk cache, e.g. DiskCacheStrategy.NONE bypasses
   * it.
   */
  @CheckResult
  @NonNull
  public static GlideOptions diskCacheStrategyOf(@NonNull DiskCacheStrategy strategy) {
    return new GlideOptions().diskCacheStrategy(strategy);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions fallback(@DrawableRes int i) {
    return (GlideOptions) super.fallback(i);
  }

  /**
   * Orders this load against others waiting in Glide's queue.
   */
  @CheckResult
  @NonNull
  public static GlideOptions priorityOf(@NonNull com.bumptech.glide.Priority priority) {
    return new GlideOptions().priority(priority);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions centerInside() {
    return (GlideOptions) super.centerInside();
  }

  /**
   * The key becomes part of the cache key, so changing it forces a fresh load of an otherwise
   * identical model.
   */
  @CheckResult
  @NonNull
  public static GlideOptions signatureOf(@NonNull Key key) {
    return new GlideOptions().signature(key);
  }

  /**
   * Sets a typed decoder or encoder option; the value replaces any earlier one for that option.
   */
  @CheckResult
  @NonNull
  public static <T> GlideOptions option(@NonNull com.bumptech.glide.load.Option<T> option, @NonNull T value) {
    return new GlideOptions().set(option, value);
  }

  /**
   * Restricts decoding to the given resource class.
   */
  @CheckResult
  @NonNull
  public static GlideOptions decodeTypeOf(@NonNull Class<?> resourceClass) {
    return new GlideOptions().decode(resourceClass);
  }

  /**
   * Requested bitmap config, e.g. RGB_565 uses half the memory per pixel of ARGB_8888.
   */
  @CheckResult
  @NonNull
  public static GlideOptions formatOf(@NonNull com.bumptech.glide.load.DecodeFormat decodeFormat) {
    return new GlideOptions().format(decodeFormat);
  }

  /**
   * Frame time in microseconds to extract when the model is a video.
   */
  @CheckResult
  @NonNull
  public static GlideOptions frameOf(@IntRange(from = 0L) long l) {
    return new GlideOptions().frame(l);
  }

  /**
   * How the source is downscaled toward the target size before any transformation runs.
   */
  @CheckResult
  @NonNull
  public static GlideOptions downsampleOf(@NonNull DownsampleStrategy downsampleStrategy) {
    return new GlideOptions().downsample(downsampleStrategy);
  }

  /**
   * Image format used when bitmaps are encoded for the disk cache.
   */
  @CheckResult
  @NonNull
  public static GlideOptions encodeFormatOf(@NonNull Bitmap.CompressFormat format) {
    return new GlideOptions().encodeFormat(format);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions error(@Nullable Drawable drawable) {
    return (GlideOptions) super.error(drawable);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions error(@DrawableRes int i) {
    return (GlideOptions) super.error(i);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float multiplier) {
    return (GlideOptions) super.sizeMultiplier(multiplier);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions skipMemoryCache(boolean z) {
    return (GlideOptions) super.skipMemoryCache(z);
  }

  /**
   * true fails the load instead of fetching from the source when the resource is not already
   * cached.
   */
  @Override
  @CheckResult
  @NonNull
  public GlideOptions onlyRetrieveFromCache(boolean z) {
    return (GlideOptions) super.onlyRetrieveFromCache(z);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions centerCrop() {
    return (GlideOptions) super.centerCrop();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
    return (GlideOptions) super.diskCacheStrategy(strategy);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions transform(@NonNull Transformation<Bitmap> transformation) {
    return (GlideOptions) super.transform(transformation);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions priority(@NonNull com.bumptech.glide.Priority priority) {
    return (GlideOptions) super.priority(priority);
  }

  /**
   * Same result as the varargs transform: all given transformations run in the order passed.
   */
  @Override
  @Deprecated
  @SafeVarargs
  @CheckResult
  @NonNull
  public final GlideOptions transforms(@NonNull Transformation<Bitmap>... transformations) {
    return (GlideOptions) super.transforms(transformations);
  }

  /**
   * Theme used when resolving drawable resource models, so theme attributes inside them resolve.
   */
  @Override
  @CheckResult
  @NonNull
  public GlideOptions theme(@Nullable Resources.Theme theme) {
    return (GlideOptions) super.theme(theme);
  }

  /**
   * Registers a transformation for one resource class only, such as Bitmap or GifDrawable.
   */
  @Override
  @CheckResult
  @NonNull
  public <Y> GlideOptions transform(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
    return (GlideOptions) super.transform(resourceClass, transformation);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions override(int width, int height) {
    return (GlideOptions) super.override(width, height);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions signature(@NonNull Key key) {
    return (GlideOptions) super.signature(key);
  }

  @Override
  @CheckResult
  @NonNull
  public <Y> GlideOptions set(@NonNull com.bumptech.glide.load.Option<Y> option, @NonNull Y value) {
    return (GlideOptions) super.set(option, value);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions decode(@NonNull Class<?> resourceClass) {
    return (GlideOptions) super.decode(resourceClass);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions encodeFormat(@NonNull Bitmap.CompressFormat format) {
    return (GlideOptions) super.encodeFormat(format);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions encodeQuality(@IntRange(from = 0L, to = 100L) int i) {
    return (GlideOptions) super.encodeQuality(i);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions frame(@IntRange(from = 0L) long l) {
    return (GlideOptions) super.frame(l);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions format(@NonNull com.bumptech.glide.load.DecodeFormat decodeFormat) {
    return (GlideOptions) super.format(decodeFormat);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions downsample(@NonNull DownsampleStrategy downsampleStrategy) {
    return (GlideOptions) super.downsample(downsampleStrategy);
  }

  /**
   * Several transformations are combined into one and applied in the order given.
   */
  @Override
  @SafeVarargs
  @CheckResult
  @NonNull
  public final GlideOptions transform(@NonNull Transformation<Bitmap>... transformations) {
    return (GlideOptions) super.transform(transformations);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions optionalTransform(@NonNull Transformation<Bitmap> transformation) {
    return (GlideOptions) super.optionalTransform(transformation);
  }

  @Override
  @CheckResult
  @NonNull
  public <Y> GlideOptions optionalTransform(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
    return (GlideOptions) super.optionalTransform(resourceClass, transformation);
  }

  /**
   * Copies onto this object every option set on other; options other leaves unset keep their
   * current values here.
   */
  @Override
  @CheckResult
  @NonNull
  public GlideOptions apply(@NonNull com.bumptech.glide.request.BaseRequestOptions<?> other) {
    return (GlideOptions) super.apply(other);
  }

  /**
   * Locks this object; later setter calls return changed copies instead of throwing.
   */
  @Override
  @NonNull
  public GlideOptions autoClone() {
    return (GlideOptions) super.autoClone();
  }
}
