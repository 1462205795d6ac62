/*
 * Gives typed access to the notification tips dialog layout: a FrameLayout root with close and top
 * images, a top ConstraintLayout, a MediumBoldTextView label and two TextViews. inflate builds the
 * tree, optionally attaches it, and passes it to bind, which searches the six IDs in declaration
 * order and stops at the first one absent. The returned binding holds final references, so the
 * lookups happen once per bind.
 */
package app.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.R;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;

public final class NotificationTipsBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivTop;

    @NonNull
    public final ConstraintLayout layoutTop;

    @NonNull
    public final MediumBoldTextView tvLabel;

    @NonNull
    public final TextView tvOpen;

    @NonNull
    public final TextView tvTips;

    public NotificationTipsBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
            @NonNull ImageView ivTop, @NonNull ConstraintLayout layoutTop,
            @NonNull MediumBoldTextView tvLabel, @NonNull TextView tvOpen, @NonNull TextView tvTips) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivTop = ivTop;
        this.layoutTop = layoutTop;
        this.tvLabel = tvLabel;
        this.tvOpen = tvOpen;
        this.tvTips = tvTips;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotificationTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotificationTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent argument here only yields layout params; attachment happens below, so the
        // return value stays the dialog's root rather than the parent.
        View root = inflater.inflate(R.layout.platform_dialog_notification_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotificationTipsBinding bind(@NonNull View rootView) {
        // Name of the view being looked up; reported when it is missing.
        String missingId;
        // missingId is overwritten before each lookup, so when a break fires it names the view
        // being sought at that moment; for example, a missing tv_open gives "Missing required view
        // with ID: tvOpen".
        missingId: {
            missingId = "ivClose";
            ImageView ivClose = (ImageView) rootView.findViewById(R.id.iv_close);
            if (ivClose == null) {
                break missingId;
            }

            missingId = "ivTop";
            ImageView ivTop = (ImageView) rootView.findViewById(R.id.iv_top);
            if (ivTop == null) {
                break missingId;
            }

            missingId = "layoutTop";
            // layout_top is expected to be a ConstraintLayout; a view of another type under that
            // ID makes this cast throw before the null check is reached.
            ConstraintLayout layoutTop = (ConstraintLayout) rootView.findViewById(R.id.layout_top);
            if (layoutTop == null) {
                break missingId;
            }

            missingId = "tvLabel";
            // tv_label must be a MediumBoldTextView or a subclass; a plain TextView under that ID
            // makes this cast throw ClassCastException instead of taking the NPE path.
            MediumBoldTextView tvLabel = (MediumBoldTextView) rootView.findViewById(R.id.tv_label);
            if (tvLabel == null) {
                break missingId;
            }

            missingId = "tvOpen";
            TextView tvOpen = (TextView) rootView.findViewById(R.id.tv_open);
            if (tvOpen == null) {
                break missingId;
            }

            missingId = "tvTips";
            TextView tvTips = (TextView) rootView.findViewById(R.id.tv_tips);
            if (tvTips == null) {
                break missingId;
            }

            // All six views were found; the root must be a FrameLayout for this cast to succeed.
            return new NotificationTipsBinding((FrameLayout) rootView, ivClose, ivTop, layoutTop,
                    tvLabel, tvOpen, tvTips);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
