/*
 * Binds the pull-refresh footer layout, which is inflated directly into a given parent that then
 * serves as the binding's root. `bind` finds the loading row, the no-more view, the progress bar
 * and the title text inside that parent. It wraps the no-more view in a nested NoMoreBinding, so
 * callers reach its children through noMore.
 */
package app.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.R;

public final class PullRefreshFooterBinding implements ViewBinding {

    @NonNull
    public final View rootView;

    @NonNull
    public final LinearLayout loading;

    @NonNull
    public final NoMoreBinding noMore;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView textTitle;

    public PullRefreshFooterBinding(@NonNull final View rootView,
            @NonNull final LinearLayout loading, @NonNull final NoMoreBinding noMore,
            @NonNull final ProgressBar progressBar, @NonNull final TextView textTitle) {
        this.rootView = rootView;
        this.loading = loading;
        this.noMore = noMore;
        this.progressBar = progressBar;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    /**
     * A parent is mandatory, because the inflated views are placed into it and it is returned as
     * the root.
     */
    @NonNull
    public static PullRefreshFooterBinding inflate(@NonNull final LayoutInflater inflater,
            @NonNull final ViewGroup parent) {
        // The @NonNull annotation does not stop a null at run time, so this check throws a
        // NullPointerException named parent before inflating.
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        // With a non-null parent, the two-argument `inflate` attaches the views and returns the
        // parent. `bind` therefore searches the whole parent, including any children it already
        // had.
        inflater.inflate(R.layout.platform_widget_pull_refresh_view_footer, parent);
        return bind(parent);
    }

    @NonNull
    public static PullRefreshFooterBinding bind(@NonNull final View rootView) {
        // Each required child is looked up in turn; the first missing one is named in the exception.
        String missingId;
        views: {
            missingId = "layoutLoading";
            final LinearLayout loading = rootView.findViewById(R.id.layout_loading);
            if (loading == null) {
                break views;
            }

            missingId = "layoutNoMore";
            // The view found here is the root handed to `NoMoreBinding.bind`, and only that
            // binding is stored.
            final View noMoreView = rootView.findViewById(R.id.layout_no_more);
            if (noMoreView == null) {
                break views;
            }
            // The nested `bind` runs before the progress bar and title lookups, so a failure
            // inside it surfaces first and never reaches the throw below.
            final NoMoreBinding noMore = NoMoreBinding.bind(noMoreView);

            missingId = "progressBar";
            final ProgressBar progressBar = rootView.findViewById(R.id.progress_bar);
            if (progressBar == null) {
                break views;
            }

            missingId = "textTitle";
            final TextView textTitle = rootView.findViewById(R.id.text_title);
            if (textTitle == null) {
                break views;
            }

            // No cast is applied, so the root may be any View type.
            return new PullRefreshFooterBinding(rootView, loading, noMore, progressBar, textTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
