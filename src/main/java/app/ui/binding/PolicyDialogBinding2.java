/*
 * Binds the splash_dialog_policy layout, a LinearLayout root whose required children are a
 * LinearLayout panel, four TextViews and a MediumBoldTextView. inflate builds the tree unattached,
 * adds it to the parent on request and calls bind. bind resolves the six ids one by one in
 * constructor order and throws NullPointerException naming the first view it fails to find, so a
 * binding returned by bind has every field non-null.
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
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;

public final class PolicyDialogBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Typed LinearLayout, so the view carrying common_dialog_bottom_panel must be a LinearLayout
     * or a subclass; any other type throws ClassCastException in bind.
     */
    @NonNull
    public final LinearLayout commonDialogBottomPanel;

    /**
     * The name is used as spelled: the lookup uses id tv_cacel and error messages say tvCacel.
     */
    @NonNull
    public final TextView tvCacel;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvSubMessage;

    @NonNull
    public final TextView tvSure;

    @NonNull
    public final MediumBoldTextView tvTitle;

    public PolicyDialogBinding2(@NonNull LinearLayout rootView,
            @NonNull LinearLayout commonDialogBottomPanel, @NonNull TextView tvCacel,
            @NonNull TextView tvMessage, @NonNull TextView tvSubMessage, @NonNull TextView tvSure,
            @NonNull MediumBoldTextView tvTitle) {
        this.rootView = rootView;
        this.commonDialogBottomPanel = commonDialogBottomPanel;
        this.tvCacel = tvCacel;
        this.tvMessage = tvMessage;
        this.tvSubMessage = tvSubMessage;
        this.tvSure = tvSure;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PolicyDialogBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PolicyDialogBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached returns the LinearLayout root itself for bind to cast;
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.splash_dialog_policy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PolicyDialogBinding2 bind(@NonNull View rootView) {
        // missingId holds the name of the view being looked up when the block is left by break
        String missingId;
        lookup: {
            missingId = "commonDialogBottomPanel";
            // All ids here come from com.velrono.data.R except tv_cacel, which comes from the app R.
            LinearLayout commonDialogBottomPanel = rootView.findViewById(com.velrono.data.R.id.common_dialog_bottom_panel);
            if (commonDialogBottomPanel == null) {
                break lookup;
            }

            missingId = "tvCacel";
            TextView tvCacel = rootView.findViewById(R.id.tv_cacel);
            if (tvCacel == null) {
                break lookup;
            }

            missingId = "tvMessage";
            // tv_message, tv_sub_message and tv_sure only need to be TextViews or subclasses of
            // TextView.
            TextView tvMessage = rootView.findViewById(com.velrono.data.R.id.tv_message);
            if (tvMessage == null) {
                break lookup;
            }

            missingId = "tvSubMessage";
            TextView tvSubMessage = rootView.findViewById(com.velrono.data.R.id.tv_sub_message);
            if (tvSubMessage == null) {
                break lookup;
            }

            missingId = "tvSure";
            TextView tvSure = rootView.findViewById(com.velrono.data.R.id.tv_sure);
            if (tvSure == null) {
                break lookup;
            }

            missingId = "tvTitle";
            // tv_title must hold a MediumBoldTextView; a plain TextView with that id throws
            // ClassCastException rather than breaking out of the block.
            MediumBoldTextView tvTitle = rootView.findViewById(com.velrono.data.R.id.tv_title);
            if (tvTitle == null) {
                break lookup;
            }

            // Reached only when all six lookups returned non-null; the root cast to LinearLayout
            // runs after them, so a wrong root type surfaces as ClassCastException here.
            return new PolicyDialogBinding2((LinearLayout) rootView, commonDialogBottomPanel,
                    tvCacel, tvMessage, tvSubMessage, tvSure, tvTitle);
        }
        // For example, a tree with the panel present but no tv_cacel ends with "Missing required
        // view with ID: tvCacel", and the other four ids are never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
