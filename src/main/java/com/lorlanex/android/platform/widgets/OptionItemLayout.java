/*
 * A vertical LinearLayout that frames its XML children between a top and a bottom divider view.
 * The constructor creates both dividers and applies the height, color and position attributes to
 * them. onFinishInflate then moves the bottom divider after the inflated children.
 */
package com.lorlanex.android.platform.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;

import com.lorlanex.android.platform.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class OptionItemLayout extends LinearLayout {
    private View topDivider;
    private View bottomDivider;

    /**
     * The values are bit flags, tested with & in the constructor.
     */
    @IntDef(value = {POSITION_HIDE_BOTTOM,POSITION_HIDE_TOP})
    @Retention(RetentionPolicy.SOURCE)
    public @interface POSITION {}
    public static final int POSITION_HIDE_BOTTOM = 1;
    public static final int POSITION_HIDE_TOP = 2;

    public OptionItemLayout(Context context) {
        this(context, null);
    }

    public OptionItemLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OptionItemLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        
        topDivider = new View(context);
        bottomDivider = new View(context);

        // Both dividers are added before any children inflated from XML; onFinishInflate then moves
        // the bottom one after those children.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(topDivider, layoutParams);
        addView(bottomDivider, layoutParams);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.OptionItemLayout);
        final int indexCount = array.getIndexCount();
        // getIndex visits only attributes that are actually set, so the defaults passed to
        // getDimension and getColor below never apply. An unset height leaves the dividers at
        // WRAP_CONTENT.
        for (int i = 0; i < indexCount; i++) {
            int attr = array.getIndex(i);
            if (attr == R.styleable.OptionItemLayout_op_dividerHeight) {
                // getDimension returns pixels, and the cast truncates, so 1.5 px becomes 1.
                int height = (int) array.getDimension(attr, 1.0f);
                ViewGroup.LayoutParams topLayoutParams = topDivider.getLayoutParams();
                topLayoutParams.height = height;
                topDivider.setLayoutParams(topLayoutParams);

                ViewGroup.LayoutParams bottomLayoutParams = bottomDivider.getLayoutParams();
                bottomLayoutParams.height = height;
                bottomDivider.setLayoutParams(bottomLayoutParams);
            }else if (attr == R.styleable.OptionItemLayout_op_dividerColor) {
                int color = array.getColor(attr, Color.TRANSPARENT);
                topDivider.setBackgroundColor(color);
                bottomDivider.setBackgroundColor(color);
            }else if (attr == R.styleable.OptionItemLayout_op_position) {
                @POSITION int position = array.getInt(attr,0);
                // A value of 3 has both bits set, but the first test wins, so only the bottom
                // divider is hidden.
                if ((position & POSITION_HIDE_BOTTOM) != 0 ){
                    bottomDivider.setVisibility(GONE);
                }else if ((position & POSITION_HIDE_TOP) != 0 ){
                    topDivider.setVisibility(GONE);
                }
            }
        }
        array.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // addView(View) reuses the divider's existing layout params, so the height set in the
        // constructor survives the move.
        removeView(bottomDivider);
        addView(bottomDivider);
    }

}
