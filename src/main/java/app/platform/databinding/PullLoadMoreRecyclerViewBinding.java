/*
 * Binds the pull-to-load-more layout, a FrameLayout that holds a footer view and an inner
 * RecyclerView. `inflate` builds the tree and calls `bind`. `bind` finds the footer view by id,
 * wraps it in its own FooterLayoutBinding, and then finds the RecyclerView. The result gives
 * callers the list and the footer's binding through final fields.
 */
package app.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.R;

public final class PullLoadMoreRecyclerViewBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FooterLayoutBinding footer;

    @NonNull
    public final RecyclerView innerRecyclerView;

    /**
     * The footer is held as a nested binding rather than a plain view, so its children are reached
     * through footer.
     */
    public PullLoadMoreRecyclerViewBinding(@NonNull final FrameLayout rootView,
            @NonNull final FooterLayoutBinding footer,
            @NonNull final RecyclerView innerRecyclerView) {
        this.rootView = rootView;
        this.footer = footer;
        this.innerRecyclerView = innerRecyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PullLoadMoreRecyclerViewBinding inflate(
            @NonNull final LayoutInflater inflater) {
        // Inflates without a parent or attachment; the caller adds the root to a container.
        return PullLoadMoreRecyclerViewBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static PullLoadMoreRecyclerViewBinding inflate(
            @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // attachToRoot is false so the FrameLayout root itself is returned for binding. When
        // attachToParent is true, parent must be non-null because `addView` is called on it.
        final View root = inflater.inflate(R.layout.platform_widget_pull_loadmore_recyclerview,
                parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PullLoadMoreRecyclerViewBinding bind(@NonNull final View rootView) {
        // Each required child is looked up in turn; the first missing one is named in the exception.
        String missingId;
        views: {
            missingId = "footerView";
            // The footer view found here becomes the root that `FooterLayoutBinding.bind` works
            // on.
            final View footerView = rootView.findViewById(R.id.footerView);
            if (footerView == null) {
                break views;
            }
            // The nested `bind` runs before the RecyclerView lookup. Any failure inside it
            // propagates from that call instead of reaching the throw below.
            final FooterLayoutBinding footer = FooterLayoutBinding.bind(footerView);

            missingId = "innerRecyclerView";
            // Runs only after the footer was found and bound. A missing inner_recycler_view is
            // reported as innerRecyclerView.
            final RecyclerView innerRecyclerView = rootView.findViewById(R.id.inner_recycler_view);
            if (innerRecyclerView == null) {
                break views;
            }

            // The cast requires the root to be a FrameLayout.
            return new PullLoadMoreRecyclerViewBinding((FrameLayout) rootView, footer,
                    innerRecyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
