/*
 * Shows a drawable through one matrix built from two parts: baseMatrix fits the drawable into the
 * padded view, and zoomMatrix holds the user's zoom and drag on top of it. Pinch, double tap and
 * drag all change zoomMatrix and then call applyMatrix. applyMatrix composes base then zoom into
 * drawMatrix, pulls the image back over the view, and hands the result to setImageMatrix. The zoom
 * level is read back from zoomMatrix, and zoomBy keeps it between 1 and MAX_SCALE. onTouchEvent
 * feeds every event to both detectors and, on each event, decides whether the parent may take the
 * touch.
 */
package com.lorlanex.android.apps.photopicker.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image of the photo pager: shown fit-centre, pinch or double tap zooms up to 3x, a zoomed image
 * can be dragged, and a single tap is a click. While zoomed the parent pager does not swipe.
 */
public class TouchImageView extends AppCompatImageView {
    private static final float MAX_SCALE = 3f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    /**
     * Rebuilt from the view and drawable sizes only, so it is never touched by gestures.
     */
    private final Matrix baseMatrix = new Matrix();
    /**
     * Applied after baseMatrix, so its translation is in view pixels and an identity zoomMatrix
     * means the plain fitted image.
     */
    private final Matrix zoomMatrix = new Matrix();
    /**
     * Scratch matrix that applyMatrix refills from the other two on every call.
     */
    private final Matrix drawMatrix = new Matrix();
    private final RectF bounds = new RectF();
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // ImageView uses the image matrix only in MATRIX scale type, so without this
        // setImageMatrix would have no effect.
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event keeps GestureDetector tracking the gesture, so later
                // scroll and tap callbacks arrive.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // This fires only after the double-tap timeout passes with no second tap, so a
                // double tap never also clicks.
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A double tap toggles: any zoom above fit goes back to fit, and the fitted image
                // zooms to 2x around the tap point.
                if (getScale() > 1f) {
                    zoomMatrix.reset();
                    applyMatrix();
                } else {
                    zoomBy(DOUBLE_TAP_SCALE, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // At fit size drags are ignored, and the parent is not blocked, so the pager can
                // swipe.
                if (getScale() <= 1f) return false;
                zoomMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        super.setImageDrawable(drawable);
        // The super constructor may set the drawable before the fields below exist.
        if (zoomMatrix == null) return;
        // A new drawable always starts at fit size, with no zoom carried over from the old one.
        zoomMatrix.reset();
        updateBaseMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateBaseMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        if (getParent() != null) {
            // Two pointers also block the parent, so a pinch that starts at fit size is not taken
            // as a swipe.
            getParent().requestDisallowInterceptTouchEvent(getScale() > 1f || event.getPointerCount() > 1);
        }
        return true;
    }

    private float getScale() {
        float[] values = new float[9];
        zoomMatrix.getValues(values);
        // Only uniform scales and translations go into zoomMatrix, so its x scale is the whole
        // zoom level.
        return values[Matrix.MSCALE_X];
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        float scale = getScale();
        // Example: at scale 2.5, factor 1.5 gives 3.75, clamped to 3, so postScale uses 3 / 2.5 =
        // 1.2 around the focus. At 1.2, factor 0.5 gives 0.6, clamped to 1.
        float target = Math.max(1f, Math.min(scale * factor, MAX_SCALE));
        zoomMatrix.postScale(target / scale, target / scale, focusX, focusY);
        applyMatrix();
    }

    /**
     * Fits the drawable into the view, centred, keeping its aspect ratio.
     */
    private void updateBaseMatrix() {
        Drawable drawable = getDrawable();
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        baseMatrix.reset();
        // With a zero-size view, or a drawable with no intrinsic size, baseMatrix stays the
        // identity.
        if (drawable != null && viewWidth > 0 && viewHeight > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            RectF src = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            RectF dst = new RectF(0, 0, viewWidth, viewHeight);
            baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        // Re-clamps the existing zoom against the new base, so the image still covers the resized
        // view.
        applyMatrix();
    }

    /**
     * Keeps the zoomed image over the view: no gap at an edge the image is wide (or tall) enough
     * to cover, and centred on an axis where it is smaller than the view.
     */
    private void applyMatrix() {
        Drawable drawable = getDrawable();
        if (drawable != null) {
            drawMatrix.set(baseMatrix);
            drawMatrix.postConcat(zoomMatrix);
            bounds.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawMatrix.mapRect(bounds);
            float width = getWidth() - getPaddingLeft() - getPaddingRight();
            float height = getHeight() - getPaddingTop() - getPaddingBottom();
            float dx = 0;
            float dy = 0;
            // Example: view width 1000 and image 600 wide at left 100 gives dx = 200 - 100 = 100,
            // centring the image at 200..800.
            if (bounds.width() <= width) {
                dx = (width - bounds.width()) / 2 - bounds.left;
            } else if (bounds.left > 0) {
                dx = -bounds.left;
            } else if (bounds.right < width) {
                dx = width - bounds.right;
            }
            if (bounds.height() <= height) {
                dy = (height - bounds.height()) / 2 - bounds.top;
            } else if (bounds.top > 0) {
                dy = -bounds.top;
            } else if (bounds.bottom < height) {
                dy = height - bounds.bottom;
            }
            // The same shift also goes into zoomMatrix, so the next gesture starts from the
            // clamped position rather than the unclamped one.
            zoomMatrix.postTranslate(dx, dy);
            drawMatrix.postTranslate(dx, dy);
        }
        // With no drawable, null is passed instead of drawMatrix.
        setImageMatrix(drawable != null ? drawMatrix : null);
    }
}
