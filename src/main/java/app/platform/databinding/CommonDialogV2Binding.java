/*
 * Binds the second common dialog layout, a ConstraintLayout with a top image, a close icon, a
 * title, a message and a sub-message, a custom panel, a content panel, an options row with left
 * and right texts, dividers and a Barrier. `inflate` creates the tree and passes the root to
 * `bind`. `bind` looks up all thirteen children by id in a fixed order and throws on the first
 * absent one. Callers reach the views through the public final fields, so they do not repeat the
 * lookups.
 */
package app.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.R;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;

public final class CommonDialogV2Binding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final View dividerCommon;

    @NonNull
    public final FrameLayout customPanel;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivTopImage;

    @NonNull
    public final LinearLayout contentPanel;

    @NonNull
    public final LinearLayout optionsContainer;

    @NonNull
    public final TextView tvLeft;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvRight;

    @NonNull
    public final TextView tvSubMessage;

    @NonNull
    public final MediumBoldTextView tvTitle;

    @NonNull
    public final View dividerVertical;

    /**
     * Only assigns the fields. Null checks and type checks happen in `bind`, not here, so direct
     * construction relies on the caller.
     */
    public CommonDialogV2Binding(@NonNull final ConstraintLayout rootView,
            @NonNull final Barrier barrier, @NonNull final View dividerCommon,
            @NonNull final FrameLayout customPanel, @NonNull final ImageView ivClose,
            @NonNull final ImageView ivTopImage, @NonNull final LinearLayout contentPanel,
            @NonNull final LinearLayout optionsContainer, @NonNull final TextView tvLeft,
            @NonNull final TextView tvMessage, @NonNull final TextView tvRight,
            @NonNull final TextView tvSubMessage, @NonNull final MediumBoldTextView tvTitle,
            @NonNull final View dividerVertical) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.dividerCommon = dividerCommon;
        this.customPanel = customPanel;
        this.ivClose = ivClose;
        this.ivTopImage = ivTopImage;
        this.contentPanel = contentPanel;
        this.optionsContainer = optionsContainer;
        this.tvLeft = tvLeft;
        this.tvMessage = tvMessage;
        this.tvRight = tvRight;
        this.tvSubMessage = tvSubMessage;
        this.tvTitle = tvTitle;
        this.dividerVertical = dividerVertical;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CommonDialogV2Binding inflate(@NonNull final LayoutInflater inflater) {
        // Inflates detached from any parent; the root gets no parent-derived LayoutParams until a
        // caller adds it.
        return CommonDialogV2Binding.inflate(inflater, null, false);
    }

    @NonNull
    public static CommonDialogV2Binding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The parent is used only to compute LayoutParams for the ConstraintLayout root. Keeping
        // attachToRoot false makes `inflate` return that root, which `bind` needs.
        final View root = inflater.inflate(R.layout.platform__dialog_common_v2, parent, false);
        if (attachToParent) {
            // This step requires a non-null parent whenever attachToParent is true, or `addView`
            // throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonDialogV2Binding bind(@NonNull final View rootView) {
        // Each required child is looked up in turn; the first missing one is named in the exception.
        String missingId;
        views: {
            missingId = "barrier";
            // The Barrier is a ConstraintLayout helper that is found by id like any other child.
            // Its absence alone makes binding fail with the name barrier.
            final Barrier barrier = rootView.findViewById(R.id.barrier);
            if (barrier == null) {
                break views;
            }

            missingId = "commonDialogDivider";
            // The field names differ from the ids in several places: dividerCommon comes from
            // common_dialog_divider, customPanel from fl_custom_panel, contentPanel from
            // ll_content_panel, optionsContainer from ll_contianer_options and dividerVertical
            // from vertical_dialog_divider. The exception message uses the id-based name.
            final View dividerCommon = rootView.findViewById(R.id.common_dialog_divider);
            if (dividerCommon == null) {
                break views;
            }

            missingId = "flCustomPanel";
            final FrameLayout customPanel = rootView.findViewById(R.id.fl_custom_panel);
            if (customPanel == null) {
                break views;
            }

            missingId = "ivClose";
            final ImageView ivClose = rootView.findViewById(R.id.iv_close);
            if (ivClose == null) {
                break views;
            }

            missingId = "ivTopImage";
            final ImageView ivTopImage = rootView.findViewById(R.id.iv_top_image);
            if (ivTopImage == null) {
                break views;
            }

            missingId = "llContentPanel";
            final LinearLayout contentPanel = rootView.findViewById(R.id.ll_content_panel);
            if (contentPanel == null) {
                break views;
            }

            missingId = "llContianerOptions";
            // For example, if this id is missing but every earlier one exists, the exception
            // message ends with llContianerOptions, spelled as it is here.
            final LinearLayout optionsContainer = rootView.findViewById(R.id.ll_contianer_options);
            if (optionsContainer == null) {
                break views;
            }

            missingId = "tvLeft";
            final TextView tvLeft = rootView.findViewById(R.id.tv_left);
            if (tvLeft == null) {
                break views;
            }

            missingId = "tvMessage";
            final TextView tvMessage = rootView.findViewById(R.id.tv_message);
            if (tvMessage == null) {
                break views;
            }

            missingId = "tvRight";
            final TextView tvRight = rootView.findViewById(R.id.tv_right);
            if (tvRight == null) {
                break views;
            }

            missingId = "tvSubMessage";
            final TextView tvSubMessage = rootView.findViewById(R.id.tv_sub_message);
            if (tvSubMessage == null) {
                break views;
            }

            missingId = "tvTitle";
            final MediumBoldTextView tvTitle = rootView.findViewById(R.id.tv_title);
            if (tvTitle == null) {
                break views;
            }

            missingId = "verticalDialogDivider";
            // This is the last lookup, so it is reported only when the other twelve views were all
            // found.
            final View dividerVertical = rootView.findViewById(R.id.vertical_dialog_divider);
            if (dividerVertical == null) {
                break views;
            }

            // The cast requires the root to be a ConstraintLayout; any other type throws
            // ClassCastException once every child is resolved.
            return new CommonDialogV2Binding((ConstraintLayout) rootView, barrier, dividerCommon,
                    customPanel, ivClose, ivTopImage, contentPanel, optionsContainer, tvLeft,
                    tvMessage, tvRight, tvSubMessage, tvTitle, dividerVertical);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
