/*
 * AppCompatTextView whose background is painted by a CanvasHelper created in the constructor. It
 * overrides draw rather than dispatchDraw, since a text view draws its own content rather than
 * children, so the helper wraps the whole of the view's drawing. Size changes reach the helper,
 * and the setters forward values and return this for chaining.
 */
package com.lorlanex.android.canvasbg.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import lib.ui.canvas.draw.helper.CanvasBgView;
import lib.ui.canvas.draw.helper.CanvasHelper;

public class CanvasTextView extends AppCompatTextView implements CanvasBgView<CanvasTextView> {

    public CanvasTextView(@NonNull Context context) {
        this(context, null);
    }

    public CanvasTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors end here with null attrs or defStyleAttr 0, so the helper always
     * exists and is initialised once.
     */
    public CanvasTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        canvasHelper = new CanvasHelper();
        canvasHelper.init(context, attrs, defStyleAttr, this);
    }

    /**
     * Every method below uses this without a null check.
     */
    public CanvasHelper canvasHelper;

    /**
     * The helper background is drawn before super.draw, so the view's own drawing, text included,
     * lands on top of it. endDraw follows everything and beginDraw comes before it.
     */
    @Override
    public void draw(Canvas canvas) {
        canvasHelper.beginDraw(canvas);
        canvasHelper.drawBackground(canvas);
        super.draw(canvas);
        canvasHelper.endDraw(canvas);
    }

    //----------CanvasHelper Area Begin----------//

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Called after super, so the helper gets the new width and height the view now has.
        canvasHelper.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * Setters return this as CanvasTextView, via CanvasBgView<CanvasTextView>, so chains can
     * continue into TextView calls such as setText.
     */
    @Override
    public CanvasTextView setStartColor(int sc) {
        canvasHelper.setStartColor(sc);
        return this;
    }

    @Override
    public CanvasTextView setCenterColor(int cc) {
        canvasHelper.setCenterColor(cc);
        return this;
    }

    @Override
    public CanvasTextView setContentColor(int cc) {
        canvasHelper.setContentColor(cc);
        return this;
    }

    @Override
    public CanvasTextView setCornerColor(int cc) {
        canvasHelper.setCornerColor(cc);
        return this;
    }

    @Override
    public CanvasTextView setClipColor(int cc) {
        canvasHelper.setClipColor(cc);
        return this;
    }

    @Override
    public CanvasTextView setCoverColor(int cc) {
        canvasHelper.setCoverColor(cc);
        return this;
    }

    @Override
    public CanvasTextView setEndColor(int ec) {
        canvasHelper.setEndColor(ec);
        return this;
    }

    @Override
    public CanvasTextView setEdgeColor(int ec) {
        canvasHelper.setEdgeColor(ec);
        return this;
    }

    /**
     * Width in pixels of the edge stroke; 0 removes it.
     */
    public CanvasTextView setStrokeWidth(int strokeWidth) {
        // Like the other setters it returns this, so the width can sit mid-chain.
        canvasHelper.setStrokeWidth(strokeWidth);
        return this;
    }

    @Override
    public CanvasTextView setShape(int shape) {
        canvasHelper.setShape(shape);
        return this;
    }

    @Override
    public CanvasTextView setShapeType(int shape) {
        canvasHelper.setShapeType(shape);
        return this;
    }

    /**
     * Returns void, so it closes a chain.
     */
    public void resetCanvas() {
        canvasHelper.reset();
    }

    //----------CanvasHelper Area End----------//

    @Override
    public CanvasTextView setCornerRadii(int topLeftRadius, int topRightRadius, int bottomLeftRadius, int bottomRightRadius) {
        // Radii pass through in top-left, top-right, bottom-left, bottom-right order.
        canvasHelper.setCornerRadii(topLeftRadius, topRightRadius, bottomLeftRadius, bottomRightRadius);
        return this;
    }

    @Override
    public CanvasTextView setSolidHorizontalGradientAngle(float solidHorizontalGradientAngle) {
        canvasHelper.setSolidHorizontalGradientAngle(solidHorizontalGradientAngle);
        return this;
    }

    @Override
    public CanvasTextView setSolidVerticalGradientAngle(float solidVerticalGradientAngle) {
        canvasHelper.setSolidVerticalGradientAngle(solidVerticalGradientAngle);
        return this;
    }

    @Override
    public CanvasTextView setSolidGradientType(int solidGradientType) {
        canvasHelper.setSolidGradientType(solidGradientType);
        return this;
    }
}
