/*
 * Builds a title bar as a FrameLayout that overlays five children: a centred title, a left label,
 * a right label, a hidden container for a custom right view, and a one-pixel bottom divider. The
 * constructor creates and positions all of them, then styles them from the TitleBar XML
 * attributes. Clicks on the left label, title, right label and right container all arrive at
 * onClick, which dispatches to the matching listener interface. With no left listener set, a left
 * click finishes the hosting Activity. The setters change text, colours, visibility and the right
 * view's size after construction.
 */
package com.lorlanex.android.platform.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.lorlanex.android.platform.R;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 标题栏控件
 */
public class TitleBar extends FrameLayout implements View.OnClickListener {
    /**
     * Each listener stays null until its setter is called; onClick skips a null title or right
     * listener, but a null left listener makes a left click finish the Activity.
     */
    public OnTitleClickListener titleClickListener;
    public OnLeftClickListener leftClickListener;
    public OnRightClickListener rightClickListener;

    public View bottomDivider;
    public TextView titleView;
    public TextView leftTextView;
    public TextView rightTextView;
    public FrameLayout rightCustomContainer;

    public interface OnTitleClickListener {
        void onClick4(View v, TitleBar titleBar);
    }

    public interface OnLeftClickListener {
        void onClick2(View v, TitleBar titleBar);
    }

    public interface OnRightClickListener {
        void onClick3(View v, TitleBar titleBar);
    }

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        // -1 marks the attribute as unset, so any explicit value, including 0, is kept. When
        // unset, 90dp is reserved on each side of the title so it ellipsizes before reaching the
        // side labels.
        int middleTextMargin = typedArray.getDimensionPixelSize(R.styleable.TitleBar_middle_text_margin, -1);
        if (middleTextMargin == -1) {
            middleTextMargin = DisplayUtils.dip2px(context, 90f);
        }
        titleView = new TextView(context);
        FrameLayout.LayoutParams titleLayoutParams = new FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        // Equal left and right margins keep the title visually centred. On a 360dp-wide bar with
        // the 90dp default, the title gets at most 180dp before it is cut with an ellipsis.
        titleLayoutParams.setMargins(middleTextMargin, 0, middleTextMargin, 0);
        titleView.setLayoutParams(titleLayoutParams);
        titleView.setGravity(Gravity.CENTER);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        TextPaint tp1 = titleView.getPaint();
        tp1.setFakeBoldText(true);
        addView(titleView);

