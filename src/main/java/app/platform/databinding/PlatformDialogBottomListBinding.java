/*
 * Binds the bottom list dialog layout, whose LinearLayout root holds an inner container, a
 * RecyclerView and a cancel text. `inflate` builds the tree, attaches it only on request and then
 * calls `bind`, which finds the three children by id in order. The finished object exposes those
 * views and the root through final fields.
 */
package app.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.R;

public final class PlatformDialogBottomListBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView textCancel;

    /**
     * Stores the references without checks; only `bind` confirms the views exist.
     */
    public PlatformDialogBottomListBinding(@NonNull final LinearLayout rootView,
            @NonNull final LinearLayout container, @NonNull final RecyclerView recyclerView,
            @NonNull final TextView textCancel) {
        this.rootView = rootView;
        this.container = container;
        this.recyclerView = recyclerView;
        this.textCancel = textCancel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PlatformDialogBottomListBinding inflate(@NonNull final LayoutInflater inflater) {
        // Uses no parent and no attachment, so the caller must add `getRoot()` to a container
        // itself.
        return PlatformDialogBottomListBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static PlatformDialogBottomListBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot stays false so the new root is returned for `bind`. The parent only
        // supplies LayoutParams, and it must be non-null when attachToParent is true because
        // `addView` is then called on it.
        final View root = inflater.inflate(R.layout.platform_dialog_bottom_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlatformDialogBottomListBinding bind(@NonNull final View rootView) {
        // Each required child is looked up in turn; the first missing one is named in the exception.
        String missingId;
        views: {
            missingId = "container";
            // The lookup runs from the root down, so the inner container is a separate
            // LinearLayout from rootView, unless the root itself carries the container id.
            final LinearLayout container = rootView.findViewById(R.id.container);
            if (container == null) {
                break views;
            }

            missingId = "recyclerView";
            final RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
            if (recyclerView == null) {
                break views;
            }

            missingId = "textCancel";
            // The cancel text is checked last; if both it and the container are absent, only
            // container is named.
            final TextView textCancel = rootView.findViewById(R.id.text_cancel);
            if (textCancel == null) {
                break views;
            }

            // The cast requires a LinearLayout root; any other type throws ClassCastException
            // after the three lookups succeed.
            return new PlatformDialogBottomListBinding((LinearLayout) rootView, container,
                    recyclerView, textCancel);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
