/*
 * Builds one object holding typed, final references to the phone-login layout's ten looked-up
 * views and its root ConstraintLayout. Two inflate methods create the tree from
 * account_activity_phone_login and pass it to bind; bind can also be given a view inflated
 * elsewhere. bind resolves the IDs one after another and returns a new instance only when all of
 * them are found, otherwise it throws naming the first absent one.
 */
package app.account.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.account.R;
import com.lorlanex.android.platform.widgets.HqTextInputLayout;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;

public final class ActivityPhoneLoginBinding implements ViewBinding {
    /**
     * The view handed to bind; getRoot returns this same reference, already typed as
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MediumBoldTextView btnGetVerifyCode;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivOneKeyLogoLogin;

    @NonNull
    public final TextView passwordLoginView;

    @NonNull
    public final MediumBoldTextView phoneLoginDescOneView;

    @NonNull
    public final TextView phoneLoginDescSecondView;

    @NonNull
    public final HqTextInputLayout phoneLoginEditLayout;

    @NonNull
    public final TextView tvProtocolTips;

    /**
     * Assigns each argument unchecked, so the non-null annotations hold only for instances built
     * through bind or by a caller that checked its views.
     */
    public ActivityPhoneLoginBinding(@NonNull ConstraintLayout rootView,
            @NonNull MediumBoldTextView btnGetVerifyCode, @NonNull CheckBox checkBox,
            @NonNull EditText etPhone, @NonNull ImageView ivClose,
            @NonNull ImageView ivOneKeyLogoLogin, @NonNull TextView passwordLoginView,
            @NonNull MediumBoldTextView phoneLoginDescOneView, @NonNull TextView phoneLoginDescSecondView,
            @NonNull HqTextInputLayout phoneLoginEditLayout, @NonNull TextView tvProtocolTips) {
        this.rootView = rootView;
        this.btnGetVerifyCode = btnGetVerifyCode;
        this.checkBox = checkBox;
        this.etPhone = etPhone;
        this.ivClose = ivClose;
        this.ivOneKeyLogoLogin = ivOneKeyLogoLogin;
        this.passwordLoginView = passwordLoginView;
        this.phoneLoginDescOneView = phoneLoginDescOneView;
        this.phoneLoginDescSecondView = phoneLoginDescSecondView;
        this.phoneLoginEditLayout = phoneLoginEditLayout;
        this.tvProtocolTips = tvProtocolTips;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attach; the root is left detached and its
        // layout_ attributes get no parent-built layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build the root's layout params
        // from parent, while the return value stays the inflated root instead of parent.
        View root = inflater.inflate(R.layout.account_activity_phone_login, parent, false);
        // A true flag with a null parent fails at addView, so attaching callers must pass a
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // The lookups happen after attaching, so a failed bind leaves the inflated root inside
        // parent.
        return bind(root);
    }

    @NonNull
    public static ActivityPhoneLoginBinding bind(@NonNull View rootView) {
        // Each missing view breaks out with the name of its field.
        String missingId;
        // All ten checks share this one exit; only reaching the end of the block without a break
        // builds the instance.
        missingId: {
            // Searches rootView and its whole subtree for the first view with this ID; a match of
            // a different class throws ClassCastException on assignment rather than being skipped.
            MediumBoldTextView btnGetVerifyCode = rootView.findViewById(R.id.btn_get_verify_code);
            if (btnGetVerifyCode == null) {
                missingId = "btnGetVerifyCode";
                break missingId;
            }

            CheckBox checkBox = rootView.findViewById(R.id.checkBox);
            if (checkBox == null) {
                missingId = "checkBox";
                break missingId;
            }

            EditText etPhone = rootView.findViewById(R.id.et_phone);
            if (etPhone == null) {
                missingId = "etPhone";
                break missingId;
            }

            ImageView ivClose = rootView.findViewById(R.id.iv_close);
            if (ivClose == null) {
                missingId = "ivClose";
                break missingId;
            }

            // The reported name follows the ID, so a missing iv_one_key_logo_login is reported as
            // ivOneKeyLogoLogin.
            ImageView ivOneKeyLogoLogin = rootView.findViewById(R.id.iv_one_key_logo_login);
            if (ivOneKeyLogoLogin == null) {
                missingId = "ivOneKeyLogoLogin";
                break missingId;
            }

            TextView passwordLoginView = rootView.findViewById(R.id.password_login_view);
            if (passwordLoginView == null) {
                missingId = "passwordLoginView";
                break missingId;
            }

            MediumBoldTextView phoneLoginDescOneView = rootView.findViewById(R.id.phone_login_desc_one_view);
            if (phoneLoginDescOneView == null) {
                missingId = "phoneLoginDescOneView";
                break missingId;
            }

            TextView phoneLoginDescSecondView = rootView.findViewById(R.id.phone_login_desc_second_view);
            if (phoneLoginDescSecondView == null) {
                missingId = "phoneLoginDescSecondView";
                break missingId;
            }

            HqTextInputLayout phoneLoginEditLayout = rootView.findViewById(R.id.phone_login_edit_layout);
            if (phoneLoginEditLayout == null) {
                missingId = "phoneLoginEditLayout";
                break missingId;
            }

            TextView tvProtocolTips = rootView.findViewById(R.id.tv_protocol_tips);
            if (tvProtocolTips == null) {
                missingId = "tvProtocolTips";
                break missingId;
            }

            // The cast to ConstraintLayout throws ClassCastException if the root has another
            // class, even though every child lookup succeeded.
            return new ActivityPhoneLoginBinding((ConstraintLayout) rootView, btnGetVerifyCode,
                    checkBox, etPhone, ivClose, ivOneKeyLogoLogin, passwordLoginView,
                    phoneLoginDescOneView, phoneLoginDescSecondView, phoneLoginEditLayout,
                    tvProtocolTips);
        }
        // Built from whichever name the last executed break set; for a missing et_phone the text
        // is "Missing required view with ID: etPhone".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
