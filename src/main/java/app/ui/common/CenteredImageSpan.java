/*
 * Draws an image span so its vertical middle sits on the middle of the surrounding font's
 * ascent-to-descent box instead of on the baseline, while sizing and drawable handling come from
 * ImageSpan.
 */
package app.ui.common;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

/**
 * <p>
 * 说明：图片居中
 */

public class CenteredImageSpan extends ImageSpan {

    public CenteredImageSpan(Bitmap b) {
        super(b);
    }

    public CenteredImageSpan(Drawable d) {
        super(d);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable b = getDrawable();
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // Takes the middle of the font box and subtracts half the drawable height: with y 100,
        // ascent -30, descent 8 and bounds bottom 40, (108 + 70) / 2 - 20 = 69.
        int transY = (y + fontMetricsInt.descent + y + fontMetricsInt.ascent) / 2 - b.getBounds().bottom / 2;

        canvas.save();
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }
}
