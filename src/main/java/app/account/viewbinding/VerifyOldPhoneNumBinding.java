/*
 * Binds a layout with a LinearLayout root holding a TitleBar, a BaseVerifyOldPhoneNumLayout and a
 * TextView. Inflation follows the shared pattern: a detached inflate, an optional addView, then
 * bind, which resolves the three children by ID in order. Any missing child aborts with a
 * NullPointerException naming it, and a root of another type fails the LinearLayout cast.
 */
package app.account.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.account.R;
import com.lorlanex.android.account.ui.widget.BaseVerifyOldPhoneNumLayout;
import com.lorlanex.android.platform.widgets.TitleBar;

/**
 * A view binding class for the layout/account_activity_verify_old_phone_num.xml
 */
public final class VerifyOldPhoneNumBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final BaseVerifyOldPhoneNumLayout verifyOldPhoneNumBaseLayout;

    @NonNull
    public final TextView verifyOldPhoneNumNextView;

    /**
     * Holds what bind passes in; constructing directly skips bind's existence checks.
     */
    public VerifyOldPhoneNumBinding(@NonNull LinearLayout rootView,
            @NonNull TitleBar titleBar,
            @NonNull BaseVerifyOldPhoneNumLayout verifyOldPhoneNumBaseLayout,
            @NonNull TextView verifyOldPhoneNumNextView) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.verifyOldPhoneNumBaseLayout = verifyOldPhoneNumBaseLayout;
        this.verifyOldPhoneNumNextView = verifyOldPhoneNumNextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VerifyOldPhoneNumBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root is neither attached nor given parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VerifyOldPhoneNumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returning the root itself, not the parent, depends on attachToRoot being false; the
        // addView below handles attachment instead.
        View root = inflater.inflate(R.layout.account_activity_verify_old_phone_num, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VerifyOldPhoneNumBinding bind(@NonNull View rootView) {
        // Each lookup first overwrites this name, so after a break it names the view that was not
        // found.
        String missingId;
        missingId: {
            missingId = "titleBar";
            TitleBar titleBar = rootView.findViewById(R.id.title_bar);
            if (titleBar == null) {
                break missingId;
            }

            missingId = "verifyOldPhoneNumBaseLayout";
            BaseVerifyOldPhoneNumLayout verifyOldPhoneNumBaseLayout = rootView.findViewById(R.id.verify_old_phone_num_base_layout);
            if (verifyOldPhoneNumBaseLayout == null) {
                break missingId;
            }

            missingId = "verifyOldPhoneNumNextView";
            TextView verifyOldPhoneNumNextView = rootView.findViewById(R.id.verify_old_phone_num_next_view);
            if (verifyOldPhoneNumNextView == null) {
                break missingId;
            }

            // Runs only once all three lookups have succeeded.
            return new VerifyOldPhoneNumBinding((LinearLayout) rootView, titleBar,
                    verifyOldPhoneNumBaseLayout, verifyOldPhoneNumNextView);
        }
        // For example, if the final TextView lookup fails, the message ends with
        // verifyOldPhoneNumNextView.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
