/*
 * Inflates the layout and keeps typed references to its LinearLayout root, a TextView, an EditText
 * and a MediumBoldTextView. Both inflate overloads end in bind. bind looks up each child by ID in
 * a fixed order, then either builds the binding or throws with the name of the first child it
 * could not find. All fields are final and set once, so a binding stays tied to the view tree it
 * was built from.
 */
package app.account.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.account.R;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;

/**
 * A view binding class for the layout/account_base_verify_old_phone_num_layout.xml
 */
public final class BaseVerifyOldPhoneNumBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView getCodeBtnView;

    @NonNull
    public final EditText verifyCodeView;

    @NonNull
    public final MediumBoldTextView baseVerifyOldPhoneNumView;

    /**
     * Does no lookup or checking of its own; bind confirms every view exists before calling it.
     */
    public BaseVerifyOldPhoneNumBinding(@NonNull LinearLayout rootView,
            @NonNull TextView getCodeBtnView, @NonNull EditText verifyCodeView,
            @NonNull MediumBoldTextView baseVerifyOldPhoneNumView) {
        this.rootView = rootView;
        this.getCodeBtnView = getCodeBtnView;
        this.verifyCodeView = verifyCodeView;
        this.baseVerifyOldPhoneNumView = baseVerifyOldPhoneNumView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseVerifyOldPhoneNumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseVerifyOldPhoneNumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params from it. attachToRoot
        // stays false so the call returns the inflated root rather than the parent, and bind needs
        // the root.
        View root = inflater.inflate(R.layout.account_base_verify_old_phone_num_layout, parent, false);
        if (attachToParent) {
            // A true flag with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseVerifyOldPhoneNumBinding bind(@NonNull View rootView) {
        // Set to each view's name just before its lookup, so after a break it names the lookup
        // that returned null.
        String missingId;
        missingId: {
            missingId = "baseVerifyOldPhoneNumGetCodeBtnView";
            TextView getCodeBtnView = rootView.findViewById(R.id.base_verify_old_phone_num_get_code_btn_view);
            if (getCodeBtnView == null) {
                break missingId;
            }

            missingId = "baseVerifyOldPhoneNumVerifyCodeView";
            EditText verifyCodeView = rootView.findViewById(R.id.base_verify_old_phone_num_verify_code_view);
            if (verifyCodeView == null) {
                break missingId;
            }

            missingId = "baseVerifyOldPhoneNumView";
            MediumBoldTextView baseVerifyOldPhoneNumView = rootView.findViewById(R.id.base_verify_old_phone_num_view);
            if (baseVerifyOldPhoneNumView == null) {
                break missingId;
            }

            return new BaseVerifyOldPhoneNumBinding((LinearLayout) rootView, getCodeBtnView,
                    verifyCodeView, baseVerifyOldPhoneNumView);
        }
        // For example, if the first lookup fails, the message ends with
        // baseVerifyOldPhoneNumGetCodeBtnView and the later lookups never run.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
