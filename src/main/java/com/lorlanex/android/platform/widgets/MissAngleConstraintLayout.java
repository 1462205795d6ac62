/*
 * Erases two circles from a ConstraintLayout's drawing at the left and right edges of an anchor
 * child, giving notched sides level with that child. The anchor is looked up once by id after
 * inflation. onDraw then positions both circles from the anchor's current bounds each time it
 * draws. The paint uses CLEAR mode, and a software layer holds this view's pixels so the cleared
 * areas become transparent.
 */
package com.lorlanex.android.platform.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorlanex.android.platform.R;
import com.lorlanex.android.platform.utils.DisplayUtils;

public class MissAngleConstraintLayout extends ConstraintLayout {
    private final int anchorId;
    private View anchorView;
    private Paint paint;
    private int offsetLeftRight;
    private int offsetTop;
    private int cornerPadding;
    private int angleRadius;//半径
    /**
     * Recomputed on every draw while an anchor exists, and holds the last circle centre Y.
     */
    public int centerY;

    public MissAngleConstraintLayout(@NonNull Context context) {
        this(context, null);
    }

    public MissAngleConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MissAngleConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MissAngleConstraintLayout);
        // -1 means no anchor, so onDraw draws no circles.
        anchorId = typedArray.getResourceId(R.styleable.MissAngleConstraintLayout_anchor_id, -1);
        offsetLeftRight = typedArray.getDimensionPixelOffset(R.styleable.MissAngleConstraintLayout_anchor_offset_left_and_right, 0);
        offsetTop = typedArray.getDimensionPixelOffset(R.styleable.MissAngleConstraintLayout_anchor_offset_top, 0);
        angleRadius = typedArray.getDimensionPixelOffset(R.styleable.MissAngleConstraintLayout_angle_radius, DisplayUtils.dip2px(8.0f));
        typedArray.recycle();
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        PorterDuffXfermode porterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        paint.setXfermode(porterDuffXfermode);
        // The software layer lets CLEAR cut through to transparency. setWillNotDraw(false) makes
        // the framework call onDraw for this ViewGroup.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        setWillNotDraw(false);
        cornerPadding = DisplayUtils.dip2px(0.0f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The circles are cleared after the background is drawn but before children, which
        // dispatchDraw paints later over any cleared area.
        super.onDraw(canvas);
        if (anchorView != null) {
            // 以锚点视图的垂直中线为圆心纵坐标
            centerY = (anchorView.getBottom() + anchorView.getTop())/2;

            // Example: an anchor with left 40, right 300, top 100, bottom 140 and an offset of 10
            // gives centres at (30,120) and (310,120).
            int leftX = anchorView.getLeft();
            int rightX = anchorView.getRight();
            //左 右半圆
            canvas.drawCircle(leftX - offsetLeftRight,//cx
                    centerY,//cy
                    angleRadius,//r
                    paint);

            canvas.drawCircle(rightX + offsetLeftRight,//cx
                    centerY,//cy
                    angleRadius,//r
                    paint);
        }

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The anchor is looked up once among descendants. Later layout changes still move the
        // circles, because onDraw reads the anchor's bounds each time.
        if (anchorId != -1 && anchorView == null) {
            anchorView = findViewById(anchorId);
        }
    }
}
