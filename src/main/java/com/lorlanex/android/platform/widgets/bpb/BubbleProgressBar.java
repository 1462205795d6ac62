/*
 * Draws a horizontal progress bar with a rounded grey track, a gradient fill whose length is
 * progress out of max, and an optional Bubble drawn at the end of the fill with the percentage as
 * its text. The track is inset by half a bubble width on each side, so the bubble's centre stays
 * within the view at 0 and at max. onMeasure asks for room for one bubble width across and for the
 * bubble height plus the bar height down. setProgress stores the value and invalidates the view,
 * and onDraw draws the bar first so the bubble lands on top.
 */
package com.lorlanex.android.platform.widgets.bpb;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.lorlanex.android.platform.R;

import feature.nav.app.home.ui.bubble.Bubble;

/**
 * 气泡进度条
 */
public class BubbleProgressBar extends View {
    public static final String TAG = "BubbleProgressBar";

    /**
     * These sizes are in pixels. initAttributes overwrites only the ones whose attributes are
     * present in XML.
     */
    public int bubbleWidth = 100;
    public int bubbleHeight = 100;
    public int progressBarHeight = 14;
    public int max = 100;
    public int progress = 50;

    public RectF barRect = new RectF();
    public int backgroundColor = 0xFFF1F1F1;
    public int progressStartColor = 0xFF6C97ED;

    public Bubble bubble;

    /**
     * One Paint is shared by the track and fill passes. drawBar resets the shader, colour and
     * shadow for each pass.
     */
    public Paint paint;
    
    public void setBubble(Bubble bubble) {
        this.bubble = bubble;
    }

    public BubbleProgressBar(Context context) {
        this(context, null);
    }

    public BubbleProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public BubbleProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BubbleProgressBar);
        int indexCount = typedArray.getIndexCount();
        // Iterating over getIndex visits only attributes actually set, so absent ones keep the
        // field defaults of 100, 100 and 14.
        for (int i = 0; i < indexCount; i++) {
            int index = typedArray.getIndex(i);
            if (index == R.styleable.BubbleProgressBar_bpb_bubble_height) {
                bubbleHeight = typedArray.getDimensionPixelSize(index, 0);
            } else if (index == R.styleable.BubbleProgressBar_bpb_bubble_width) {
                bubbleWidth = typedArray.getDimensionPixelSize(index, 0);
            } else if (index == R.styleable.BubbleProgressBar_bpb_progress_bar_height) {
                progressBarHeight = typedArray.getDimensionPixelSize(index, 14);
            }
        }

        typedArray.recycle();

        paint = new Paint();
        paint.setColor(backgroundColor);
    }
    private void drawBar(Canvas canvas) {
        // One bubble width is subtracted so that half a bubble fits at each end. Example: width
        // 500, no padding and bubbleWidth 100 give availableWidth 400, and the track spans x 50 to
        // 450.
        int availableWidth = getWidth() - getPaddingLeft() - getPaddingRight() - bubbleWidth;

        // 先画出背景色
        paint.setShader(null);
        paint.setDither(true);
        paint.setColor(backgroundColor);
        paint.clearShadowLayer();
        barRect.set(getPaddingLeft() + bubbleWidth / 2, getPaddingTop(),
                getPaddingLeft() + (bubbleWidth >> 1) + availableWidth, getPaddingTop() + progressBarHeight);
        canvas.drawRoundRect(barRect, 10, 10, paint);

        // The multiplication happens before the integer division. With availableWidth 400,
        // progress 50 and max 100, this is 200, so the fill ends at x 250.
        int progressRightBound = availableWidth * progress / max;
        barRect.set(getPaddingLeft() + bubbleWidth / 2, getPaddingTop(),
                getPaddingLeft() + (bubbleWidth >> 1) + progressRightBound, getPaddingTop() + progressBarHeight);
        LinearGradient linearGradient = new LinearGradient(getPaddingLeft() + bubbleWidth / 2, getPaddingTop(),
                getPaddingLeft() + (bubbleWidth >> 1) + progressRightBound, getPaddingTop() + progressBarHeight,
                0xFF6C97ED, 0xFF9FBFFF, Shader.TileMode.CLAMP);
        // The gradient runs across the filled span only, so its full colour range is visible at
        // any progress.
        paint.setShader(linearGradient);
        paint.setDither(true);
        paint.setShadowLayer(10, 5, 5, 0x453B70DC);

        canvas.drawRoundRect(barRect, 10, 10, paint);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBar(canvas);
        drawBubble(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The desired width includes a full bubble width. The desired height stacks a full
        // bubble on top of the bar height.
        int dw = getSuggestedMinimumWidth()
                + getPaddingLeft() + getPaddingRight() + bubbleWidth;
        int dh = getSuggestedMinimumHeight()
                + getPaddingTop() + getPaddingBottom() + bubbleHeight + progressBarHeight;

        setMeasuredDimension(measureDimension(dw, widthMeasureSpec), measureDimension(dh, heightMeasureSpec));
    }

    /**
     * Resolves the desired size against the measure spec, warning when the result is smaller.
     */
    private int measureDimension(int size, int measureSpec) {
        int specMode = View.MeasureSpec.getMode(measureSpec);
        int specSize = View.MeasureSpec.getSize(measureSpec);
        int result = size;

        switch (specMode) {
            // EXACTLY takes the parent's size even when it is smaller than the desired size, which
            // triggers the warning below.
            case View.MeasureSpec.EXACTLY:
                result = specSize;
                break;

            case View.MeasureSpec.AT_MOST:
                result = Math.min(size, specSize);
                break;

            // UNSPECIFIED keeps the desired size unchanged.
            case View.MeasureSpec.UNSPECIFIED:
            default:
                break;
        }
        if (result < size) {
            Log.w(TAG, "The view is too small, the content might get cut");
        }
        return result;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        Log.d(TAG, "setProgress: " +this.progress);
        invalidate();
    }

    private void drawBubble(Canvas canvas) {
        if (bubble != null) {
            // This matches the fill length in drawBar, so cx equals the fill's right end. In the
            // 500-pixel example at 50% progress, cx is 250, and cy is the bottom edge of the bar.
            int bubbleOffset = (getWidth() - getPaddingLeft() - getPaddingRight() - bubbleWidth) * progress / max;
            int cx = getPaddingLeft() + bubbleOffset + bubbleWidth / 2;
            int cy = getPaddingTop() + progressBarHeight;
            Log.d(TAG, "drawBubble: " + progress);
            bubble.setText(progress + "%");
            bubble.draw(canvas, cx, cy);
        }
    }
}
