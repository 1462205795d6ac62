/*
 * Binds a layout whose RelativeLayout root holds an ImageView, an EditText and a CheckBox. The
 * inflate overloads create the view tree, and bind resolves each child by ID in declared order. It
 * builds the binding only when all three are found. The first null lookup ends the search and
 * surfaces as a NullPointerException carrying that view's name.
 */
package app.account.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.account.R;

/**
 * A view binding class for the layout/account_widget_edit_text_layout.xml
 */
public final class EditTextLayoutBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView clearImageView;

    @NonNull
    public final EditText editText;

    @NonNull
    public final CheckBox showPasswordStateImage;

    public EditTextLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView clearImageView, @NonNull EditText editText,
            @NonNull CheckBox showPasswordStateImage) {
        this.rootView = rootView;
        this.clearImageView = clearImageView;
        this.editText = editText;
        this.showPasswordStateImage = showPasswordStateImage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for a detached inflation: with no parent, nothing is attached and no
        // parent-derived layout params are produced.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.account_widget_edit_text_layout, parent, false);
        // Calling with attachToParent true requires a non-null parent, since the parent is
        // dereferenced here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditTextLayoutBinding bind(@NonNull View rootView) {
        String missingId;
        missingId: {
            // Updating missingId before each findViewById is what lets the shared throw name the
            // failing lookup.
            missingId = "clearImgView";
            ImageView clearImageView = rootView.findViewById(R.id.clear_img_view);
            if (clearImageView == null) {
                break missingId;
            }

            missingId = "editText";
            EditText editText = rootView.findViewById(R.id.edit_text);
            if (editText == null) {
                break missingId;
            }

            missingId = "showPasswordStateImage";
            CheckBox showPasswordStateImage = rootView.findViewById(R.id.show_password_state_image);
            if (showPasswordStateImage == null) {
                break missingId;
            }

            return new EditTextLayoutBinding((RelativeLayout) rootView, clearImageView, editText,
                    showPasswordStateImage);
        }
        // For example, a layout lacking the CheckBox passes the first two lookups, breaks with
        // missingId set to showPasswordStateImage, and throws with that name appended.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
