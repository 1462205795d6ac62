/*
 * Binds the end-of-list row: two plain Views on either side of a tips TextView inside a
 * ConstraintLayout root. inflate passes the new root to bind, which looks up line_end, line_start
 * and tv_no_more_tips in that order and builds the binding only if all three exist.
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

public final class NoMoreBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View lineEnd;

    @NonNull
    public final View lineStart;

    @NonNull
    public final TextView tvNoMoreTips;

    public NoMoreBinding(@NonNull ConstraintLayout rootView, @NonNull View lineEnd,
            @NonNull View lineStart, @NonNull TextView tvNoMoreTips) {
        this.rootView = rootView;
        this.lineEnd = lineEnd;
        this.lineStart = lineStart;
        this.tvNoMoreTips = tvNoMoreTips;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NoMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NoMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Using the parent only for layout params and attaching by hand keeps root as the inflated
        // view; with attachToParent true, a null parent cannot be used.
        View root = inflater.inflate(R.layout.platform_item_no_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NoMoreBinding bind(@NonNull View rootView) {
        // Name of the view being looked up; reported when it is missing.
        String missingId;
        missingId: {
            missingId = "lineEnd";
            // lineEnd and lineStart stay untyped Views, so no cast is done and any view class
            // carrying these IDs is accepted.
            View lineEnd = rootView.findViewById(R.id.line_end);
            if (lineEnd == null) {
                break missingId;
            }

            missingId = "lineStart";
            View lineStart = rootView.findViewById(R.id.line_start);
            if (lineStart == null) {
                break missingId;
            }

            missingId = "tvNoMoreTips";
            TextView tvNoMoreTips = (TextView) rootView.findViewById(R.id.tv_no_more_tips);
            if (tvNoMoreTips == null) {
                break missingId;
            }

            // If line_start is absent, for example, the break skips this constructor and the NPE
            // message ends in lineStart, even though line_end was already found.
            return new NoMoreBinding((ConstraintLayout) rootView, lineEnd, lineStart, tvNoMoreTips);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
