/*
 * Holds typed references to the thirteen child views of the common dialog layout and to its
 * LinearLayout root. `inflate` creates the tree from the layout resource, can add it to a parent,
 * and then hands the root to `bind`. `bind` resolves each child by id in a fixed order and either
 * builds the binding or throws, naming the id it could not find. The three buttons, the three
 * dividers, the four panels and the title, message and tips texts are then reached through the
 * public final fields.
 */
package app.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.R;

public final class CommonDialogBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button leftButton;

    @NonNull
    public final Button rightButton;

    @NonNull
    public final LinearLayout bottomPanel;

    @NonNull
    public final ScrollView contentPanel;

    @NonNull
    public final FrameLayout customContainer;

    @NonNull
    public final FrameLayout customPanel;

    @NonNull
    public final View dividerTop;

    @NonNull
    public final Button middleButton;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View dividerLeft;

    @NonNull
    public final View dividerRight;

    /**
     * Assigns each reference once and makes no null checks. Because the fields are final, a
     * binding keeps pointing at the views it was built with for its whole life.
     */
    public CommonDialogBinding(@NonNull final LinearLayout rootView,
            @NonNull final Button leftButton, @NonNull final Button rightButton,
            @NonNull final LinearLayout bottomPanel, @NonNull final ScrollView contentPanel,
            @NonNull final FrameLayout customContainer, @NonNull final FrameLayout customPanel,
            @NonNull final View dividerTop, @NonNull final Button middleButton,
            @NonNull final TextView tvMessage, @NonNull final TextView tvTips,
            @NonNull final TextView tvTitle, @NonNull final View dividerLeft,
            @NonNull final View dividerRight) {
        this.rootView = rootView;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.bottomPanel = bottomPanel;
        this.contentPanel = contentPanel;
        this.customContainer = customContainer;
        this.customPanel = customPanel;
        this.dividerTop = dividerTop;
        this.middleButton = middleButton;
        this.tvMessage = tvMessage;
        this.tvTips = tvTips;
        this.tvTitle = tvTitle;
        this.dividerLeft = dividerLeft;
        this.dividerRight = dividerRight;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CommonDialogBinding inflate(@NonNull final LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller must add `getRoot()` to a
        // container itself.
        return CommonDialogBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static CommonDialogBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The parent only supplies LayoutParams here. Attaching is done by hand below, because
        // inflating with attachToRoot true would return the parent instead of the new root.
        final View root = inflater.inflate(R.layout.platform_dialog_common, parent, false);
        if (attachToParent) {
            // This step requires a non-null parent whenever attachToParent is true, or `addView`
            // throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonDialogBinding bind(@NonNull final View rootView) {
        // Each required child is looked up in turn; the first missing one is named in the exception.
        String missingId;
        views: {
            // The recorded name comes from the layout id, not from the field. A failure of this
            // lookup, which fills leftButton, reports commentDialogLeftButton.
            missingId = "commentDialogLeftButton";
            final Button leftButton = rootView.findViewById(R.id.comment_dialog_left_button);
            if (leftButton == null) {
                break views;
            }

            missingId = "commentDialogRightButton";
            final Button rightButton = rootView.findViewById(R.id.comment_dialog_right_button);
            if (rightButton == null) {
                break views;
            }

            missingId = "commonDialogBottomPanel";
            final LinearLayout bottomPanel = rootView.findViewById(R.id.common_dialog_bottom_panel);
            if (bottomPanel == null) {
                break views;
            }

            missingId = "commonDialogContentPanel";
            final ScrollView contentPanel = rootView.findViewById(R.id.common_dialog_content_panel);
            if (contentPanel == null) {
                break views;
            }

            missingId = "commonDialogCustom";
            // The customContainer field is filled from common_dialog_custom, while customPanel
            // below comes from the separate common_dialog_custom_panel id. If the container is
            // absent, the message says commonDialogCustom.
            final FrameLayout customContainer = rootView.findViewById(R.id.common_dialog_custom);
            if (customContainer == null) {
                break views;
            }

            missingId = "commonDialogCustomPanel";
            final FrameLayout customPanel = rootView.findViewById(R.id.common_dialog_custom_panel);
            if (customPanel == null) {
                break views;
            }

            missingId = "commonDialogDivider";
            // The dividerTop field comes from the common_dialog_divider id, so an error naming
            // commonDialogDivider refers to this field.
            final View dividerTop = rootView.findViewById(R.id.common_dialog_divider);
            if (dividerTop == null) {
                break views;
            }

            missingId = "commonDialogMiddleButton";
            final Button middleButton = rootView.findViewById(R.id.common_dialog_middle_button);
            if (middleButton == null) {
                break views;
            }

            missingId = "commonDialogTvMessage";
            final TextView tvMessage = rootView.findViewById(R.id.common_dialog_tv_message);
            if (tvMessage == null) {
                break views;
            }

            missingId = "commonDialogTvTips";
            final TextView tvTips = rootView.findViewById(R.id.common_dialog_tv_tips);
            if (tvTips == null) {
                break views;
            }

            missingId = "commonDialogTvTitle";
            final TextView tvTitle = rootView.findViewById(R.id.common_dialog_tv_title);
            if (tvTitle == null) {
                break views;
            }

            missingId = "commonDividerLeft";
            // The left and right dividers are looked up last, so they are reported only when every
            // earlier view exists.
            final View dividerLeft = rootView.findViewById(R.id.common_divider_left);
            if (dividerLeft == null) {
                break views;
            }

            missingId = "commonDividerRight";
            final View dividerRight = rootView.findViewById(R.id.common_divider_right);
            if (dividerRight == null) {
                break views;
            }

            // For example, if only common_divider_right is absent, the first twelve lookups
            // succeed, missingId ends as commonDividerRight and the throw runs instead of this
            // line. The cast requires the root to be a LinearLayout.
            return new CommonDialogBinding((LinearLayout) rootView, leftButton, rightButton,
                    bottomPanel, contentPanel, customContainer, customPanel, dividerTop,
                    middleButton, tvMessage, tvTips, tvTitle, dividerLeft, dividerRight);
        }
        // Each break from the labeled block lands here, so the message carries the last name
        // assigned before the failed lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
