/*
 * Holds typed references to an option row's divider and name label, built either by inflating the
 * option layout straight into a parent or by binding an existing view. inflate attaches the
 * layout's views to the parent and then binds the parent itself, so the parent becomes the
 * binding's root and must already exist. bind looks up each required view by ID in order and fails
 * on the first one that is absent.
 */
package app.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.R;

public final class DialogOptionItemBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final View commonDialogDivider;

    @NonNull
    public final TextView tvOptionName;

    public DialogOptionItemBinding(@NonNull View rootView, @NonNull View commonDialogDivider,
            @NonNull TextView tvOptionName) {
        this.rootView = rootView;
        this.commonDialogDivider = commonDialogDivider;
        this.tvOptionName = tvOptionName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogOptionItemBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent is rejected with an NPE before inflating, because the layout's views need
        // a container to land in and that container then serves as the root.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.platform_dialog_option_item, parent);
        return bind(parent);
    }

    @NonNull
    public static DialogOptionItemBinding bind(@NonNull View rootView) {
        // Name of the view being looked up; reported when it is missing.
        String missingId;
        missingId: {
            missingId = "commonDialogDivider";
            View commonDialogDivider = rootView.findViewById(R.id.common_dialog_divider);
            if (commonDialogDivider == null) {
                break missingId;
            }

            missingId = "tvOptionName";
            TextView tvOptionName = (TextView) rootView.findViewById(R.id.tv_option_name);
            if (tvOptionName == null) {
                break missingId;
            }

            return new DialogOptionItemBinding(rootView, commonDialogDivider, tvOptionName);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
