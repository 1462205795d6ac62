/*
 * Binds the pull-refresh header layout, a LinearLayout root with a progress bar and a title text.
 * `inflate` builds the tree, attaches it on request and passes the root to `bind`. `bind` resolves
 * both children by id and stores them in final fields for later updates.
 */
package app.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.R;

public final class PullRefreshHeadBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView textTitle;

    /**
     * Only stores the references; `bind` is what ensures they were found.
     */
    public PullRefreshHeadBinding(@NonNull final LinearLayout rootView,
            @NonNull final ProgressBar progressBar, @NonNull final TextView textTitle) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PullRefreshHeadBinding inflate(@NonNull final LayoutInflater inflater) {
        // With no parent, the root gets no parent-derived LayoutParams until a caller adds it.
        return PullRefreshHeadBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static PullRefreshHeadBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Keeping attachToRoot false returns the LinearLayout root rather than the parent. When
        // attachToParent is true, parent must be non-null because `addView` is then called on it.
        final View root = inflater.inflate(R.layout.platform_widget_pull_refresh_view_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PullRefreshHeadBinding bind(@NonNull final View rootView) {
        // Each required child is looked up in turn; the first missing one is named in the exception.
        String missingId;
        views: {
            missingId = "superEasyRefreshHeadProgressBar";
            // The progressBar field is filled from the super_easy_refresh_head_progress_bar id,
            // and the failure message uses that id-based name, not the field name.
            final ProgressBar progressBar = rootView.findViewById(R.id.super_easy_refresh_head_progress_bar);
            if (progressBar == null) {
                break views;
            }

            missingId = "textTitle";
            // The title is looked up second; if both children are absent, only the progress bar's
            // name is reported.
            final TextView textTitle = rootView.findViewById(R.id.text_title);
            if (textTitle == null) {
                break views;
            }

            // The cast requires the root to be a LinearLayout; any other type throws
            // ClassCastException once both children are found.
            return new PullRefreshHeadBinding((LinearLayout) rootView, progressBar, textTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
