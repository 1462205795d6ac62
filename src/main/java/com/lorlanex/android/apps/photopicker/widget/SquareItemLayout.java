/*
 * Makes a RelativeLayout that is always square: onMeasure first takes its width from the parent's
 * width spec, then measures itself and its children with an EXACTLY spec of that width for both
 * dimensions.
 */
package com.lorlanex.android.apps.photopicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * @desc: 等宽高的自定义Layout
 */

public class SquareItemLayout extends RelativeLayout {

    /**
     * 构造器
     *
     * @param context
     * @param attrs
     * @param defStyleAttr
     */
    public SquareItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 构造器
     *
     * @param context
     * @param attrs
     */
    public SquareItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 构造器
     *
     * @param context
     */
    public SquareItemLayout(Context context) {
        super(context);
    }

    /**
     * 设置控件的宽高
     *
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a minimum of 0, getDefaultSize returns the spec's size for AT_MOST and EXACTLY, and
        // 0 for UNSPECIFIED. So an unconstrained width collapses the layout to 0x0.
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
        int childWidthSize = getMeasuredWidth();
        widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(childWidthSize, View.MeasureSpec.EXACTLY);
        // Reusing the width spec as the height spec makes the children and the final size square.
        // For example, a 300px width gives 300x300, whatever height the parent offered.
        heightMeasureSpec = widthMeasureSpec;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
