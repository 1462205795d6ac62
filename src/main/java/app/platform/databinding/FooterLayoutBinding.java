/*
 * Binds the list footer layout: a LinearLayout root holding a load-more RelativeLayout, a progress
 * bar and a text label. inflate builds the view tree and hands it to bind, which resolves the
 * three children by ID and stores them in final fields, so callers reach them without repeated
 * lookups.
 */
package app.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.R;

public final class FooterLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RelativeLayout loadMoreLayout;

    @NonNull
    public final ProgressBar loadMoreProgressBar;

    @NonNull
    public final TextView loadMoreText;

    public FooterLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout loadMoreLayout, @NonNull ProgressBar loadMoreProgressBar,
            @NonNull TextView loadMoreText) {
        this.rootView = rootView;
        this.loadMoreLayout = loadMoreLayout;
        this.loadMoreProgressBar = loadMoreProgressBar;
        this.loadMoreText = loadMoreText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FooterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.platform_include_footer_layout, parent, false);
        // Attaching after inflation, rather than through the inflater, keeps the return value as
        // the inflated root that bind expects; parent must be non-null in this branch.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FooterLayoutBinding bind(@NonNull View rootView) {
        // Name of the view being looked up; reported when it is missing.
        String missingId;
        // Each step records the name it is about to look for before searching, and a break leaves
        // the block with that name still set. For example, if loadMoreLayout and
        // loadMoreProgressBar are found but loadMoreText is not, the message ends in
        // "loadMoreText".
        missingId: {
            missingId = "loadMoreLayout";
            RelativeLayout loadMoreLayout = (RelativeLayout) rootView.findViewById(R.id.loadMoreLayout);
            if (loadMoreLayout == null) {
                break missingId;
            }

            missingId = "loadMoreProgressBar";
            ProgressBar loadMoreProgressBar = (ProgressBar) rootView.findViewById(R.id.loadMoreProgressBar);
            if (loadMoreProgressBar == null) {
                break missingId;
            }

            missingId = "loadMoreText";
            TextView loadMoreText = (TextView) rootView.findViewById(R.id.loadMoreText);
            if (loadMoreText == null) {
                break missingId;
            }

            // Reached only when all three lookups succeed; the cast to LinearLayout throws
            // ClassCastException for any other root type.
            return new FooterLayoutBinding((LinearLayout) rootView, loadMoreLayout,
                    loadMoreProgressBar, loadMoreText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
