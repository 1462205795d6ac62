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

import f.e.a.q.g_2;
import f.e.a.q.n_2;
import f.e.a.q.p.j_2;
import f.e.a.q.r.d.p_2;
import f.e.a.u.i_2;

/**
 * Every instance override calls super and casts the result, so chained calls keep the GlideOptions
 * type. The cast holds only while super returns a GlideOptions.
 */
public final class GlideOptions extends i_2 implements Cloneable {
  /**
   * Each of these six fields caches one instance, which the matching static method fills on first
   * use.
   */
  public static GlideOptions fitCenterOptions;
  public static GlideOptions centerInsideOptions;
  public static GlideOptions centerCropOptions;
  public static GlideOptions circleCropOptions;
  public static GlideOptions noTransformOptions;
  public static GlideOptions noAnimationOptions;

  @CheckResult
  @NonNull
  public static GlideOptions centerCropTransform() {
    // After the first call, the same object is returned every time, so all callers share it.
    if (centerCropOptions == null) {
      centerCropOptions = new GlideOptions().b().a();
    }
    return centerCropOptions;
  }

  @CheckResult
  @NonNull
  public static GlideOptions centerInsideTransform() {
    if (centerInsideOptions == null) {
      centerInsideOptions = new GlideOptions().c().a();
    }
    return centerInsideOptions;
  }

  @CheckResult
  @NonNull
  public static GlideOptions circleCropTransform() {
    if (circleCropOptions == null) {
      circleCropOptions = new GlideOptions().d().a();
    }
    return circleCropOptions;
  }

  @CheckResult
  @NonNull
  public static GlideOptions fitCenterTransform() {
    if (fitCenterOptions == null) {
      fitCenterOptions = new GlideOptions().h().a();
    }
    return fitCenterOptions;
  }

  @CheckResult
  @NonNull
  public static GlideOptions noAnimation() {
    if (noAnimationOptions == null) {
      noAnimationOptions = new GlideOptions().f().a();
    }
    return noAnimationOptions;
  }

  @CheckResult
  @NonNull
  public static GlideOptions noTransformation() {
    if (noTransformOptions == null) {
      noTransformOptions = new GlideOptions().g().a();
    }
    return noTransformOptions;
  }

  @CheckResult
  @NonNull
  public static GlideOptions overrideOf(int size) {
    // Unlike the cached transforms, this and the other static factories below build a new instance
    // on every call.
    return new GlideOptions().d(size);
  }

  @CheckResult
  @NonNull
  public static GlideOptions errorOf(@DrawableRes int resourceId) {
    return new GlideOptions().e(resourceId);
  }

  @CheckResult
  @NonNull
  public static GlideOptions timeoutOf(@IntRange(from = 0L) int timeout) {
    return new GlideOptions().f(timeout);
  }

  @CheckResult
  @NonNull
  public static GlideOptions encodeQualityOf(@IntRange(from = 0L, to = 100L) int quality) {
    return new GlideOptions().a(quality);
  }

  @CheckResult
  @NonNull
  public static GlideOptions placeholderOf(@DrawableRes int resourceId) {
    return new GlideOptions().b(resourceId);
  }

