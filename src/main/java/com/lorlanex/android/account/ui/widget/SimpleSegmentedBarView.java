/*
 * Draws a horizontal bar split into equal segments, one per ColorState. Each segment is filled
 * with its selected colour when enabled and its normal colour otherwise. Segment width comes from
 * the content width and the gap; the outer ends of the bar get rounded corners of half the bar
 * height, and middle segments are plain rectangles. Bar height and gap come from XML attributes or
 * setters, and each setter invalidates and requests layout because the height drives onMeasure. A
 * null or empty list draws nothing.
 */
package com.lorlanex.android.account.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.lorlanex.android.account.R;
import com.lorlanex.android.platform.utils.DisplayUtils;

import ui.verifycode.ColorState;

import java.util.List;

/**
 * 自定义View（分段进度条）
 */

public class SimpleSegmentedBarView extends View {
    public Paint paint;

    public Rect barRect;
    public RectF barRectF;
    /**
     * Recomputed for each edge segment as half the bar height, e.g. 24 px gives 12, so the rounded
     * ends are semicircles.
     */
    public int cornerRadius = 0;
    public String label;

    // Segmented bar specific attributes.
    public int barHeight;
    /**
     * Horizontal space in pixels between neighbouring segments; defaults to 0.
     */
    public int gapWidth;

    public List<ColorState> segments;

    public SimpleSegmentedBarView(Context context) {
        super(context);
        initAttrs(context, null);
    }

    public SimpleSegmentedBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        // Passing 0 for both default-style arguments means only the XML attributes and the theme
        // supply values.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.SimpleSegmentedBarView,
                0,
                0);

        try {
            Resources resources = getResources();

            barHeight = typedArray.getDimensionPixelSize(R.styleable.SimpleSegmentedBarView_simple_sbv_bar_height,
                    DisplayUtils.dip2px(24));
            gapWidth = typedArray.getDimensionPixelSize(R.styleable.SimpleSegmentedBarView_simple_sbv_segment_gap_width, 0);
        } finally {
            // Recycled in finally, so the TypedArray is returned even if reading a dimension
            // throws.
            typedArray.recycle();
        }

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);

        barRect = new Rect();
        barRectF = new RectF();
    }

    private int getContentHeight() {
        // Space inside the padding. Segments are laid out within getContentWidth and shifted right
        // by the left padding.
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    private int getContentWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Segmented bar part.
        int segmentCount = segments == null ? 0 : segments.size();
        // This guard keeps drawSegment from running with count 0, where its width formula would
        // divide by zero.
        if (segmentCount > 0) {
            for (int i = 0; i < segmentCount; i++) {
                drawSegment(canvas, segments.get(i), i, segmentCount);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Only the padding is requested as width, so the real width comes from the parent's spec;
        // the height asks for the bar plus vertical padding.
        int desiredWidth = getPaddingLeft() + getPaddingRight();
        int desiredHeight = barHeight + getPaddingBottom() + getPaddingTop();

        // resolveSizeAndState keeps an EXACTLY size, caps the desired size under AT_MOST and uses
        // it unchanged under UNSPECIFIED.
        setMeasuredDimension(resolveSizeAndState(desiredWidth, widthMeasureSpec, 0),
                resolveSizeAndState(desiredHeight, heightMeasureSpec, 0));
    }

    public void setBarHeight(int height) {
        barHeight = height;
        invalidate();
        requestLayout();
    }

    public void setGapWidth(int width) {
        this.gapWidth = width;

        invalidate();
        requestLayout();
    }

    public void setSegments(List<ColorState> colorStateList) {
        // The list is stored as given, so later edits to it appear on the next draw; refresh()
        // forces that draw.
        segments = colorStateList;

        invalidate();
        requestLayout();
    }

    private void drawSegment(Canvas canvas, ColorState segment, int index, int count) {
        // Calculate the start and stop position for this segment.
        boolean isFirst = index == 0;
        boolean isLast = index == (count - 1);
        boolean isSingle = isFirst && isLast;

        int contentWidth = getContentWidth();
        // Gaps lie only between segments. For width 300, gap 10 and 3 segments, (300 + 10) / 3 -
        // 10 = 93, giving spans 0–93, 103–196 and 206–299. Integer division can leave up to count
        // - 1 pixels unused at the right.
        int individualSegmentWidthWithoutGap = (contentWidth + gapWidth) / count - gapWidth;
        int leftX = index * (individualSegmentWidthWithoutGap + gapWidth);
        int rightX = leftX + individualSegmentWidthWithoutGap;
        // Vertically each segment fills barHeight from the top padding, whatever the view's
        // measured height is.
        barRect.set(leftX + getPaddingLeft(),
                getPaddingTop(),
                rightX + getPaddingLeft(),
                barHeight + getPaddingTop());

        // Draw this segment.
        if (segment.isEnabled()) {
            paint.setColor(segment.getSelectedColor());
        } else {
            paint.setColor(segment.getNormalColor());
        }
        if (!isFirst && !isLast) {
            // Middle segments are just boxes.
            canvas.drawRect(barRect, paint);
        } else {
            // Edge segments need round corners.
            cornerRadius = barRect.height() / 2;
            barRectF.set(barRect.left, barRect.top, barRect.right, barRect.bottom);

            RectF roundRectF = new RectF(barRect);
            RectF filledRectF = new RectF();
            Path roundPath = new Path();
            Path filledPath = new Path();

            if (isSingle) {
                // A single segment has rounded corners at all 4 corners.
                float[] didactedCornerRadii = {
                        cornerRadius, cornerRadius,
                        cornerRadius, cornerRadius,
                        cornerRadius, cornerRadius,
                        cornerRadius, cornerRadius
                };
                // Each x,y pair in the radii array maps in order to top-left, top-right,
                // bottom-right and bottom-left. The first segment below therefore rounds its left
                // side, and the last rounds its right side.
                roundPath.addRoundRect(roundRectF, didactedCornerRadii, Path.Direction.CCW);
                canvas.drawPath(roundPath, paint);
            } else if (isFirst) {
                // Round the top-left and bottom-left corners only.
                float[] didactedCornerRadii = {
                        cornerRadius, cornerRadius,
                        0, 0,
                        0, 0,
                        cornerRadius, cornerRadius
                };
                roundPath.addRoundRect(roundRectF, didactedCornerRadii, Path.Direction.CCW);
                canvas.drawPath(roundPath, paint);
            } else if (isLast) {
                // Round the top-right and bottom-right corners only.
                barRect.set(leftX + getPaddingLeft(),
                        getPaddingTop(),
                        rightX + getPaddingLeft(),
                        barHeight + getPaddingTop());
                filledRectF = new RectF(barRect);

                float[] didactedCornerRadii = {
                        0, 0,
                        cornerRadius, cornerRadius,
                        cornerRadius, cornerRadius,
                        0, 0
                };
                filledPath.addRoundRect(filledRectF, didactedCornerRadii, Path.Direction.CCW);
                canvas.drawPath(filledPath, paint);
            }
        }
    }

    public void refresh() {
        invalidate();
        requestLayout();
    }

    public static int dpToPx(float dp) {
        // Uses the system display density and rounds to the nearest pixel by adding 0.5 before
        // truncation, e.g. 24 dp at density 2.0 gives 48.5, stored as 48.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
