/*
 * Gives typed access to the expand/collapse layout: a ConstraintLayout root and its single
 * text_expand label. Both inflate overloads funnel into bind, and the one-argument form inflates
 * with no parent and no attachment.
 */
package app.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.R;

public final class ExpandCollapseBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView textExpand;

    public ExpandCollapseBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView textExpand) {
        this.rootView = rootView;
        this.textExpand = textExpand;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExpandCollapseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExpandCollapseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params here; attachment happens afterward
        // through addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.platform_item_expand_collapse_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExpandCollapseBinding bind(@NonNull View rootView) {
        // With one required view, no label block is needed: a missing text_expand throws at once,
        // and a root that is not a ConstraintLayout fails the cast on return with
        // ClassCastException.
        TextView textExpand = (TextView) rootView.findViewById(R.id.text_expand);
        if (textExpand == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("textExpand"));
        }
        return new ExpandCollapseBinding((ConstraintLayout) rootView, textExpand);
    }
}
