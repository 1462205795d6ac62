/*
 * Binds a layout whose ConstraintLayout root holds a plain View, a CircleImageView, two TextViews
 * and a nested ConstraintLayout. inflate creates the tree and passes its root to bind. bind
 * performs five ID lookups in a fixed order and builds the binding only when every one succeeds.
 * The first lookup to return null ends the block and becomes a NullPointerException naming that
 * view, so later views are never looked up. The root's cast to ConstraintLayout is separate from
 * the nested ConstraintLayout field, which is found by its own ID.
 */
package app.account.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.account.R;
import com.lorlanex.android.platform.widgets.CircleImageView;

/**
 * A view binding class for the layout/account_widget_user_info_item.xml
 */
public final class UserInfoItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View arrowView;

    @NonNull
    public final CircleImageView avatarView;

    @NonNull
    public final TextView infoTextView;

    @NonNull
    public final TextView leftTextView;

    @NonNull
    public final ConstraintLayout changeHeaderLayout;

    /**
     * Arguments are stored in the order bind finds them; nothing here checks them.
     */
    public UserInfoItemBinding(@NonNull ConstraintLayout rootView, @NonNull View arrowView,
            @NonNull CircleImageView avatarView, @NonNull TextView infoTextView,
            @NonNull TextView leftTextView, @NonNull ConstraintLayout changeHeaderLayout) {
        this.rootView = rootView;
        this.arrowView = arrowView;
        this.avatarView = avatarView;
        this.infoTextView = infoTextView;
        this.leftTextView = leftTextView;
        this.changeHeaderLayout = changeHeaderLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserInfoItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.account_widget_user_info_item, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException at this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserInfoItemBinding bind(@NonNull View rootView) {
        String missingId;
        missingId: {
            missingId = "ivArrow1";
            // Typed as View rather than a more specific class, so any view type under this ID
            // satisfies the lookup.
            View arrowView = rootView.findViewById(R.id.iv_arrow1);
            if (arrowView == null) {
                break missingId;
            }

            missingId = "ivAvatar";
            CircleImageView avatarView = rootView.findViewById(R.id.iv_avatar);
            if (avatarView == null) {
                break missingId;
            }

            missingId = "tvInfo";
            TextView infoTextView = rootView.findViewById(R.id.tv_info);
            if (infoTextView == null) {
                break missingId;
            }

            missingId = "tvLeft";
            TextView leftTextView = rootView.findViewById(R.id.tv_left);
            if (leftTextView == null) {
                break missingId;
            }

            missingId = "userInfoChangeHeaderLayout";
            // This nested layout is a descendant of the root and is found by the same tree search
            // as the other children.
            ConstraintLayout changeHeaderLayout = rootView.findViewById(R.id.user_info_change_header_layout);
            if (changeHeaderLayout == null) {
                break missingId;
            }

            return new UserInfoItemBinding((ConstraintLayout) rootView, arrowView, avatarView,
                    infoTextView, leftTextView, changeHeaderLayout);
        }
        // For example, if only tvLeft is missing, the first three lookups succeed and the message
        // ends with tvLeft.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
