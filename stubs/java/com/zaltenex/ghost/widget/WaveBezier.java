/*
 * Stand-in for the live classroom SDK's wave widget (com.zaltenex.ghost.widget.WaveBezier): a moving wave whose
 * height (0 to 1) shows a volume; start and stop move it.
 */
package com.zaltenex.ghost.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class WaveBezier extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private float waveHeight;
    private float phase;
    private boolean running;

    public WaveBezier(Context context) {
        this(context, null);
    }

    public WaveBezier(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveBezier(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void start() {
        running = true;
        invalidate();
    }

    public void stop() {
        running = false;
    }

    public void setWaveHeight(float waveHeight) {
        this.waveHeight = waveHeight;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        float amp = h / 2f * waveHeight;
        path.reset();
        path.moveTo(0, h / 2f);
        for (int x = 0; x < w; x += w / 4 + 1) {
            path.quadTo(x + w / 8f, h / 2f + (float) Math.sin(phase + x) * amp, x + w / 4f, h / 2f);
        }
        canvas.drawPath(path, paint);
        if (running) {
            phase += 0.3f;
            postInvalidateDelayed(50);
        }
    }
}
