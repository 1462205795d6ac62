/*
 * Wraps the reset-password layout in one object holding typed, final references to nine looked-up
 * views and the root ConstraintLayout. inflate creates the tree from
 * account_activity_reset_password and hands it to bind, which can also take a view made elsewhere.
 * bind checks the IDs in a fixed order and either returns the filled object or throws naming the
 * first ID it could not resolve.
 */
package app.account.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityResetPasswordBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MediumBoldTextView btnFinish;

    @NonNull
    public final HqTextInputLayout editNameLayout;

    @NonNull
    public final HqTextInputLayout editPassLayout;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final EditText etVerifyCode;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvGetVerifyCode;

    @NonNull
    public final MediumBoldTextView tvTitle;

    /**
     * Takes the views in the same order bind finds them and stores each unchecked; only bind
     * guarantees they are non-null.
     */
    public ActivityResetPasswordBinding(@NonNull ConstraintLayout rootView,
            @NonNull MediumBoldTextView btnFinish, @NonNull HqTextInputLayout editNameLayout,
            @NonNull HqTextInputLayout editPassLayout, @NonNull EditText etPassword,
            @NonNull EditText etPhone, @NonNull EditText etVerifyCode, @NonNull ImageView ivBack,
            @NonNull TextView tvGetVerifyCode, @NonNull MediumBoldTextView tvTitle) {
        this.rootView = rootView;
        this.btnFinish = btnFinish;
        this.editNameLayout = editNameLayout;
        this.editPassLayout = editPassLayout;
        this.etPassword = etPassword;
        this.etPhone = etPhone;
        this.etVerifyCode = etVerifyCode;
        this.ivBack = ivBack;
        this.tvGetVerifyCode = tvGetVerifyCode;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root stays unattached and its layout_ attributes are not
        // turned into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout root itself; a
        // non-null parent is used only to derive that root's layout params.
        View root = inflater.inflate(R.layout.account_activity_reset_password, parent, false);
        // This branch calls addView directly on parent, so attachToParent true requires a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so a lookup failure leaves the root already added to parent.
        return bind(root);
    }

    /**
     * rootView need not come from inflate, but it must be a ConstraintLayout containing all nine
     * IDs; the class of the root is checked only after every lookup passes.
     */
    @NonNull
    public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
        // Each missing view breaks out with the name of its field.
        String missingId;
        // A single missing view ends the block and skips the remaining lookups, so only one name
        // ever reaches the message.
        missingId: {
            // findViewById covers rootView and every descendant; a view with the right ID but a
            // different class throws ClassCastException here.
            MediumBoldTextView btnFinish = rootView.findViewById(R.id.btn_finish);
            if (btnFinish == null) {
                missingId = "btnFinish";
                break missingId;
            }

            HqTextInputLayout editNameLayout = rootView.findViewById(R.id.edit_name_layout);
            if (editNameLayout == null) {
                missingId = "editNameLayout";
                break missingId;
            }

            HqTextInputLayout editPassLayout = rootView.findViewById(R.id.edit_pass_layout);
            if (editPassLayout == null) {
                missingId = "editPassLayout";
                break missingId;
            }

            EditText etPassword = rootView.findViewById(R.id.et_password);
            if (etPassword == null) {
                missingId = "etPassword";
                break missingId;
            }

            // et_phone is checked before et_verify_code, so if both are missing the message names
            // etPhone.
            EditText etPhone = rootView.findViewById(R.id.et_phone);
            if (etPhone == null) {
                missingId = "etPhone";
                break missingId;
            }

            EditText etVerifyCode = rootView.findViewById(R.id.et_verify_code);
            if (etVerifyCode == null) {
                missingId = "etVerifyCode";
                break missingId;
            }

            ImageView ivBack = rootView.findViewById(R.id.iv_back);
            if (ivBack == null) {
                missingId = "ivBack";
                break missingId;
            }

            TextView tvGetVerifyCode = rootView.findViewById(R.id.tv_get_verify_code);
            if (tvGetVerifyCode == null) {
                missingId = "tvGetVerifyCode";
                break missingId;
            }

            MediumBoldTextView tvTitle = rootView.findViewById(R.id.tv_title);
            if (tvTitle == null) {
                missingId = "tvTitle";
                break missingId;
            }

            // Reached only when all nine lookups returned a view; the root cast can still throw
            // ClassCastException.
            return new ActivityResetPasswordBinding((ConstraintLayout) rootView, btnFinish,
                    editNameLayout, editPassLayout, etPassword, etPhone, etVerifyCode, ivBack,
                    tvGetVerifyCode, tvTitle);
        }
        // missingId is always assigned by the time control gets here, since every break is
        // preceded by an assignment; for a missing tv_title the message ends in tvTitle.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
