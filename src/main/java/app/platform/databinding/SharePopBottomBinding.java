/*
 * Binds the bottom strip of the share popup layout: a LinearLayout root holding four TextViews.
 * inflate creates the strip, and bind resolves the four IDs in order, throwing on the first absent
 * one with its name, so every field of a returned binding refers to a real view.
 */
package app.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.R;

public final class SharePopBottomBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView commonSharePopCancelView;

    @NonNull
    public final TextView commonSharePopForward;

    @NonNull
    public final TextView commonSharePopFriendsView;

    @NonNull
    public final TextView commonSharePopWechatView;

    public SharePopBottomBinding(@NonNull LinearLayout rootView,
            @NonNull TextView commonSharePopCancelView, @NonNull TextView commonSharePopForward,
            @NonNull TextView commonSharePopFriendsView,
            @NonNull TextView commonSharePopWechatView) {
        this.rootView = rootView;
        this.commonSharePopCancelView = commonSharePopCancelView;
        this.commonSharePopForward = commonSharePopForward;
        this.commonSharePopFriendsView = commonSharePopFriendsView;
        this.commonSharePopWechatView = commonSharePopWechatView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SharePopBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SharePopBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the strip's own LinearLayout, while passing parent
        // still gives it matching layout params. Attaching in the next step needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.platform_include_layout_share_popwindow_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SharePopBottomBinding bind(@NonNull View rootView) {
        // Name of the view being looked up; reported when it is missing.
        String missingId;
        // One labeled block serves all four lookups: any failed check breaks out to the single
        // throw below, carrying the name of the view it was seeking.
        missingId: {
            missingId = "commonSharePopCancelView";
            TextView commonSharePopCancelView =
                    (TextView) rootView.findViewById(R.id.common_share_pop_cancel_view);
            if (commonSharePopCancelView == null) {
                break missingId;
            }

            missingId = "commonSharePopForward";
            TextView commonSharePopForward = (TextView) rootView.findViewById(R.id.common_share_pop_forward);
            if (commonSharePopForward == null) {
                break missingId;
            }

            missingId = "commonSharePopFriendsView";
            TextView commonSharePopFriendsView =
                    (TextView) rootView.findViewById(R.id.common_share_pop_friends_view);
            // Reached only after the cancel and forward views were found; if this lookup fails,
            // the exception names commonSharePopFriendsView and the last lookup never runs.
            if (commonSharePopFriendsView == null) {
                break missingId;
            }

            missingId = "commonSharePopWechatView";
            TextView commonSharePopWechatView =
                    (TextView) rootView.findViewById(R.id.common_share_pop_wechat_view);
            if (commonSharePopWechatView == null) {
                break missingId;
            }

            // All four were found; the constructor stores them in the same order as the lookups,
            // and the root must be a LinearLayout for the cast to succeed.
            return new SharePopBottomBinding((LinearLayout) rootView, commonSharePopCancelView,
                    commonSharePopForward, commonSharePopFriendsView, commonSharePopWechatView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
