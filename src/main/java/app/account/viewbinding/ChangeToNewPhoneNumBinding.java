/*
 * Gives typed access to the views of the account_activity_change_to_new_phone_num layout, whose
 * root is a LinearLayout. Both inflate overloads funnel into bind, which finds five child views by
 * id in order and builds an instance from them. If an id is absent, bind throws a
 * NullPointerException naming the first one missing. Each field is final and assigned once in the
 * constructor.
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
import com.lorlanex.android.account.ui.widget.NewEditTextLayout;
import com.lorlanex.android.platform.widgets.TitleBar;

public final class ChangeToNewPhoneNumBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final NewEditTextLayout changeToNewPhoneEditTextView;

    @NonNull
    public final TextView changeToNewPhoneNumGetCodeBtnView;

    @NonNull
    public final TextView changeToNewPhoneNumSureView;

    @NonNull
    public final EditText changeToNewPhoneNumVerifyCodeView;

    @NonNull
    public final TitleBar titleBar;

    /**
     * bind passes its lookups by position in this order. changeToNewPhoneNumGetCodeBtnView and
     * changeToNewPhoneNumSureView are both TextView, so swapping them would compile and bind the
     * wrong views.
     */
    public ChangeToNewPhoneNumBinding(@NonNull LinearLayout rootView,
            @NonNull NewEditTextLayout changeToNewPhoneEditTextView,
            @NonNull TextView changeToNewPhoneNumGetCodeBtnView,
            @NonNull TextView changeToNewPhoneNumSureView,
            @NonNull EditText changeToNewPhoneNumVerifyCodeView, @NonNull TitleBar titleBar) {
        this.rootLayout = rootView;
        this.changeToNewPhoneEditTextView = changeToNewPhoneEditTextView;
        this.changeToNewPhoneNumGetCodeBtnView = changeToNewPhoneNumGetCodeBtnView;
        this.changeToNewPhoneNumSureView = changeToNewPhoneNumSureView;
        this.changeToNewPhoneNumVerifyCodeView = changeToNewPhoneNumVerifyCodeView;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ChangeToNewPhoneNumBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is neither attached nor given layout parameters
        // from one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChangeToNewPhoneNumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater must not attach, since that would make it return the parent instead of the
        // layout root that bind needs.
        View root = inflater.inflate(R.layout.account_activity_change_to_new_phone_num, parent, false);
        // When attachToParent is true parent must be non-null, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChangeToNewPhoneNumBinding bind(@NonNull View rootView) {
        // Name of the first required view that could not be found
        String missingId;
        // Each lookup is preceded by setting missingId to its name. Breaking out of the labeled
        // block therefore carries the name of the view that was null to the throw.
        missingId: {
            missingId = "changeToNewPhoneEditTextView";
            NewEditTextLayout changeToNewPhoneEditTextView = rootView.findViewById(R.id.change_to_new_phone_edit_text_view);
            if (changeToNewPhoneEditTextView == null) {
                break missingId;
            }

            missingId = "changeToNewPhoneNumGetCodeBtnView";
            TextView changeToNewPhoneNumGetCodeBtnView = rootView.findViewById(R.id.change_to_new_phone_num_get_code_btn_view);
            if (changeToNewPhoneNumGetCodeBtnView == null) {
                break missingId;
            }

            missingId = "changeToNewPhoneNumSureView";
            TextView changeToNewPhoneNumSureView = rootView.findViewById(R.id.change_to_new_phone_num_sure_view);
            if (changeToNewPhoneNumSureView == null) {
                break missingId;
            }

            missingId = "changeToNewPhoneNumVerifyCodeView";
            EditText changeToNewPhoneNumVerifyCodeView = rootView.findViewById(R.id.change_to_new_phone_num_verify_code_view);
            if (changeToNewPhoneNumVerifyCodeView == null) {
                break missingId;
            }

            missingId = "titleBar";
            TitleBar titleBar = rootView.findViewById(R.id.title_bar);
            if (titleBar == null) {
                break missingId;
            }

            // Reached only when all five lookups returned views; a root that is not a LinearLayout
            // throws ClassCastException here.
            return new ChangeToNewPhoneNumBinding((LinearLayout) rootView,
                    changeToNewPhoneEditTextView, changeToNewPhoneNumGetCodeBtnView,
                    changeToNewPhoneNumSureView, changeToNewPhoneNumVerifyCodeView, titleBar);
        }
        // For example, a layout lacking R.id.title_bar gives a message ending in titleBar, after
        // the four earlier views were found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
