/*
 * Footer view for SmartRefreshLayout that shows load-more status text and switches between a
 * loading layout and a no-more-data layout. The constructor inflates the footer into this view and
 * starts with the loading layout visible. The noMoreData flag is the shared state. While it is
 * set, state changes leave the title alone, onFinish skips the superclass, and onStartAnimator is
 * not passed on, so the no-more layout stays in place. setNoMoreData and showNoMoreView set the
 * flag and swap the two layouts; hideNoMoreLayout only hides one of them.
 */
package com.lorlanex.android.platform.widgets.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.lorlanex.android.platform.R;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * 定义底部上拉时状态（文案）表示
 */
public class DefaultRefreshFooter extends InternalAbstract implements RefreshFooter {

    public TextView titleView;
    public ProgressBar progressBar;
    public ViewGroup noMoreLayout;
    public ViewGroup loadingLayout;

    /**
     * Texts shown in titleView for each state. They are public fields, so callers can replace them
     * before the matching state is reached.
     */
    public String pullUpText = "上拉加载更多";
    public String releaseText = "释放立即加载";
    public String loadingText = "加载中...";
    public String refreshingText = "加载中...";
    public String finishText = "加载完成";
    public String failText = "加载失败";
    public String noMoreText = "没有更多数据了";

    /**
     * While true, title updates and the superclass finish and animator handling are skipped.
     */
    public boolean noMoreData = false;
    /**
     * Returned from onFinish whether or not noMoreData is set; 500 by default.
     */
    public int finishDuration = 500;

    public DefaultRefreshFooter(Context context) {
        this(context, null);
    }

    public DefaultRefreshFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DefaultRefreshFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //初始化标题部分
        View view = LayoutInflater.from(context).inflate(R.layout.platform_widget_pull_refresh_view_footer, this);
        // The layout was inflated with this view as its root, so its children are already attached
        // here.
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);

        // With Translate, the footer moves with the content. setPrimaryColors checks this value
        // before passing colours on.
        mSpinnerStyle = SpinnerStyle.Translate;
        titleView = (TextView) view.findViewById(R.id.text_title);
        loadingLayout = (ViewGroup) view.findViewById(R.id.layout_loading);
        noMoreLayout = (ViewGroup) view.findViewById(R.id.layout_no_more);

        // Starts in the loading state, which matches noMoreData being false.
        loadingLayout.setVisibility(VISIBLE);
        noMoreLayout.setVisibility(GONE);
    }

    public void hideNoMoreLayout(){
        // Only the no-more layout is hidden. loadingLayout and noMoreData are not touched, so
        // after this call both layouts can be hidden at once.
        if (noMoreLayout != null && noMoreLayout.getVisibility() == VISIBLE){
            noMoreLayout.setVisibility(GONE);
        }
    }

    /**
     * Shows the "没有更多数据了" layout in place of the loading layout and sets noMoreData.
     */
    public void showNoMoreView() {
        // Unlike setNoMoreData(true), this applies the visibility even when the flag is already
        // set.
        noMoreData = true;
        noMoreLayout.setVisibility(VISIBLE);
        loadingLayout.setVisibility(GONE);
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // With noMoreData set, the title keeps its text and the superclass finish is skipped, but
        // finishDuration is still returned.
        if (!noMoreData) {
            titleView.setText(success ? finishText  : failText);
            super.onFinish(refreshLayout, success);
        }
        return finishDuration;//延迟指定毫秒之后再弹回
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        if (!noMoreData) {
            super.onStartAnimator(refreshLayout, height, maxDragHeight);
        }
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // States not listed here leave the title unchanged. That includes refresh-side states
        // other than Refreshing.
        if (!noMoreData) {
            switch (newState) {
                case None:
                case PullUpToLoad:
                    titleView.setText(pullUpText);
                    break;
                case Loading:
                case LoadReleased:
                    titleView.setText(loadingText);
                    break;
                case ReleaseToLoad:
                    titleView.setText(releaseText);
                    break;
                case Refreshing:
                    titleView.setText(refreshingText);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Visibility changes only when the flag flips, so repeating the same value does nothing.
        // The layout is told the call was handled in every case, since true is returned.
        if (this.noMoreData != noMoreData) {
            this.noMoreData = noMoreData;
            //使用手风琴式的改变布局样式
            if (noMoreData){
                noMoreLayout.setVisibility(VISIBLE);
                loadingLayout.setVisibility(GONE);
            } else {
                loadingLayout.setVisibility(VISIBLE);
                noMoreLayout.setVisibility(GONE);
            }
        }
        return true;
    }

    @Deprecated
    @Override
    public void setPrimaryColors(@ColorInt int... colors) {
        // Colours pass through only when mSpinnerStyle equals SpinnerStyle.FixedBehind. The constructor sets SpinnerStyle.Translate, so by default
        // they are ignored until mSpinnerStyle is changed.
        if (mSpinnerStyle == SpinnerStyle.FixedBehind) {
            super.setPrimaryColors(colors);
        }
    }

    /**
     * Returns this so the call can be chained.
     */
    public DefaultRefreshFooter setFinishDuration(int finishDuration) {
        this.finishDuration = finishDuration;
        return this;
    }
}
