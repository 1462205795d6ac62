/*
 * Wraps the fragment_live layout, whose root must be a FrameLayout, in a binding that has no child
 * view fields. inflate creates the tree, and bind only checks and casts the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.apps.R;

public final class LiveBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    public LiveBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_live, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveBinding bind(@NonNull View rootView) {
        // Casting null does not throw, so without this guard a null argument would produce a
        // binding whose root is null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LiveBinding((FrameLayout) rootView);
    }
}
