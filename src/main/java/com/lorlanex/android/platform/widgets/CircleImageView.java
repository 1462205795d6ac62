/*
 * Image view whose drawing is clipped to a circle. onDraw rebuilds the circle path from the
 * current size and padding and then draws the image inside that clip. When the content area has no
 * positive size, the path stays empty and the image is drawn unclipped.
 */
package com.lorlanex.android.platform.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view drawn clipped to the largest circle centred in its content area (inside the
 * padding). Used for avatars.
 */
public class CircleImageView extends AppCompatImageView {
    /**
     * A single path reused on each draw to avoid allocating; it is reset each time.
     */
    private final Path circlePath = new Path();

    public CircleImageView(@NonNull Context context) {
        this(context, null);
    }

    public CircleImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Rebuilt on every draw so size and padding changes need no tracking.
        updateCircle();
        // The path is empty when the radius is not positive, e.g. before layout or when padding
        // fills the view.
        if (circlePath.isEmpty()) {
            super.onDraw(canvas);
            return;
        }
        // Saving and then restoring to this count keeps the clip from affecting anything drawn
        // after onDraw.
        int count = canvas.save();
        canvas.clipPath(circlePath);
        super.onDraw(canvas);
        canvas.restoreToCount(count);
    }

    private void updateCircle() {
        circlePath.reset();
        float contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // Example: a 120x80 view with padding 10 has a 100x60 content area, so the radius is 30
        // and the centre is (60,40).
        float radius = Math.min(contentWidth, contentHeight) / 2f;
        if (radius <= 0) {
            return;
        }
        float cx = getPaddingLeft() + contentWidth / 2f;
        float cy = getPaddingTop() + contentHeight / 2f;
        circlePath.addCircle(cx, cy, radius, Path.Direction.CW);
    }
}
