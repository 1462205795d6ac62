/*
 * Binds a layout whose LinearLayout root contains one ImageView. Both inflate overloads go through
 * bind, which finds that ImageView by ID or throws naming it.
 */
package app.account.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.account.R;

/**
 * A view binding class for the layout/account_item_chooose_header_list.xml
 */
public final class ItemChooseHeaderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView itemHeaderImage;

    /**
     * Plain holder; bind is the checked entry point that supplies both views.
     */
    public ItemChooseHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView itemHeaderImage) {
        this.rootView = rootView;
        this.itemHeaderImage = itemHeaderImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChooseHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChooseHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflated root is returned and can be passed to bind; the
        // parent still shapes its layout params.
        View root = inflater.inflate(R.layout.account_item_chooose_header_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChooseHeaderBinding bind(@NonNull View rootView) {
        String missingId;
        missingId: {
            missingId = "itemHeaderImage";
            ImageView itemHeaderImage = rootView.findViewById(R.id.item_header_image);
            if (itemHeaderImage == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout, or the cast throws ClassCastException.
            return new ItemChooseHeaderBinding((LinearLayout) rootView, itemHeaderImage);
        }
        // Reachable only through the single break, so the message always ends in itemHeaderImage.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
