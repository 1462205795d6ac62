/*
 * Gives typed access to the two text views of the accoount_item_recycler_letter layout, whose root
 * is a LinearLayout. The inflate overloads create that tree and pass its root to bind. bind finds
 * tv_catalog and then tv_title, returning an instance or throwing with the name of the first one
 * missing.
 */
package app.account.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.account.R;

public final class LetterItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView tvCatalog;

    @NonNull
    public final TextView tvTitle;

    public LetterItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCatalog,
            @NonNull TextView tvTitle) {
        this.rootLayout = rootView;
        this.tvCatalog = tvCatalog;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LetterItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LetterItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches. When attachToParent is true the root is added by hand, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.accoount_item_recycler_letter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LetterItemBinding bind(@NonNull View rootView) {
        // Name of the first required view that could not be found
        String missingId;
        // missingId is set before each of the two lookups, so a break reports whichever was absent
        // first.
        missingId: {
            missingId = "tvCatalog";
            TextView tvCatalog = rootView.findViewById(R.id.tv_catalog);
            if (tvCatalog == null) {
                break missingId;
            }

            missingId = "tvTitle";
            TextView tvTitle = rootView.findViewById(R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the given root is not a LinearLayout.
            return new LetterItemBinding((LinearLayout) rootView, tvCatalog, tvTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