  @Override
  @NonNull
  public GlideOptions M() {
    return (GlideOptions) super.M();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions N() {
    return (GlideOptions) super.N();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions O() {
    return (GlideOptions) super.O();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions P() {
    return (GlideOptions) super.P();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions Q() {
    return (GlideOptions) super.Q();
  }

  @CheckResult
  @NonNull
  public static GlideOptions placeholderOf(@Nullable Drawable drawable) {
    // A null drawable is accepted.
    return new GlideOptions().b(drawable);
  }

  @CheckResult
  @NonNull
  public static GlideOptions errorOf(@Nullable Drawable drawable) {
    return new GlideOptions().d(drawable);
  }

  @Override
  @CheckResult
  public GlideOptions clone() {
    return (GlideOptions) super.clone();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions g() {
    return (GlideOptions) super.g();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions h() {
    return (GlideOptions) super.h();
  }

  @CheckResult
  @NonNull
  public static GlideOptions skipMemoryCacheOf(boolean skip) {
    return new GlideOptions().b(skip);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions f(@IntRange(from = 0L) int i) {
    return (GlideOptions) super.f(i);
  }

  @CheckResult
  @NonNull
  public static GlideOptions overrideOf(int width, int height) {
    return new GlideOptions().a(width, height);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions d(boolean z) {
    return (GlideOptions) super.d(z);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions e(@DrawableRes int i) {
    return (GlideOptions) super.e(i);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions f() {
    return (GlideOptions) super.f();
  }

  @CheckResult
  @NonNull
  public static GlideOptions bitmapTransform(@NonNull n_2<Bitmap> transformation) {
    return new GlideOptions().b(transformation);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions d(@Nullable Drawable drawable) {
    return (GlideOptions) super.d(drawable);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions e() {
    return (GlideOptions) super.e();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions c(boolean z) {
    return (GlideOptions) super.c(z);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions d(int i) {
    return (GlideOptions) super.d(i);
  }

  @CheckResult
  @NonNull
  public static GlideOptions sizeMultiplierOf(@FloatRange(from = 0.0, to = 1.0) float multiplier) {
    return new GlideOptions().a(multiplier);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions c(@Nullable Drawable drawable) {
    return (GlideOptions) super.c(drawable);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions d() {
    return (GlideOptions) super.d();
  }

  @CheckResult
  @NonNull
  public static GlideOptions diskCacheStrategyOf(@NonNull j_2 strategy) {
    return new GlideOptions().a(strategy);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions c(@DrawableRes int i) {
    return (GlideOptions) super.c(i);
  }

  @CheckResult
  @NonNull
  public static GlideOptions priorityOf(@NonNull f.e.a.j_2 priority) {
    return new GlideOptions().a(priority);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions c() {
    return (GlideOptions) super.c();
  }

  @CheckResult
  @NonNull
  public static GlideOptions signatureOf(@NonNull g_2 key) {
    return new GlideOptions().a(key);
  }

  @CheckResult
  @NonNull
  public static <T> GlideOptions option(@NonNull f.e.a.q.i_2<T> option, @NonNull T value) {
    return new GlideOptions().a(option, value);
  }

  @CheckResult
  @NonNull
  public static GlideOptions decodeTypeOf(@NonNull Class<?> resourceClass) {
    return new GlideOptions().a(resourceClass);
  }

  @CheckResult
  @NonNull
  public static GlideOptions formatOf(@NonNull f.e.a.q.b decodeFormat) {
    return new GlideOptions().a(decodeFormat);
  }

  @CheckResult
  @NonNull
  public static GlideOptions frameOf(@IntRange(from = 0L) long l) {
    return new GlideOptions().a(l);
  }

  @CheckResult
  @NonNull
  public static GlideOptions downsampleOf(@NonNull p_2 downsampleStrategy) {
    return new GlideOptions().a(downsampleStrategy);
  }

  @CheckResult
  @NonNull
  public static GlideOptions encodeFormatOf(@NonNull Bitmap.CompressFormat format) {
    return new GlideOptions().a(format);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions b(@Nullable Drawable drawable) {
    return (GlideOptions) super.b(drawable);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions b(@DrawableRes int i) {
    return (GlideOptions) super.b(i);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions a(@FloatRange(from = 0.0, to = 1.0) float multiplier) {
    return (GlideOptions) super.a(multiplier);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions b(boolean z) {
    return (GlideOptions) super.b(z);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions a(boolean z) {
    return (GlideOptions) super.a(z);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions b() {
    return (GlideOptions) super.b();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions a(@NonNull j_2 strategy) {
    return (GlideOptions) super.a(strategy);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions b(@NonNull n_2<Bitmap> transformation) {
    return (GlideOptions) super.b(transformation);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions a(@NonNull f.e.a.j_2 priority) {
    return (GlideOptions) super.a(priority);
  }

  @Override
  @Deprecated
  @SafeVarargs
  @CheckResult
  @NonNull
  public final GlideOptions b(@NonNull n_2<Bitmap>... transformations) {
    return (GlideOptions) super.b(transformations);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions a(@Nullable Resources.Theme theme) {
    return (GlideOptions) super.a(theme);
  }

  @Override
  @CheckResult
  @NonNull
  public <Y> GlideOptions b(@NonNull Class<Y> resourceClass, @NonNull n_2<Y> transformation) {
    return (GlideOptions) super.b(resourceClass, transformation);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions a(int width, int height) {
    return (GlideOptions) super.a(width, height);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions a(@NonNull g_2 key) {
    return (GlideOptions) super.a(key);
  }

  @Override
  @CheckResult
  @NonNull
  public <Y> GlideOptions a(@NonNull f.e.a.q.i_2<Y> option, @NonNull Y value) {
    return (GlideOptions) super.a(option, value);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions a(@NonNull Class<?> resourceClass) {
    return (GlideOptions) super.a(resourceClass);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions a(@NonNull Bitmap.CompressFormat format) {
    return (GlideOptions) super.a(format);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions a(@IntRange(from = 0L, to = 100L) int i) {
    return (GlideOptions) super.a(i);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions a(@IntRange(from = 0L) long l) {
    return (GlideOptions) super.a(l);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions a(@NonNull f.e.a.q.b decodeFormat) {
    return (GlideOptions) super.a(decodeFormat);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions a(@NonNull p_2 downsampleStrategy) {
    return (GlideOptions) super.a(downsampleStrategy);
  }

  @Override
  @SafeVarargs
  @CheckResult
  @NonNull
  public final GlideOptions a(@NonNull n_2<Bitmap>... transformations) {
    return (GlideOptions) super.a(transformations);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions a(@NonNull n_2<Bitmap> transformation) {
    return (GlideOptions) super.a(transformation);
  }

  @Override
  @CheckResult
  @NonNull
  public <Y> GlideOptions a(@NonNull Class<Y> resourceClass, @NonNull n_2<Y> transformation) {
    return (GlideOptions) super.a(resourceClass, transformation);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions a(@NonNull f.e.a.u.a<?> other) {
    return (GlideOptions) super.a(other);
  }

  @Override
  @NonNull
  public GlideOptions a() {
    return (GlideOptions) super.a();
  }
}
