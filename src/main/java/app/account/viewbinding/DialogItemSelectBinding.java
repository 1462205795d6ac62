/*
 * Binds a layout whose RelativeLayout root holds one TextView. Either inflate overload reaches
 * bind, which looks that TextView up by ID and throws NullPointerException naming it when it is
 * absent.
 */
package app.account.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.account.R;

/**
 * A view binding class for the layout/account_dialog_item_select.xml
 */
public final class DialogItemSelectBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView textItemName;

    /**
     * Takes the views as given; only bind checks that the TextView was found.
     */
    public DialogItemSelectBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView textItemName) {
        this.rootView = rootView;
        this.textItemName = textItemName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogItemSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogItemSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached and then calling addView keeps the returned view the root itself,
        // which the RelativeLayout cast in bind depends on.
        View root = inflater.inflate(R.layout.account_dialog_item_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogItemSelectBinding bind(@NonNull View rootView) {
        String missingId;
        missingId: {
            missingId = "textItemName";
            TextView textItemName = rootView.findViewById(R.id.text_item_name);
            if (textItemName == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root passed in is not a RelativeLayout.
            return new DialogItemSelectBinding((RelativeLayout) rootView, textItemName);
        }
        // The only way here is the single break above, so missingId is always textItemName in this
        // class.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
