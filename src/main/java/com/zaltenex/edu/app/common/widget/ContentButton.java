/*
 * Builds a compound button whose two icons, an arrow and then a camera, are added in code rather
 * than inflated, left-aligned and vertically centred. Each of the three constructors calls
 * initViews after super, so both icon fields are set before any public method can run. hideArrow
 * drops the arrow and re-centres the remaining icon, setColor forwards to the inherited
 * setSolidColor, and setIcon swaps only the camera image.
 */
package com.zaltenex.edu.app.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zaltenex.edu.R;
import com.zaltenex.ghost.widget.ShapeLinearLayout;

import com.lorlanex.android.platform.utils.DisplayUtils;

/**
 * Content button
 */
public class ContentButton extends ShapeLinearLayout {
    /**
     * Assigned in initViews. setIcon writes to it without a null check.
     */
    public ImageView cameraIcon;
    public ImageView arrowIcon;

    public ContentButton(Context context) {
        super(context);
        initViews(context);
    }

    public ContentButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ContentButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Adding the arrow before the camera makes the arrow child index 0, so it is laid out ahead of
     * the camera.
     */
    private void initViews(Context context) {
        setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

        arrowIcon = new ImageView(context);
        arrowIcon.setImageResource(R.drawable.lc_btn_content_arrow);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins are given in dp and converted to pixels: 6 dp before the arrow and 5 dp between
        // the arrow and the camera.
        lp.leftMargin = DisplayUtils.dip2px(context, 6.0F);
        addView(arrowIcon, lp);
        cameraIcon = new ImageView(context);
        cameraIcon.setImageResource(R.drawable.lc_btn_content_camera);
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp2.leftMargin = DisplayUtils.dip2px(context, 5.0F);
        addView(cameraIcon, lp2);
    }

    public void hideArrow() {
        // GONE releases the arrow's space, which INVISIBLE would not. The switch to CENTER then
        // centres the camera icon alone. No method here makes the arrow visible again.
        arrowIcon.setVisibility(GONE);
        setGravity(Gravity.CENTER);
    }

    public void setColor(int color) {
        setSolidColor(color);
    }

    public void setIcon(int resId) {
        cameraIcon.setImageResource(resId);
    }
}
