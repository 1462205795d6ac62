/*
 * Binds the load-error layout, a FrameLayout root with one title TextView exposed as textTitle.
 * Either inflate overload inflates the layout and passes the new root to bind.
 */
package app.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.R;

public final class LoadErrorBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView textTitle;

    public LoadErrorBinding(@NonNull FrameLayout rootView, @NonNull TextView textTitle) {
        this.rootView = rootView;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only supplies layout params at this point; the root is attached
        // afterward only when asked, and that step needs a non-null parent.
        View root = inflater.inflate(R.layout.platform_item_load_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadErrorBinding bind(@NonNull View rootView) {
        // A missing text_title fails fast with an NPE naming textTitle instead of leaving a null
        // field behind.
        TextView textTitle = (TextView) rootView.findViewById(R.id.text_title);
        if (textTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("textTitle"));
        }
        return new LoadErrorBinding((FrameLayout) rootView, textTitle);
    }
}
