/*
 * Binds a layout whose ConstraintLayout root holds an ImageButton, an EditText and a TextView.
 * inflate builds the tree and hands its root to bind. bind looks each child up by ID and
 * constructs the binding only once all three are present. The fields are final, so one binding
 * always refers to the same four views.
 */
package app.account.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.account.R;

/**
 * A view binding class for the layout/account_widget_search.xml
 */
public final class SearchBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageButton clearInputButton;

    @NonNull
    public final EditText searchEditText;

    @NonNull
    public final TextView cancelTextView;

    public SearchBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton clearInputButton, @NonNull EditText searchEditText,
            @NonNull TextView cancelTextView) {
        this.rootView = rootView;
        this.clearInputButton = clearInputButton;
        this.searchEditText = searchEditText;
        this.cancelTextView = cancelTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with no parent; the caller is responsible for attaching the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with attachToRoot false gives the root layout params from that parent
        // while still returning the root rather than the parent.
        View root = inflater.inflate(R.layout.account_widget_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchBinding bind(@NonNull View rootView) {
        // Records which lookup is in progress so the single throw after the labeled block can
        // report it.
        String missingId;
        missingId: {
            missingId = "btnClearInput";
            ImageButton clearInputButton = rootView.findViewById(R.id.btn_clear_input);
            if (clearInputButton == null) {
                break missingId;
            }

            missingId = "etSearch";
            EditText searchEditText = rootView.findViewById(R.id.et_search);
            if (searchEditText == null) {
                break missingId;
            }

            missingId = "tvCancel";
            TextView cancelTextView = rootView.findViewById(R.id.tv_cancel);
            if (cancelTextView == null) {
                break missingId;
            }

            return new SearchBinding((ConstraintLayout) rootView, clearInputButton, searchEditText,
                    cancelTextView);
        }
        // If the EditText lookup fails, for instance, the button lookup has already passed and the
        // message ends with etSearch.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
