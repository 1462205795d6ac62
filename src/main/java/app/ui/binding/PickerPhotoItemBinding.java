/*
 * Holds final references to the root SquareItemLayout of the __picker_item_photo layout and its
 * three children: a cover view, the photo image and a selection marker. inflate creates the tree
 * and hands its root to bind. bind checks the three ids in order, then builds the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.apps.R;
import com.lorlanex.android.apps.photopicker.widget.SquareItemLayout;

public final class PickerPhotoItemBinding implements ViewBinding {
    @NonNull
    public final SquareItemLayout rootLayout;
    @NonNull
    public final View coverView;
    @NonNull
    public final ImageView photoImage;
    @NonNull
    public final ImageView selectedImage;

    public PickerPhotoItemBinding(@NonNull SquareItemLayout rootLayout,
                                  @NonNull View coverView,
                                  @NonNull ImageView photoImage,
                                  @NonNull ImageView selectedImage) {
        this.rootLayout = rootLayout;
        this.coverView = coverView;
        this.photoImage = photoImage;
        this.selectedImage = selectedImage;
    }

    @NonNull
    public static PickerPhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PickerPhotoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attached) {
        // Inflated detached so bind gets the item root; it is added to parent only when attached
        // is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.__picker_item_photo, parent, false);
        if (attached) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public SquareItemLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static PickerPhotoItemBinding bind(@NonNull View rootView) {
        String missingId;
        // Kept as a plain View, so any view type with the cover id is accepted.
        View coverView = rootView.findViewById(R.id.cover);
        if (coverView == null) {
            missingId = "cover";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        ImageView ivPhoto = rootView.findViewById(R.id.iv_photo);
        if (ivPhoto == null) {
            missingId = "ivPhoto";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        ImageView vSelected = rootView.findViewById(R.id.v_selected);
        if (vSelected == null) {
            missingId = "vSelected";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The layout's root must be a
        // com.lorlanex.android.apps.photopicker.widget.SquareItemLayout or a subclass; any other
        // root throws ClassCastException here after all three lookups succeed.
        return new PickerPhotoItemBinding((SquareItemLayout) rootView, coverView, ivPhoto, vSelected);
    }
}
