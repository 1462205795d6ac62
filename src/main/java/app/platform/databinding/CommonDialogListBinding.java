/*
 * Binds the list dialog layout, whose LinearLayout root holds a title, a message and a
 * RecyclerView. `inflate` builds the tree and calls `bind`, which resolves the three children by
 * id in order. The returned object keeps them in final fields, so callers can reach them
 * repeatedly without searching the tree again.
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
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;

public final class CommonDialogListBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView dialogMessage;

    @NonNull
    public final MediumBoldTextView dialogTitle;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Stores the three children and the root without checking them. `bind` is the path that
     * guarantees they were found in the inflated tree.
     */
    public CommonDialogListBinding(@NonNull final LinearLayout rootView,
            @NonNull final TextView dialogMessage, @NonNull final MediumBoldTextView dialogTitle,
            @NonNull final RecyclerView recyclerView) {
        this.rootView = rootView;
        this.dialogMessage = dialogMessage;
        this.dialogTitle = dialogTitle;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CommonDialogListBinding inflate(@NonNull final LayoutInflater inflater) {
        // No parent is given, so the root carries no LayoutParams from the XML until a caller adds
        // it somewhere.
        return CommonDialogListBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static CommonDialogListBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot is false so the inflated root comes back rather than the parent. The
        // optional attachment follows and needs a non-null parent when attachToParent is true.
        final View root = inflater.inflate(R.layout.platform_dialog_common_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonDialogListBinding bind(@NonNull final View rootView) {
        // Each required child is looked up in turn; the first missing one is named in the exception.
        String missingId;
        views: {
            missingId = "dialogMessage";
            // The message is checked before the title and the list. If both dialog_message and
            // dialog_title are absent, the exception names dialogMessage.
            final TextView dialogMessage = rootView.findViewById(R.id.dialog_message);
            if (dialogMessage == null) {
                break views;
            }

            missingId = "dialogTitle";
            final MediumBoldTextView dialogTitle = rootView.findViewById(R.id.dialog_title);
            if (dialogTitle == null) {
                break views;
            }

            missingId = "recyclerView";
            // The RecyclerView id is recycler_view. Because `findViewById` searches the root's
            // whole subtree, a nested view with that id would be matched too.
            final RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
            if (recyclerView == null) {
                break views;
            }

            // The cast requires the bound root to be a LinearLayout; any other type throws
            // ClassCastException after all three children are found.
            return new CommonDialogListBinding((LinearLayout) rootView, dialogMessage, dialogTitle,
                    recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
