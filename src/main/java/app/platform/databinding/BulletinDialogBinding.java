/*
 * Wraps the bulletin dialog layout. `inflate` builds the view tree from the layout resource, can
 * add it to a parent, and passes the root to `bind`. `bind` finds the close icon, the bottom text,
 * the message text and the title by id and stores them in final fields. Callers then use those
 * fields and the FrameLayout from `getRoot` with no further lookups.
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
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.R;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;

public final class BulletinDialogBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvBottom;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final MediumBoldTextView tvTitle;

    /**
     * Only stores the references and checks nothing, so a binding built here directly must be
     * given existing views.
     */
    public BulletinDialogBinding(@NonNull final FrameLayout rootView, @NonNull final ImageView ivClose,
            @NonNull final TextView tvBottom, @NonNull final TextView tvMessage,
            @NonNull final MediumBoldTextView tvTitle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvBottom = tvBottom;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static BulletinDialogBinding inflate(@NonNull final LayoutInflater inflater) {
        // With a null parent, LayoutInflater cannot turn the root element's layout attributes into
        // LayoutParams, so the root gets none until it is added to a container.
        return BulletinDialogBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static BulletinDialogBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The parent is passed so the root gets LayoutParams that match it, while attachToRoot
        // stays false; that way this call returns the inflated root rather than the parent.
        final View root = inflater.inflate(R.layout.platform_dialog_bulletin, parent, false);
        if (attachToParent) {
            // Adding the view here requires a non-null parent: with attachToParent true and parent
            // null, `addView` throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BulletinDialogBinding bind(@NonNull final View rootView) {
        // Each required child is looked up in turn; the first missing one is named in the exception.
        String missingId;
        views: {
            missingId = "ivClose";
            final ImageView ivClose = rootView.findViewById(R.id.iv_close);
            if (ivClose == null) {
                break views;
            }

            missingId = "tvBottom";
            final TextView tvBottom = rootView.findViewById(R.id.tv_bottom);
            if (tvBottom == null) {
                break views;
            }

            missingId = "tvMessage";
            final TextView tvMessage = rootView.findViewById(R.id.tv_message);
            if (tvMessage == null) {
                break views;
            }

            missingId = "tvTitle";
            final MediumBoldTextView tvTitle = rootView.findViewById(R.id.tv_title);
            if (tvTitle == null) {
                break views;
            }

            // Reached only after all four lookups return non-null. The cast requires the bound
            // root to be a FrameLayout, and any other view type throws ClassCastException here.
            return new BulletinDialogBinding((FrameLayout) rootView, ivClose, tvBottom, tvMessage,
                    tvTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
