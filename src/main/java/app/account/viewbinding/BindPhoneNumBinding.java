/*
 * Gives typed access to the views of the account_activity_bind_phone_num layout, whose root is a
 * ConstraintLayout. The inflate overloads create the tree and hand its root to bind. bind resolves
 * eight child views by id, one after another, and either returns an instance holding them or
 * throws with the name of the first missing id. The fields are final and fixed at construction.
 */
package app.account.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.account.R;
import com.lorlanex.android.platform.widgets.HqTextInputLayout;

public final class BindPhoneNumBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final Button btnFinish;

    @NonNull
    public final HqTextInputLayout editNameLayout;

    @NonNull
    public final EditText etVerifyCode;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final EditText phoneEdit;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView tvGetVerifyCode;

    @NonNull
    public final TextView tvTitle;

    /**
     * Arguments must arrive in this order, which bind follows. phoneEdit and etVerifyCode are both
     * EditText, and textView, tvGetVerifyCode and tvTitle are all TextView, so a swap would still
     * compile.
     */
    public BindPhoneNumBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnFinish,
            @NonNull HqTextInputLayout editNameLayout, @NonNull EditText phoneEdit,
            @NonNull EditText etVerifyCode, @NonNull ImageView ivBack, @NonNull TextView textView,
            @NonNull TextView tvGetVerifyCode, @NonNull TextView tvTitle) {
        this.rootLayout = rootView;
        this.btnFinish = btnFinish;
        this.editNameLayout = editNameLayout;
        this.phoneEdit = phoneEdit;
        this.etVerifyCode = etVerifyCode;
        this.ivBack = ivBack;
        this.textView = textView;
        this.tvGetVerifyCode = tvGetVerifyCode;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static BindPhoneNumBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, leaving the root unattached for the
        // caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BindPhoneNumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, since attaching would make it return the parent. addView
        // below attaches the root itself so that bind still receives the root of the layout.
        View root = inflater.inflate(R.layout.account_activity_bind_phone_num, parent, false);
        // parent may only be null when attachToParent is false; otherwise addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BindPhoneNumBinding bind(@NonNull View rootView) {
        // Name of the first required view that could not be found
        String missingId;
        // missingId is set before each lookup. The first null breaks out of this block to the
        // throw, and later views are never searched.
        missingId: {
            missingId = "btnFinish";
            Button btnFinish = rootView.findViewById(R.id.btn_finish);
            if (btnFinish == null) {
                break missingId;
            }

            missingId = "editNameLayout";
            HqTextInputLayout editNameLayout = rootView.findViewById(R.id.edit_name_layout);
            if (editNameLayout == null) {
                break missingId;
            }

            // The reported name is derived from the id, so a missing R.id.et_phone is reported as
            // etPhone even though the field is phoneEdit.
            missingId = "etPhone";
            EditText phoneEdit = rootView.findViewById(R.id.et_phone);
            if (phoneEdit == null) {
                break missingId;
            }

            missingId = "etVerifyCode";
            EditText etVerifyCode = rootView.findViewById(R.id.et_verify_code);
            if (etVerifyCode == null) {
                break missingId;
            }

            missingId = "ivBack";
            ImageView ivBack = rootView.findViewById(R.id.iv_back);
            if (ivBack == null) {
                break missingId;
            }

            missingId = "textView";
            TextView textView = rootView.findViewById(R.id.textView);
            if (textView == null) {
                break missingId;
            }

            missingId = "tvGetVerifyCode";
            TextView tvGetVerifyCode = rootView.findViewById(R.id.tv_get_verify_code);
            if (tvGetVerifyCode == null) {
                break missingId;
            }

            missingId = "tvTitle";
            TextView tvTitle = rootView.findViewById(R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }

            // Only reached when all eight views were found; the cast fails with ClassCastException
            // if the root is not a ConstraintLayout.
            return new BindPhoneNumBinding((ConstraintLayout) rootView, btnFinish, editNameLayout,
                    phoneEdit, etVerifyCode, ivBack, textView, tvGetVerifyCode, tvTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
