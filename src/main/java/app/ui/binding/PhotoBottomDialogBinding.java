/*
 * Inflates a bottom list dialog layout with camera, gallery and cancel text options and binds them
 * to final fields. Either inflate overload funnels into bind, which looks up camera, then cancel,
 * then gallery, and builds the holder only when all three exist; otherwise it throws, naming the
 * first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.apps.R;

public final class PhotoBottomDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView textCamera;

    @NonNull
    public final TextView textCancel;

    @NonNull
    public final TextView textFromGallery;

    /**
     * Parameter order matches the field order (camera, cancel, gallery), the same order in which
     * bind looks them up.
     */
    public PhotoBottomDialogBinding(@NonNull LinearLayout root, @NonNull TextView textCamera,
            @NonNull TextView textCancel, @NonNull TextView textFromGallery) {
        this.root = root;
        this.textCamera = textCamera;
        this.textCancel = textCancel;
        this.textFromGallery = textFromGallery;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static PhotoBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root without layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhotoBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives the root layout params only; attaching is done by addView below and
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.photo_bottom_list_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhotoBottomDialogBinding bind(@NonNull View rootView) {
        String missingId;
        // For example, if text_camera is present but the cancel ID is not found, missingId becomes
        // textCancel and the gallery view is never looked up.
        missingId: {
            TextView textCamera = rootView.findViewById(R.id.text_camera);
            if (textCamera == null) {
                missingId = "textCamera";
                break missingId;
            }
            // text_cancel resolves through the com.velrono.data resource class, while the other two
            // IDs come from this module's R.
            TextView textCancel = rootView.findViewById(com.velrono.data.R.id.text_cancel);
            if (textCancel == null) {
                missingId = "textCancel";
                break missingId;
            }
            TextView textFromGallery = rootView.findViewById(R.id.text_from_gallery);
            if (textFromGallery == null) {
                missingId = "textFromGallery";
                break missingId;
            }
            // The root must be a LinearLayout, or the cast throws ClassCastException.
            return new PhotoBottomDialogBinding((LinearLayout) rootView, textCamera, textCancel,
                    textFromGallery);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
