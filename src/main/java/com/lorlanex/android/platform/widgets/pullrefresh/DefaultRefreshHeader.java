/*
 * Pull-down header for SmartRefreshLayout that shows a centred title whose text follows the
 * refresh state. The type parameter lets the fluent setters return the subclass type through
 * self(). onInitialized keeps the kernel it is given, so later colour and text-size changes can
 * ask the layout to redraw the background or remeasure the header. Before that call,
 * applyPrimaryColor only stores the colour, and onInitialized draws it. onMeasure sets the
 * vertical padding according to the height mode and records the tallest child on the first pass
 * that yields one.
 */
package com.lorlanex.android.platform.widgets.pullrefresh;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.lorlanex.android.platform.R;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * 下拉刷新头部，根据刷新状态显示文案
 */
public class DefaultRefreshHeader<T extends DefaultRefreshHeader> extends InternalAbstract {

    /**
     * Null until onInitialized; every use below checks for null first.
     */
    public RefreshKernel refreshKernel;
    public TextView titleView;

    /**
     * Colour drawn behind the header; 0 until a primary colour is applied.
     */
    public int backgroundColor;
    /**
     * Null means no explicit colour has been applied, which lets setPrimaryColors apply one.
     */
    public Integer primaryColor;
    public Integer secondaryColor;

    public int finishDuration = 500;
    /**
     * Vertical padding in pixels, used whenever the height mode is not EXACTLY.
     */
    public int paddingTop = 20;
    public int paddingBottom = 20;
    //子view测量得到的最大高度
    public int headerHeight = 0;

    public String pullDownText  = "下拉刷新";
    public String refreshingText = "正在刷新";
    /**
     * Shown when the header sees the Loading state.
     */
    public String loadingText = "正在刷新";
    public String releaseText = "松开刷新";

    public DefaultRefreshHeader(Context context) {
        this(context, null);
    }

    public DefaultRefreshHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DefaultRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        //初始化标题部分
        View view = LayoutInflater.from(context).inflate(R.layout.platform_widget_pull_refresh_view_head, null);
        this.mSpinnerStyle = SpinnerStyle.Translate;

        titleView = (TextView) view.findViewById(R.id.text_title);

        RelativeLayout.LayoutParams lpHeader = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lpHeader.addRule(CENTER_IN_PARENT);
        addView(view, lpHeader);
    }

    @SuppressWarnings("unchecked")
    public T applyPrimaryColor(@ColorInt int primaryColor) {
        // Both backgroundColor and primaryColor take the value. The background is requested now
        // only if a kernel is attached; otherwise onInitialized draws backgroundColor later.
        backgroundColor = this.primaryColor = primaryColor;
        if (refreshKernel != null) {
            refreshKernel.requestDrawBackgroundFor(this, this.primaryColor);
        }
        return self();
    }

    @SuppressWarnings("unchecked")
    public T applySpinnerStyle(SpinnerStyle spinnerStyle) {
        // Replaces the Translate style set in the constructor.
        this.mSpinnerStyle = spinnerStyle;
        return self();
    }

    @SuppressWarnings("unchecked")
    public T self() {
        // The cast is unchecked. It is correct only when this object is an instance of T.
        return (T) this;
    }


    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int extraData) {
        refreshKernel = kernel;
        // Draws whatever backgroundColor holds at this point, which is 0 if no colour was applied.
        kernel.requestDrawBackgroundFor(this, backgroundColor);
    }

    /*根据高度模式设置上下内边距，首次测量后记录子view的最大高度*/
    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        int mode = View.MeasureSpec.getMode(heightSpec);
        int specHeight = View.MeasureSpec.getSize(heightSpec);
        int marginTopAndBottom;
        int measureHeight = heightSpec;

        // When an EXACTLY spec is shorter than the recorded child height, top and bottom get
        // negative padding of half the difference. For example, a spec of 80 with headerHeight 120
        // gives (80 - 120) / 2 = -20 on each side. A spec at least as tall gets zero padding.
        if (mode == View.MeasureSpec.EXACTLY){
            if(specHeight < headerHeight){
                marginTopAndBottom = (specHeight - headerHeight)/2;
                setPadding(getPaddingLeft(),marginTopAndBottom,getPaddingRight(),marginTopAndBottom);
            } else {
                setPadding(getPaddingLeft(),0,getPaddingRight(),0);
            }
        } else {
            // AT_MOST and UNSPECIFIED use the paddingTop and paddingBottom fields, 20 each by
            // default.
            setPadding(getPaddingLeft(),paddingTop,getPaddingRight(),paddingBottom);
        }

        // The height spec is passed on unchanged; only the padding differs between the cases.
        super.onMeasure(widthSpec, measureHeight);

        // Recorded after the superclass has measured the children. While headerHeight is 0, an
        // EXACTLY pass always gets zero padding. If every child measures 0, the scan runs again on
        // the next pass.
        if (headerHeight == 0){
            for(int i = 0; i< getChildCount();i++){
                int height = getChildAt(i).getMeasuredHeight();
                if(headerHeight<height){
                    headerHeight = height;
                }
            }
        }
    }

    /**
     * 根据refreshLayout的状态，改变文字描述
     * ，下拉刷新，松开刷新，正在刷新等
     */
    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        switch (newState) {
            // None keeps whatever text the previous state left.
            case None:
                break;
            case PullDownToRefresh:
                titleView.setText(pullDownText);
                break;
            case Refreshing:
            case RefreshReleased:
                titleView.setText(refreshingText);
                break;
            case ReleaseToRefresh:
                titleView.setText(releaseText);
                break;
            case Loading:
                titleView.setText(loadingText);
                break;
            default:
                break;
        }
    }

    @Override
    public void setPrimaryColors(@ColorInt int... colors) {
        // An empty array is ignored. The first colour is used only when the background is not a
        // BitmapDrawable and no explicit primary colour was set. primaryColor is reset to null
        // afterwards, so the colour is drawn without counting as explicit, and a later call can
        // replace it.
        if (colors.length > 0) {
            if (!(getBackground() instanceof BitmapDrawable) && primaryColor == null) {
                applyPrimaryColor(colors[0]);
                primaryColor = null;
            }
        }
    }

    public T setTitleTextSize(float size) {
        titleView.setTextSize(size);
        // The header is remeasured because a new text size can change its height.
        if (this.refreshKernel != null) {
            refreshKernel.requestRemeasureHeightFor(this);
        }
        return self();
    }


}
