/*
 * Drives the article detail title bar, a ConstraintLayout inside a CoordinatorLayout, from nested
 * scrolling of the article list. Accepting every nested scroll means each pre-scroll step reaches
 * onNestedPreScroll. That method finds the list, checks whether the author avatar has scrolled
 * above the window, and shows or hides the tool title to match. The behaviour itself consumes no
 * scroll distance, because the default super call leaves the consumed array untouched.
 */
package com.lorlanex.android.apps.ui.resource.article;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.apps.R;
import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout;

public class ArticleDetailTitleBehavior extends CoordinatorLayout.Behavior<ConstraintLayout> {

    public ArticleDetailTitleBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull ConstraintLayout child, @NonNull View dependency) {
        return dependency instanceof HqwxRefreshLayout || dependency instanceof ConstraintLayout;
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull ConstraintLayout child, @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        // Stays null when the scroll comes from anything other than a refresh layout or a
        // RecyclerView, and in that case the title bar is left alone.
        ViewGroup recyclerView = null;

        if(target instanceof HqwxRefreshLayout) {
            recyclerView = ((HqwxRefreshLayout) target).getRecyclerView();
        } else if(target instanceof RecyclerView) {
            recyclerView = (RecyclerView) target;
        }

        if(recyclerView != null) {
            View toolTitleView = child.findViewById(R.id.view_tool_title);
            View titleBackgroundView = child.findViewById(R.id.title_background);
            if(toolTitleView != null && titleBackgroundView != null) {
                View view = recyclerView.findViewById(R.id.iv_author_avatar);
                // Defaults to true, so the title is shown when the list holds no avatar view.
                boolean isTopBarVisible = true;
                if(view != null) {
                    Rect rect = new Rect();
                    view.getGlobalVisibleRect(rect);
                    // True once the avatar's visible rectangle ends at or above the window's top
                    // edge. For example, a bottom of 120 px keeps the title hidden, and a bottom
                    // of 0 or less shows it.
                    isTopBarVisible = (rect.bottom <= 0);
                }
                // Looked up in the whole coordinator, not only in the child.
                ImageView backView = coordinatorLayout.findViewById(R.id.icon_back);
                if(isTopBarVisible) {
                    toolTitleView.setVisibility(View.VISIBLE);
                    titleBackgroundView.setVisibility(View.VISIBLE);
                    backView.setVisibility(View.VISIBLE);
                    backView.setImageResource(R.mipmap.common_back);
                } else {
                    // Only the tool title is hidden; the background and the back icon keep
                    // whatever visibility they already have.
                    toolTitleView.setVisibility(View.INVISIBLE);
                }
            }
        }

        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull ConstraintLayout child, @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        return true;
    }
}
