/*
 * Paints a CanvasHelper background under an ordinary View. The constructor creates the helper and
 * initialises it from the view's attributes. draw wraps the view's own drawing between beginDraw
 * and endDraw. Size changes reach the helper after the view has taken them.
 */
package com.lorlanex.android.canvasbg.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lib.ui.canvas.draw.helper.CanvasHelper;

/**
 * A plain view whose shape and colours (the canvas_* attributes) are painted by a CanvasHelper, such
 * as the unread dot of a message row.
 */
public class CanvasView extends View {

    private final CanvasHelper canvasHelper;

    public CanvasView(@NonNull Context context) {
        this(context, null);
    }

    public CanvasView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CanvasView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        canvasHelper = new CanvasHelper();
        canvasHelper.init(context, attrs, defStyleAttr, this);
    }

    @Override
    public void draw(Canvas canvas) {
        canvasHelper.beginDraw(canvas);
        // The helper background goes down before super.draw, so it lies under the view's own
        // background.
        canvasHelper.drawBackground(canvas);
        super.draw(canvas);
        canvasHelper.endDraw(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Runs after super, so the helper gets the same size the view now has.
        canvasHelper.onSizeChanged(w, h, oldw, oldh);
    }
}
