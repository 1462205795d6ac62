/*
 * Binds the verification-code layout to one object with typed, final references to its five
 * looked-up views and root ConstraintLayout. inflate creates the tree from
 * account_activity_verify_code_input and passes it to bind; bind can also receive a view made
 * elsewhere. bind checks each ID in order and either builds the object or throws naming the first
 * ID not found.
 */
package app.account.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.account.R;
import com.lorlanex.android.account.ui.widget.VerificationCodeEditText;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;

public final class ActivityVerifyCodeInputBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final MediumBoldTextView retryPhoneCodeView;

    @NonNull
    public final MediumBoldTextView verifyCodeDescOneView;

    @NonNull
    public final TextView verifyCodeDescSecondView;

    /**
     * Typed as VerificationCodeEditText, so callers reach that class's methods without a cast.
     */
    @NonNull
    public final VerificationCodeEditText verifyCodeInputLayout;

    /**
     * Stores the five views and root without checks; their non-null status comes from bind's
     * lookups.
     */
    public ActivityVerifyCodeInputBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivBack, @NonNull MediumBoldTextView retryPhoneCodeView,
            @NonNull MediumBoldTextView verifyCodeDescOneView, @NonNull TextView verifyCodeDescSecondView,
            @NonNull VerificationCodeEditText verifyCodeInputLayout) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.retryPhoneCodeView = retryPhoneCodeView;
        this.verifyCodeDescOneView = verifyCodeDescOneView;
        this.verifyCodeDescSecondView = verifyCodeDescSecondView;
        this.verifyCodeInputLayout = verifyCodeInputLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVerifyCodeInputBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root is not attached and gets no parent-built layout params; the
        // caller must add getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVerifyCodeInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view the layout root, which bind needs; a non-null
        // parent still sets up its layout params.
        View root = inflater.inflate(R.layout.account_activity_verify_code_input, parent, false);
        // addView is called on parent directly, so a true flag needs a non-null parent, and a
        // later bind failure leaves the root attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout containing all five IDs; the root's class is checked
     * only after every lookup has passed.
     */
    @NonNull
    public static ActivityVerifyCodeInputBinding bind(@NonNull View rootView) {
        // Each missing view breaks out with the name of its field.
        String missingId;
        // The first failed lookup ends the block, so iv_back being missing is reported as ivBack
        // even if all later views are missing too.
        missingId: {
            // findViewById searches rootView and its subtree; a view with this ID but another
            // class throws ClassCastException at assignment.
            ImageView ivBack = rootView.findViewById(R.id.iv_back);
            if (ivBack == null) {
                missingId = "ivBack";
                break missingId;
            }

            MediumBoldTextView retryPhoneCodeView = rootView.findViewById(R.id.retry_phone_code_view);
            if (retryPhoneCodeView == null) {
                missingId = "retryPhoneCodeView";
                break missingId;
            }

            MediumBoldTextView verifyCodeDescOneView = rootView.findViewById(R.id.verify_code_desc_one_view);
            if (verifyCodeDescOneView == null) {
                missingId = "verifyCodeDescOneView";
                break missingId;
            }

            TextView verifyCodeDescSecondView = rootView.findViewById(R.id.verify_code_desc_second_view);
            if (verifyCodeDescSecondView == null) {
                missingId = "verifyCodeDescSecondView";
                break missingId;
            }

            VerificationCodeEditText verifyCodeInputLayout = rootView.findViewById(R.id.verify_code_input_layout);
            if (verifyCodeInputLayout == null) {
                missingId = "verifyCodeInputLayout";
                break missingId;
            }

            return new ActivityVerifyCodeInputBinding((ConstraintLayout) rootView, ivBack,
                    retryPhoneCodeView, verifyCodeDescOneView, verifyCodeDescSecondView,
                    verifyCodeInputLayout);
        }
        // missingId is always set before any break, so the message names exactly one view, e.g.
        // "Missing required view with ID: verifyCodeInputLayout".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
