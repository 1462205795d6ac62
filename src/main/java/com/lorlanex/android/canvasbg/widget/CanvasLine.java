/*
 * LinearLayout that lets a CanvasHelper, made and initialised in the constructor, paint its
 * background beneath the children during dispatchDraw and receive size changes. The CanvasBgView
 * setters hand each styling value to the helper and return this for chaining.
 */
package com.lorlanex.android.canvasbg.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lib.ui.canvas.draw.helper.CanvasBgView;
import lib.ui.canvas.draw.helper.CanvasHelper;

public class CanvasLine extends LinearLayout implements CanvasBgView<CanvasLine> {

    public CanvasLine(@NonNull Context context) {
        this(context, null);
    }

    public CanvasLine(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructor paths reach this one, with null attrs and defStyleAttr 0 filling the gaps,
     * so the helper exists and has been given any XML attributes before the first layout or draw.
     */
    public CanvasLine(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        canvasHelper = new CanvasHelper();
        canvasHelper.init(context, attrs, defStyleAttr, this);
    }

    /**
     * Every method below reads this without a null check.
     */
    public CanvasHelper canvasHelper;

    @Override
    public void dispatchDraw(Canvas canvas) {
        // The sequence is beginDraw, then the helper background, then the children via
        // super.dispatchDraw, then endDraw; drawing the background first is what keeps it
        // underneath the child views.
        canvasHelper.beginDraw(canvas);
        canvasHelper.drawBackground(canvas);
        super.dispatchDraw(canvas);
        canvasHelper.endDraw(canvas);
    }

    //----------CanvasHelper Area Begin----------//

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Forwarded only after super, so the helper works from the view's new width and height.
        canvasHelper.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * Returns this typed as CanvasLine, as set by CanvasBgView<CanvasLine>, so setters chain and
     * LinearLayout calls such as setOrientation stay reachable without a cast.
     */
    @Override
    public CanvasLine setStartColor(int sc) {
        canvasHelper.setStartColor(sc);
        return this;
    }

    @Override
    public CanvasLine setCenterColor(int cc) {
        canvasHelper.setCenterColor(cc);
        return this;
    }

    @Override
    public CanvasLine setContentColor(int cc) {
        canvasHelper.setContentColor(cc);
        return this;
    }

    @Override
    public CanvasLine setCornerColor(int cc) {
        canvasHelper.setCornerColor(cc);
        return this;
    }

    @Override
    public CanvasLine setClipColor(int cc) {
        canvasHelper.setClipColor(cc);
        return this;
    }

    @Override
    public CanvasLine setCoverColor(int cc) {
        canvasHelper.setCoverColor(cc);
        return this;
    }

    @Override
    public CanvasLine setEndColor(int ec) {
        canvasHelper.setEndColor(ec);
        return this;
    }

    @Override
    public CanvasLine setEdgeColor(int ec) {
        canvasHelper.setEdgeColor(ec);
        return this;
    }

    @Override
    public CanvasLine setShape(int shape) {
        canvasHelper.setShape(shape);
        return this;
    }

    @Override
    public CanvasLine setShapeType(int shape) {
        canvasHelper.setShapeType(shape);
        return this;
    }

    /**
     * Returns void, unlike the setters, so it cannot continue a chain.
     */
    public void resetCanvas(){
        canvasHelper.reset();
    }

    //----------CanvasHelper Area End----------//

    @Override
    public CanvasLine setCornerRadii(int topLeftRadius, int topRightRadius, int bottomLeftRadius, int bottomRightRadius) {
        // The four radii are forwarded unchanged in top-left, top-right, bottom-left, bottom-right
        // order.
        canvasHelper.setCornerRadii(topLeftRadius, topRightRadius, bottomLeftRadius, bottomRightRadius);
        return this;
    }

    @Override
    public CanvasLine setSolidHorizontalGradientAngle(float solidHorizontalGradientAngle) {
        canvasHelper.setSolidHorizontalGradientAngle(solidHorizontalGradientAngle);
        return this;
    }

    @Override
    public CanvasLine setSolidVerticalGradientAngle(float solidVerticalGradientAngle) {
        canvasHelper.setSolidVerticalGradientAngle(solidVerticalGradientAngle);
        return this;
    }

    @Override
    public CanvasLine setSolidGradientType(int solidGradientType) {
        canvasHelper.setSolidGradientType(solidGradientType);
        return this;
    }
}
