/*
 * Inflates a single-title layout whose root is a RelativeLayout and binds the title text to a
 * final field. Bind holds the one lookup that must succeed before the holder is built; otherwise
 * it throws, naming textTitle.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.apps.R;

public final class ItemTitleTextBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final TextView textTitle;

    public ItemTitleTextBinding(@NonNull RelativeLayout root, @NonNull TextView textTitle) {
        this.root = root;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemTitleTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTitleTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params; attachment is the explicit addView, which needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.common_item_title_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTitleTextBinding bind(@NonNull View rootView) {
        String missingId;
        // With one lookup, the labeled block has a single break, taken only when text_title is
        // absent.
        missingId: {
            // text_title comes from the com.velrono.data resource class, not this module's R.
            TextView textTitle = rootView.findViewById(com.velrono.data.R.id.text_title);
            if (textTitle == null) {
                missingId = "textTitle";
                break missingId;
            }
            // The root must be a RelativeLayout, or the cast throws ClassCastException.
            return new ItemTitleTextBinding((RelativeLayout) rootView, textTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
