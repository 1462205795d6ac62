/*
 * Wraps the empty-item layout, whose root is itself a LoadingDataStatusView, so the binding holds
 * only that root and does no child lookups. Both inflate overloads end in bind, which checks for
 * null and then casts.
 */
package app.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.R;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;

public final class EmptyItemBinding implements ViewBinding {
    @NonNull
    public final LoadingDataStatusView rootView;

    public EmptyItemBinding(@NonNull LoadingDataStatusView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LoadingDataStatusView getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent without attaching lets the inflater give the root the parent's layout
        // params; when attachToParent is true, parent must be non-null for the addView call.
        View root = inflater.inflate(R.layout.platform_item_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyItemBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new EmptyItemBinding((LoadingDataStatusView) rootView);
    }
}
