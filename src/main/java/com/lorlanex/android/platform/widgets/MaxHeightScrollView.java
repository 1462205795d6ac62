/*
 * A ScrollView whose measured height is capped at maxHeight pixels, read from the maxHeight
 * attribute or set later in pixels or dp. onMeasure replaces the parent's height spec with an
 * AT_MOST spec of that value, so short content wraps and taller content scrolls.
 */
package com.lorlanex.android.platform.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ScrollView;

import com.lorlanex.android.platform.R;

public class MaxHeightScrollView extends ScrollView {
    /**
     * Treated as pixels, since getDimensionPixelSize returns the default unchanged.
     */
    private final int defaultMaxHeight = 200;
    private int maxHeight;

    public MaxHeightScrollView(Context context) {
        // Without attributes maxHeight stays 0, so the view measures to zero height until a setter
        // runs.
        super(context);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView);
        try {
            setMaxHeight(ta.getDimensionPixelSize(R.styleable.MaxHeightScrollView_maxHeight, defaultMaxHeight));
        } finally {
            ta.recycle();
        }
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MIN_VALUE equals MeasureSpec.AT_MOST. The parent's own height limit is
        // discarded.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, Integer.MIN_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setMaxHeight(int px) {
        // Does not request a layout, so the new value takes effect on the next measure pass.
        maxHeight = px;
    }

    public void setMaxHeightDp(int dp) {
        // For example, 100 dp at density 3.0 gives 300 px; any fraction is truncated by the cast.
        maxHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        initAttributes(context, attrs);
    }
}