        leftTextView = new TextView(context);
        FrameLayout.LayoutParams leftLayoutParams = new FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.LEFT | Gravity.CENTER_VERTICAL);
        leftLayoutParams.setMargins(DisplayUtils.dip2px(context, 10f), 0, 0, 0);
        leftTextView.setLayoutParams(leftLayoutParams);
        leftTextView.setPadding(0, 0, DisplayUtils.dip2px(context, 20f), 0);
        leftTextView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        addView(leftTextView);

        rightCustomContainer = new FrameLayout(context);
        FrameLayout.LayoutParams containerLayoutParams = new FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        // Only the right margin is converted from dp; the other three margins are 10 raw pixels.
        containerLayoutParams.setMargins(10, 10, DisplayUtils.dip2px(context, 10f), 10);
        rightCustomContainer.setLayoutParams(containerLayoutParams);
        rightCustomContainer.setVisibility(GONE);
        addView(rightCustomContainer);

        rightTextView = new TextView(context);
        FrameLayout.LayoutParams rightLayoutParams = new FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        rightLayoutParams.setMargins(0, 0, DisplayUtils.dip2px(context, 15f), 0);
        rightTextView.setLayoutParams(rightLayoutParams);
        rightTextView.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
        addView(rightTextView, rightLayoutParams);

        bottomDivider = new View(context);
        FrameLayout.LayoutParams bottomDividerLayoutParams = new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, 1, Gravity.BOTTOM);
        bottomDividerLayoutParams.setMargins(0, DisplayUtils.dip2px(context, 6f), 0, 0);
        bottomDivider.setLayoutParams(bottomDividerLayoutParams);
        // The divider is 1 raw pixel tall. It is hidden at the end of the constructor and only
        // shown through setBottomViewVisibility.
        bottomDivider.setBackgroundColor(getResources().getColor(R.color.divider_color_dbdbdb));
        addView(bottomDivider, bottomDividerLayoutParams);

        // The fallbacks 18 and 14 are pixel counts. Each size is passed through DisplayUtils.px2sp
        // before setTextSize(float), because that method reads its argument as sp.
        float titleSize = typedArray.getDimensionPixelSize(R.styleable.TitleBar_title_text_size, 18);
        float rightSize = typedArray.getDimensionPixelSize(R.styleable.TitleBar_right_text_size, 14);

        String leftText = typedArray.getString(R.styleable.TitleBar_left_text);
        Drawable leftDrawable = typedArray.getDrawable(R.styleable.TitleBar_left_text_drawable);
        if (leftDrawable != null) {
            // setCompoundDrawables draws a drawable using the bounds it already has, so bounds are
            // set here. They default to 9dp by 17dp when the width and height attributes are
            // absent.
            leftDrawable.setBounds(0, 0, typedArray.getDimensionPixelSize(R.styleable.TitleBar_left_text_drawable_width, DisplayUtils.dip2px(context, 9f)), typedArray.getDimensionPixelSize(R.styleable.TitleBar_left_text_drawable_height, DisplayUtils.dip2px(context, 17f)));
        }
        // A colour of 0 is fully transparent, so a left label without left_text_color draws
        // invisible text.
        int leftColor = typedArray.getColor(R.styleable.TitleBar_left_text_color, 0);
        // This visibility choice is provisional; the showLeftText attribute read further down
        // overwrites it.
        if (!TextUtils.isEmpty(leftText) || leftDrawable != null) {
            leftTextView.setVisibility(VISIBLE);
            leftTextView.setText(leftText);
            leftTextView.setCompoundDrawables(leftDrawable, null, null, null);
            leftTextView.setCompoundDrawablePadding(DisplayUtils.dip2px(context, 8f));
        } else {
            leftTextView.setVisibility(GONE);
        }
        // The left label takes its size from right_text_size; no separate left size attribute is
        // read.
        leftTextView.setTextSize(DisplayUtils.px2sp(context, rightSize));
        leftTextView.setTextColor(leftColor);

        String title = typedArray.getString(R.styleable.TitleBar_title_text);
        int titleColor = typedArray.getColor(R.styleable.TitleBar_title_text_color, 0);
        titleView.setTextColor(titleColor);
        titleView.setText(title);
        titleView.setTextSize(DisplayUtils.px2sp(context, titleSize));

        String rightText = typedArray.getString(R.styleable.TitleBar_right_text);
        // getColorStateList returns null when the attribute is absent. A state list lets the right
        // label's colour follow states such as the disabled state set by setRightButtonEnable.
        ColorStateList titleColorList = typedArray.getColorStateList(R.styleable.TitleBar_right_text_color);
        int rightColor = typedArray.getColor(R.styleable.TitleBar_right_text_color, 0);
        Drawable rightDrawable = typedArray.getDrawable(R.styleable.TitleBar_right_drawable);
        if (titleColorList != null) {
            rightTextView.setTextColor(titleColorList);
        } else {
            rightTextView.setTextColor(rightColor);
        }

        // A right drawable becomes the label's background and the right_text attribute is then
        // ignored. Without a drawable, the text is shown.
        if (rightDrawable != null) {
            rightDrawable.setBounds(0, 0,
                    rightDrawable.getIntrinsicWidth(), rightDrawable.getIntrinsicHeight());
            ViewCompat.setBackground(rightTextView, rightDrawable);
        } else {
            rightTextView.setText(rightText);
        }
        rightTextView.setTextSize(DisplayUtils.px2sp(context, rightSize));
        // The right label is visible after construction even when it has neither text nor a
        // drawable.
        rightTextView.setVisibility(VISIBLE);

        // This defaults to true, so the left label is shown unless showLeftText is false, even
        // when no left text or drawable was given.
        boolean showLeftText = typedArray.getBoolean(R.styleable.TitleBar_showLeftText, true);
        leftTextView.setVisibility(showLeftText ? VISIBLE : GONE);

        typedArray.recycle();

        bottomDivider.setVisibility(INVISIBLE);

        // All four clickable children share this view as their listener, and onClick tells them
        // apart by identity.
        leftTextView.setOnClickListener(this);
        titleView.setOnClickListener(this);
        rightTextView.setOnClickListener(this);
        rightCustomContainer.setOnClickListener(this);
    }

    /**
     * Hides the right label and adds the view to the right container. Views from earlier calls are
     * not removed, so repeated calls stack several children in the same container.
     */
    public void showCustomView(View view, ViewGroup.LayoutParams params) {
        rightTextView.setVisibility(View.GONE);
        rightCustomContainer.addView(view, params);
        rightCustomContainer.setVisibility(View.VISIBLE);

    }

    /**
     * 自定义view实现，默认样式为全屏显示，如需要设置padding，使用showCustomViewWithPadding方法
     * @param view
     */
    public void setRightCustomView(View view) {
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        showCustomView(view, params);
    }

    /**
     * 自定义view实现，默认样式为全屏显示，同时给右侧自定义view容器设置padding
     * @param view
     */
    public void showCustomViewWithPadding(View view, int padding) {
        rightTextView.setVisibility(View.GONE);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The padding is in raw pixels. It stays on the container and also applies to views added
        // later through showCustomView.
        rightCustomContainer.setPadding(padding,padding,padding,padding);
        rightCustomContainer.addView(view, params);
        rightCustomContainer.setVisibility(View.VISIBLE);
    }


    public TextView getLeftTextView() {
        return leftTextView;
    }

    public TextView getMiddleTextView() {
        return titleView;
    }

    public TextView getRigTextView() {
        return rightTextView;
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    public void setTitle(int titleId) {
        titleView.setText(titleId);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setTitleTextColor(int textColor) {
        titleView.setTextColor(textColor);
    }

    public void setOnLeftClickListener(OnLeftClickListener clickListener) {
        leftClickListener = clickListener;
    }

    public void setOnTitleClickListener(OnTitleClickListener clickListener) {
        titleClickListener = clickListener;
    }

    public void setOnRightClickListener(OnRightClickListener clickListener) {
        rightClickListener = clickListener;
    }

    public void setLeftText(int textId) {
        if (leftTextView != null) {
            leftTextView.setText(textId);
        }
    }

    /**
     * 设置左侧的text drawable
     */
    public void setLeftTextBackground(@DrawableRes int id) {
        if (leftTextView != null) {
            Drawable left = ContextCompat.getDrawable(getContext(), id);
            leftTextView.setCompoundDrawablesWithIntrinsicBounds(left, null, null, null);
        }
    }

    public void setLeftText(CharSequence text) {
        if (leftTextView != null) {
            leftTextView.setText(text);
        }
    }

    public void setLeftVisibility(int visibility) {
        leftTextView.setVisibility(visibility);
    }

    public void setRightText(int textId) {
        rightTextView.setText(textId);
    }

    public void setRightText(CharSequence text) {
        rightTextView.setText(text);
    }

    /**
     * Affects both the right label and the custom container. Passing VISIBLE therefore also
     * reshows a right label that showCustomView had hidden.
     */
    public void setRightVisibility(int visibility) {
        rightTextView.setVisibility(visibility);
        rightCustomContainer.setVisibility(visibility);
    }

    public void setBottomViewVisibility(int visibility) {
        bottomDivider.setVisibility(visibility);
    }

    public void setMiddleGravity(int gravity) {
        if (titleView != null) {
            titleView.setGravity(gravity);
        }
    }

    public void setRightButtonEnable(boolean enable) {
        rightTextView.setEnabled(enable);
    }

    public void setRightTextColor(int color) {
        rightTextView.setTextColor(color);
    }

    public void setRightCustomVisibility(int visibility) {
        rightCustomContainer.setVisibility(visibility);
    }

    public void setRightTextBackground(int resId) {
        rightTextView.setBackgroundResource(resId);
    }

    /**
     * width and height are in dp and set the right label's box size. Because new layout params
     * replace the old ones, the 15dp right margin from the constructor is set again here.
     */
    public void setRightTextSize(int width, int height) {
        FrameLayout.LayoutParams rightLayoutParams = new FrameLayout.LayoutParams(
                DisplayUtils.dip2px(getContext(), width), DisplayUtils.dip2px(getContext(), height),
                Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        rightLayoutParams.setMargins(0, 0, DisplayUtils.dip2px(getContext(), 15f), 0);
        rightTextView.setLayoutParams(rightLayoutParams);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {

        // Views are matched by reference against the child fields. A click from any other view
        // reaches no listener and is still passed to the tracking call below.
        if (v == leftTextView) {
            if (leftClickListener != null) {
                leftClickListener.onClick2(v, this);
            } else {
                // The fallback assumes the bar was inflated with an Activity as its context, so
                // that Back-style behaviour happens when no left listener is set.
                Activity activity = (Activity) getContext();
                if (activity != null) {
                    activity.finish();
                }
            }
        } else if (v == titleView) {
            if (titleClickListener != null) {
                titleClickListener.onClick4(v, this);
            }
        } else if (v == rightTextView || v == rightCustomContainer) {
            if (rightClickListener != null) {
                rightClickListener.onClick3(v, this);
            }
        }

        // ============================= 神策：无侵入式埋点
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }
}
