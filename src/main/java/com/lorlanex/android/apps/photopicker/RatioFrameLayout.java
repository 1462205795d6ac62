/*
 * Frame layout whose height is always set to its width multiplied by a ratio read from its XML
 * attributes, defaulting to 1, which gives a square.
 */
package com.lorlanex.android.apps.photopicker;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.lorlanex.android.apps.R;

public class RatioFrameLayout extends FrameLayout {
    public float ratio;

    public RatioFrameLayout(Context context) {
        super(context);
        readAttributes(context, null);
    }

    public RatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public RatioFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // The ratio is index 0 of the styleable and defaults to 1 when the attribute is missing or
        // attrs is null, as with the one-argument constructor.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RatioFrameLayout);
        ratio = a.getFloat(0, 1);
        a.recycle();
    }

    // Height is the measured width multiplied by the ratio.
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width size is used whatever its mode; a width of 300 with ratio 0.75 gives an
        // EXACTLY height of 225.
        int mWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        int finalWidth = Math.round(mWidth * ratio);
        heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(finalWidth, View.MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
