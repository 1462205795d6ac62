/*
 * Replaces a text range with a fixed label drawn on a filled rounded rectangle, with an optional
 * outline. The constructor builds the paints and measures the label with a default padding of
 * DisplayUtils.dip2px(context, 8) on every side. getSize reports the measured width plus any extra
 * width. draw centres both the rectangle and the label on the vertical middle of the surrounding
 * line's font. The text argument of the span methods is ignored; only the label passed to the
 * constructor is drawn.
 */
package app.ui.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;

import androidx.annotation.NonNull;

import com.lorlanex.android.platform.utils.DisplayUtils;

/**
 * <p>
 * 说明：圆角背景SPAN
 */

public class RoundBackgroundSpan extends ReplacementSpan {

    public Context context;
    public Paint backgroundPaint;
    public Paint borderPaint;
    public Paint textPaint;
    public int backgroundColor;
    public int textColor;
    public String text;
    public float textSize;
    public float radius;

    public int paddingLeft;
    public int paddingRight;
    public int paddingTop;
    public int paddingBottom;
    public float totalWidth;
    public float totalHeight;
    public float extraWidth;

    public int borderWidth;

    /**
     * With null or empty text nothing is initialised: the paints stay null, so draw returns at
     * once and getSize reports 0.
     */
    public RoundBackgroundSpan(Context context, String text, int color, float textSize, int textColor, int radius) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        this.context = context;
        this.backgroundColor = color;
        this.text = text + "";
        this.radius = radius;
        this.textSize = textSize;
        this.textColor = textColor;

        // Must come before setPadding, because measure reads textPaint.
        initPaints();

        int paddingLeft = DisplayUtils.dip2px(context, 8);
        int paddingRight = paddingLeft;
        int paddingTop = paddingLeft;
        int paddingBottom = paddingLeft;
        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    /**
     * 设置上下左右的间距
     */
    public void setPadding(int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        // Recomputes totalWidth and totalHeight; the layout sees the new size only when it next
        // calls getSize.
        this.paddingLeft = paddingLeft;
        this.paddingTop = paddingTop;
        this.paddingRight = paddingRight;
        this.paddingBottom = paddingBottom;
        measure(this.text);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // fm is left unchanged, so the span never alters the line metrics. extraWidth shows as
        // blank space after the background, because the rectangle is only totalWidth wide.
        return (int) (totalWidth + extraWidth);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        if (textPaint == null) {
            return;
        }
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float fontTotalHeight = fontMetrics.descent - fontMetrics.ascent;
        // Vertical middle of the surrounding font box: with ascent -40 and descent 10 the height
        // is 50, so yPos = y - (25 - 10) = y - 15.
        float yPos = y - (fontTotalHeight / 2 - fontMetrics.descent);//平局分每个字体的中点坐标，就是之前的y坐标

        fontMetrics = textPaint.getFontMetrics();
        fontTotalHeight = fontMetrics.descent - fontMetrics.ascent;
        // Baseline that centres the label's own font box on yPos.
        float textYPos = (fontTotalHeight / 2 - fontMetrics.descent) + yPos;//画文字的中点

        RectF rectF = new RectF(x, yPos - totalHeight / 2, x + totalWidth, yPos + totalHeight / 2);
        canvas.drawRoundRect(rectF, radius, radius, backgroundPaint);

        if (borderPaint != null) {
            // Inset on every side by half the stroke, integer-divided (width 3 gives 1), so the
            // stroke stays inside the background.
            rectF = new RectF(x + borderWidth / 2, yPos - totalHeight / 2 + borderWidth / 2, x + totalWidth - borderWidth / 2, yPos + totalHeight / 2 - borderWidth / 2);
            canvas.drawRoundRect(rectF, radius, radius, borderPaint);
        }
        // x + totalWidth / 2 is the horizontal centre, because textPaint uses Align.CENTER.
        canvas.drawText(this.text, x + totalWidth / 2, textYPos, textPaint);
    }

    private void initPaints() {
        backgroundPaint = new Paint();
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setAntiAlias(true);

        textPaint = new TextPaint();
        textPaint.setColor(textColor);
        textPaint.setTextSize(this.textSize);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * 设置边框颜色和宽度
     */
    public void setBorder(int borderColor, int borderWidth) {
        // Only creates the stroke paint; the size is not remeasured, and the stroke width is used
        // as given, in pixels.
        this.borderWidth = borderWidth;
        borderPaint = new Paint();
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
    }

    private void measure(String text) {
        float paintTextWidth = textPaint.measureText(text);
        // Advance width plus horizontal padding: a 60 px label with 24 px on each side gives 108.
        totalWidth = paintTextWidth + paddingLeft + paddingRight;
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        float textHeight = fontMetrics.descent - fontMetrics.ascent;
        totalHeight = textHeight + paddingTop + paddingBottom;
    }

    public void setExtraWidth(int width) {
        // Converts width from dp to pixels with the display density, so 4 at density 3 gives 12.
        extraWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, context.getResources().getDisplayMetrics());
    }
}
