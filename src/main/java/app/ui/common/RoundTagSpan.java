/*
 * Replaces a text range with a pill-shaped tag. The label is measured by its glyph bounds plus
 * padding. draw centres a filled rounded rectangle in the surrounding line's font box and centres
 * the label inside it. Unlike RoundBackgroundSpan, it reserves 7 dp of extra width by default and
 * builds new paints on every draw.
 */
package app.ui.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;

import androidx.annotation.NonNull;

import com.lorlanex.android.platform.utils.DisplayUtils;

public class RoundTagSpan extends ReplacementSpan {

    public Context context;
    public Paint backgroundPaint;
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
    public float textWidth;
    public int textHeight;
    public float extraWidth;

    public RoundTagSpan(Context context, String text, int backgroundColor, float textSize, int textColor, int radius) {
        // Empty text keeps the context and an empty label but skips measuring, so textWidth and
        // extraWidth stay 0 and getSize reports 0.
        if (TextUtils.isEmpty(text)) {
            this.context = context;
            this.text = "";
            return;
        }
        this.context = context;
        this.backgroundColor = backgroundColor;
        this.text = text + "";
        // Adds 7 dp of trailing space after the tag; at density 2 that is 14 px.
        this.extraWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7, context.getResources().getDisplayMetrics());
        this.radius = radius;
        this.textSize = textSize;
        this.textColor = textColor;

        int paddingLeft = DisplayUtils.dip2px(context, 8);
        int paddingRight = paddingLeft;
        int paddingTop = paddingLeft;
        int paddingBottom = paddingLeft;
        // Can run before initPaints because measure builds its own Paint from textSize, which is
        // already set.
        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);

        initPaints();
    }

    /**
     * 设置上下左右的间距
     */
    public void setPadding(int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        this.paddingLeft = paddingLeft;
        this.paddingTop = paddingTop;
        this.paddingRight = paddingRight;
        this.paddingBottom = paddingBottom;
        measure(this.text);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // fm is not modified, so the tag never makes the line taller.
        return (int) (textWidth + extraWidth);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // Paints are rebuilt from backgroundColor, textColor and textSize on each call, so changes
        // to those fields appear at the next draw.
        Paint backgroundPaint = new Paint();
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setAntiAlias(true);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float lineTextHeight = fontMetrics.descent - fontMetrics.ascent;
        float padding = (lineTextHeight - textHeight) / 2;
        // Centres the tag in the surrounding font box: ascent -40 and descent 10 give a 50 px box,
        // so a 30 px tag gets padding 10 and runs from y - 30 down to the baseline.
        float rectYStart = padding + fontMetrics.ascent + y;

        RectF rectF = new RectF(x, rectYStart, x + this.textWidth, rectYStart + textHeight);
        canvas.drawRoundRect(rectF, radius, radius, backgroundPaint);

        TextPaint textPaint = new TextPaint();
        textPaint.setColor(this.textColor);
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        fontMetrics = textPaint.getFontMetrics();
        float fontTotalHeight = fontMetrics.bottom - fontMetrics.top;
        // Baseline offset inside the tag that centres the font's top-to-bottom box: with top -36,
        // bottom 10 and a 60 px tag, (60 - 46) / 2 + 36 = 43.
        float offY = (this.textHeight - fontTotalHeight) / 2 - fontMetrics.top;//上下居中
        canvas.drawText(this.text, x + this.textWidth / 2, rectYStart + offY, textPaint);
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

    private void measure(String text) {
        Rect contentRect = new Rect();
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        // getTextBounds gives the ink bounds of the glyphs, which are usually tighter than the
        // advance width and font height that RoundBackgroundSpan uses.
        paint.getTextBounds(text, 0, text.length(), contentRect);
        textWidth = contentRect.width() + paddingLeft + paddingRight;
        textHeight = contentRect.height() + paddingTop + paddingBottom;
    }

    public void setExtraWidth(int width) {
        // Replaces the 7 dp default; width is given in dp and converted with the display density.
        extraWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, context.getResources().getDisplayMetrics());
    }
}
